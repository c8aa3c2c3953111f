/*
 * Holds two String arguments, title and overview, and converts them between a Bundle, a
 * SavedStateHandle and a Builder. fromBundle and fromSavedStateHandle read each key, reject a
 * value that is present but null with IllegalArgumentException, and fill a missing key with a
 * default equal to its own name, so their results always hold both keys. toBundle and
 * toSavedStateHandle write both keys back with those same defaults. The Builder collects values in
 * its own map and passes it to the private map constructor; an object built from an empty Builder
 * has neither key, so its getters return null.
 */
package cyvodor.mobile.in.ui.bottomsheet;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OverviewFragmentArgs implements NavArgs {
    /**
     * Private, with no setters, and filled only by the factories or the map constructor, so an
     * instance does not change after it is made.
     */
    private final HashMap arguments = new HashMap();

    private OverviewFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private OverviewFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so later setter calls on the Builder that supplied the map do not
        // reach this object.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static OverviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        OverviewFragmentArgs __result = new OverviewFragmentArgs();
        // Sets the class loader before any read, so the Bundle unparcels its values with the app's
        // loader.
        bundle.setClassLoader(OverviewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("title")) {
            String title;
            title = bundle.getString("title");
            // A key that is present but maps to null is rejected; only an absent key falls back to
            // the default.
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("title", title);
        } else {
            // The default for a missing title is the string "title" itself, and likewise
            // "overview" below, so a Bundle with neither key yields title="title" and
            // overview="overview".
            __result.arguments.put("title", "title");
        }
        if (bundle.containsKey("overview")) {
            String overview;
            overview = bundle.getString("overview");
            if (overview == null) {
                throw new IllegalArgumentException("Argument \"overview\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("overview", overview);
        } else {
            __result.arguments.put("overview", "overview");
        }
        return __result;
    }

    @NonNull
    @MainThread
    @SuppressWarnings("unchecked")
    public static OverviewFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        OverviewFragmentArgs __result = new OverviewFragmentArgs();
        // Mirrors fromBundle with the same null checks and defaults, reading directly from the
        // handle without setting a class loader.
        if (savedStateHandle.contains("title")) {
            String title;
            title = (String) savedStateHandle.get("title");
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("title", title);
        } else {
            __result.arguments.put("title", "title");
        }
        if (savedStateHandle.contains("overview")) {
            String overview;
            overview = (String) savedStateHandle.get("overview");
            if (overview == null) {
                throw new IllegalArgumentException("Argument \"overview\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("overview", overview);
        } else {
            __result.arguments.put("overview", "overview");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
        // Returns null for an object built from a Builder whose title was never set, since neither
        // the Builder nor the constructor adds defaults.
        return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOverview() {
        return (String) arguments.get("overview");
    }

    @SuppressLint("NonConstantResourceId")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The else branch is reached only for such Builder-made objects, because both factories
        // always put both keys.
        if (arguments.containsKey("title")) {
            String title = (String) arguments.get("title");
            __result.putString("title", title);
        } else {
            __result.putString("title", "title");
        }
        if (arguments.containsKey("overview")) {
            String overview = (String) arguments.get("overview");
            __result.putString("overview", overview);
        } else {
            __result.putString("overview", "overview");
        }
        return __result;
    }

    @SuppressLint("NonConstantResourceId")
    @NonNull
    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        // Writes the same two keys with the same defaults as toBundle, so reading the result back
        // through fromSavedStateHandle gives an equal object when both keys were present.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("title")) {
            String title = (String) arguments.get("title");
            __result.set("title", title);
        } else {
            __result.set("title", "title");
        }
        if (arguments.containsKey("overview")) {
            String overview = (String) arguments.get("overview");
            __result.set("overview", overview);
        } else {
            __result.set("overview", "overview");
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
        OverviewFragmentArgs that = (OverviewFragmentArgs) object;
        // Presence is compared first, so a Builder object with no title differs from one read from
        // an empty Bundle, though toBundle gives title="title" for both.
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (arguments.containsKey("overview") != that.arguments.containsKey("overview")) {
            return false;
        }
        return getOverview() != null ? getOverview().equals(that.getOverview()) : that.getOverview() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For title "a" (hash 97) and a missing overview: 31 * 1 + 97 = 128, then 31 * 128 + 0 =
        // 3968.
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getOverview() != null ? getOverview().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OverviewFragmentArgs{"
                + "title=" + getTitle()
                + ", overview=" + getOverview()
                + "}";
    }

    @SuppressWarnings("unchecked")
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull OverviewFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public OverviewFragmentArgs build() {
            OverviewFragmentArgs result = new OverviewFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setTitle(@NonNull String title) {
            // The annotation does not stop a null at run time, so this check throws
            // IllegalArgumentException before the map is touched.
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
            return this;
        }

        @NonNull
        public Builder setOverview(@NonNull String overview) {
            if (overview == null) {
                throw new IllegalArgumentException("Argument \"overview\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("overview", overview);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTitle() {
            // Reads the Builder's own map, so it returns null until setTitle is called or unless
            // the copied original held a title.
            return (String) arguments.get("title");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getOverview() {
            return (String) arguments.get("overview");
        }
    }
}
