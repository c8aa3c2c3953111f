/*
 * Holds the two String arguments a search screen receives, search_key and providerId, in one map
 * keyed by those names, and converts them to and from a Bundle or a SavedStateHandle. The two
 * factory methods reject input that lacks either key, so every instance holds both keys, though
 * either value may be null. Builder gathers values in its own map, and build copies that map into
 * a new instance, so changing the builder afterwards never alters an instance it has already
 * built.
 */
package cyvodor.mobile.in.view.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SearchFragmentArgs implements NavArgs {
    /**
     * The keys match the names used in the Bundle and the SavedStateHandle, and the conversion
     * methods and equals test whether a key is present, not only what value it holds.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two factory methods, which fill both keys or throw before returning.
     */
    private SearchFragmentArgs() {
    }

    /**
     * Copies the builder's entries rather than sharing its map, so later setter calls on the
     * Builder do not reach this instance.
     */
    @SuppressWarnings("unchecked") private SearchFragmentArgs(@NonNull HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static SearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SearchFragmentArgs __result = new SearchFragmentArgs();
        bundle.setClassLoader(SearchFragmentArgs.class.getClassLoader());
        // Only presence is checked: a key stored with a null value passes and is kept as null. A
        // missing key throws IllegalArgumentException, and search_key is checked first, so a
        // Bundle holding only providerId fails here.
        if (bundle.containsKey("search_key")) {
            String searchKey;
            searchKey = bundle.getString("search_key");
            __result.arguments.put("search_key", searchKey);
        } else {
            throw new IllegalArgumentException("Required argument \"search_key\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("providerId")) {
            String providerId;
            providerId = bundle.getString("providerId");
            __result.arguments.put("providerId", providerId);
        } else {
            throw new IllegalArgumentException("Required argument \"providerId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static SearchFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        SearchFragmentArgs __result = new SearchFragmentArgs();
        // Follows the same rules as fromBundle. The String cast throws ClassCastException if the
        // handle stores some other type under either key.
        if (savedStateHandle.contains("search_key")) {
            String searchKey;
            searchKey = (String) savedStateHandle.get("search_key");
            __result.arguments.put("search_key", searchKey);
        } else {
            throw new IllegalArgumentException("Required argument \"search_key\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("providerId")) {
            String providerId;
            providerId = (String) savedStateHandle.get("providerId");
            __result.arguments.put("providerId", providerId);
        } else {
            throw new IllegalArgumentException("Required argument \"providerId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getSearchKey() {
        return (String) arguments.get("search_key");
    }

    @SuppressWarnings("unchecked")
    public String getProviderId() {
        return (String) arguments.get("providerId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        // Writes only the keys the map holds; since every instance holds both, passing the result
        // to fromBundle rebuilds an equal instance.
        Bundle __result = new Bundle();
        if (arguments.containsKey("search_key")) {
            String searchKey = (String) arguments.get("search_key");
            __result.putString("search_key", searchKey);
        }
        if (arguments.containsKey("providerId")) {
            String providerId = (String) arguments.get("providerId");
            __result.putString("providerId", providerId);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("search_key")) {
            String searchKey = (String) arguments.get("search_key");
            __result.set("search_key", searchKey);
        }
        if (arguments.containsKey("providerId")) {
            String providerId = (String) arguments.get("providerId");
            __result.set("providerId", providerId);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SearchFragmentArgs that = (SearchFragmentArgs) object;
        // Presence of each key is compared before its value, so an absent key and a key holding
        // null would not count as equal.
        if (arguments.containsKey("search_key") != that.arguments.containsKey("search_key")) {
            return false;
        }
        if (getSearchKey() != null ? !getSearchKey().equals(that.getSearchKey()) : that.getSearchKey() != null) {
            return false;
        }
        if (arguments.containsKey("providerId") != that.arguments.containsKey("providerId")) {
            return false;
        }
        if (getProviderId() != null ? !getProviderId().equals(that.getProviderId()) : that.getProviderId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With both values null the result is 31 * (31 * 1 + 0) + 0 = 961; key presence is left
        // out, which still gives equal objects equal hashes.
        int result = 1;
        result = 31 * result + (getSearchKey() != null ? getSearchKey().hashCode() : 0);
        result = 31 * result + (getProviderId() != null ? getProviderId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SearchFragmentArgs{"
            + "searchKey=" + getSearchKey()
            + ", providerId=" + getProviderId()
            + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(String searchKey, String providerId) {
            arguments.put("search_key", searchKey);
            arguments.put("providerId", providerId);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull SearchFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public SearchFragmentArgs build() {
            SearchFragmentArgs result = new SearchFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setSearchKey(String searchKey) {
            this.arguments.put("search_key", searchKey);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setProviderId(String providerId) {
            this.arguments.put("providerId", providerId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getSearchKey() {
            return (String) arguments.get("search_key");
        }

        @SuppressWarnings("unchecked")
        public String getProviderId() {
            return (String) arguments.get("providerId");
        }
    }
}
