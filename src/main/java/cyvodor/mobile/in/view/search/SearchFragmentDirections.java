/*
 * Builds the navigation requests a search screen can issue, each pairing an action resource id
 * with the arguments its destination receives. Five static methods return an
 * ActionOnlyNavDirections, which carries just the id, and one forwards to AppDetailsDirections for
 * a global action. The two detail actions return their own mutable objects: the caller gets an
 * empty one, chains setters that fill a private map, and navigation then reads getActionId and
 * getArguments, which substitutes a fixed default for any argument left unset. The two detail
 * classes share a layout, but typeId is an int in ActionSearchFragmentToDetailsFragment and a
 * String in ActionSearchFragmentToDetailsPageFragment.
 */
package cyvodor.mobile.in.view.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import cyvodor.mobile.in.AppDetailsDirections;
import cyvodor.mobile.in.R;

public class SearchFragmentDirections {
    /**
     * No instances are needed, since every entry point is static.
     */
    private SearchFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionSearchFragmentToDashboardFragment() {
        return new ActionOnlyNavDirections(R.id.action_searchFragment_to_dashboardFragment);
    }

    @NonNull
    public static NavDirections actionSearchFragmentToSportFragment() {
        return new ActionOnlyNavDirections(R.id.action_searchFragment_to_sportFragment);
    }

    @NonNull
    public static NavDirections actionSearchFragmentToLivetvFragment() {
        return new ActionOnlyNavDirections(R.id.action_searchFragment_to_livetvFragment);
    }

    @NonNull
    public static NavDirections actionSearchFragmentToProfileFragment() {
        return new ActionOnlyNavDirections(R.id.action_searchFragment_to_profileFragment);
    }

    @NonNull
    public static ActionSearchFragmentToDetailsFragment actionSearchFragmentToDetailsFragment() {
        return new ActionSearchFragmentToDetailsFragment();
    }

    @NonNull
    public static NavDirections actionSearchFragmentToChatMenuFragment() {
        return new ActionOnlyNavDirections(R.id.action_searchFragment_to_chatMenuFragment);
    }

    @NonNull
    public static ActionSearchFragmentToDetailsPageFragment actionSearchFragmentToDetailsPageFragment(
            ) {
        return new ActionSearchFragmentToDetailsPageFragment();
    }

    @NonNull
    public static AppDetailsDirections.ActionGlobalCreateChannelFragment actionGlobalCreateChannelFragment(
            ) {
        return AppDetailsDirections.actionGlobalCreateChannelFragment();
    }

    public static class ActionSearchFragmentToDetailsFragment implements NavDirections {
        /**
         * Holds only the arguments that have been set explicitly. Whether a key is present decides
         * if getArguments uses a default and how equals compares two instances.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from actionSearchFragmentToDetailsFragment.
         */
        private ActionSearchFragmentToDetailsFragment() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionSearchFragmentToDetailsFragment setContent(@NonNull String content) {
            // The annotation does not stop a null at run time, so this check throws
            // IllegalArgumentException before the map is touched.
            if (content == null) {
                throw new IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("content", content);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionSearchFragmentToDetailsFragment setTypeId(int typeId) {
            // The int is boxed into the map and unboxed by the cast when read back. No range check
            // applies, so zero and negative ids are stored as given.
            this.arguments.put("typeId", typeId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionSearchFragmentToDetailsFragment setIsMovie(boolean isMovie) {
            this.arguments.put("is_movie", isMovie);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionSearchFragmentToDetailsFragment setPageId(@NonNull String pageId) {
            if (pageId == null) {
                throw new IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("pageId", pageId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            // Every key is always written, so the destination can read all four without checking
            // presence. An action with nothing set yields content "nothing", typeId 1, is_movie
            // false and pageId "0".
            Bundle __result = new Bundle();
            if (arguments.containsKey("content")) {
                String content = (String) arguments.get("content");
                __result.putString("content", content);
            }
            else {
                __result.putString("content", "nothing");
            }
            if (arguments.containsKey("typeId")) {
                int typeId = (int) arguments.get("typeId");
                __result.putInt("typeId", typeId);
            }
            else {
                __result.putInt("typeId", 1);
            }
            if (arguments.containsKey("is_movie")) {
                boolean isMovie = (boolean) arguments.get("is_movie");
                __result.putBoolean("is_movie", isMovie);
            }
            else {
                __result.putBoolean("is_movie", false);
            }
            if (arguments.containsKey("pageId")) {
                String pageId = (String) arguments.get("pageId");
                __result.putString("pageId", pageId);
            }
            else {
                __result.putString("pageId", "0");
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_searchFragment_to_detailsFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getContent() {
            return (String) arguments.get("content");
        }

        /**
         * The String getters read only values set on this object. typeId and isMovie fall back to
         * the defaults that getArguments supplies.
         */
        @SuppressWarnings("unchecked")
        public int getTypeId() {
            return arguments.containsKey("typeId") ? (int) arguments.get("typeId") : 1;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsMovie() {
            return arguments.containsKey("is_movie") ? (boolean) arguments.get("is_movie") : false;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getPageId() {
            return (String) arguments.get("pageId");
        }

        /**
         * Compares each argument's presence before its value, then the action id. An action where
         * setTypeId(1) was called is therefore not equal to a fresh one, even though getTypeId
         * returns 1 for both and getArguments builds the same Bundle.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSearchFragmentToDetailsFragment that = (ActionSearchFragmentToDetailsFragment) object;
            if (arguments.containsKey("content") != that.arguments.containsKey("content")) {
                return false;
            }
            if (getContent() != null ? !getContent().equals(that.getContent()) : that.getContent() != null) {
                return false;
            }
            if (arguments.containsKey("typeId") != that.arguments.containsKey("typeId")) {
                return false;
            }
            if (getTypeId() != that.getTypeId()) {
                return false;
            }
            if (arguments.containsKey("is_movie") != that.arguments.containsKey("is_movie")) {
                return false;
            }
            if (getIsMovie() != that.getIsMovie()) {
                return false;
            }
            if (arguments.containsKey("pageId") != that.arguments.containsKey("pageId")) {
                return false;
            }
            if (getPageId() != null ? !getPageId().equals(that.getPageId()) : that.getPageId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Uses getter values only, not presence, so the two objects in the equals example still
         * share a hash. A fresh object gives 31*1+0 = 31, then 31*31+1 = 962, then 962*31+0 =
         * 29822, then 29822*31+0 = 924482, and finally 924482*31 plus the action id.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
            result = 31 * result + getTypeId();
            result = 31 * result + (getIsMovie() ? 1 : 0);
            result = 31 * result + (getPageId() != null ? getPageId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the getter values, so an unset content or pageId shows as null, while typeId
            // and isMovie show their defaults.
            return "ActionSearchFragmentToDetailsFragment(actionId=" + getActionId() + "){"
                + "content=" + getContent()
                + ", typeId=" + getTypeId()
                + ", isMovie=" + getIsMovie()
                + ", pageId=" + getPageId()
                + "}";
        }
    }

    /**
     * Has the same layout as ActionSearchFragmentToDetailsFragment but keeps typeId as a String,
     * so typeId gets the same null check as content and pageId, and its defaults differ.
     */
    public static class ActionSearchFragmentToDetailsPageFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionSearchFragmentToDetailsPageFragment() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionSearchFragmentToDetailsPageFragment setContent(@NonNull String content) {
            if (content == null) {
                throw new IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("content", content);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionSearchFragmentToDetailsPageFragment setTypeId(@NonNull String typeId) {
            // A null typeId is rejected with IllegalArgumentException, while an empty string is
            // accepted and stored.
            if (typeId == null) {
                throw new IllegalArgumentException("Argument \"typeId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("typeId", typeId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionSearchFragmentToDetailsPageFragment setIsMovie(boolean isMovie) {
            this.arguments.put("is_movie", isMovie);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionSearchFragmentToDetailsPageFragment setPageId(@NonNull String pageId) {
            if (pageId == null) {
                throw new IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("pageId", pageId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            // All four keys are always written. Unset values become content "none", typeId
            // "nothing", is_movie false and pageId "0", so the content and typeId defaults differ
            // from the sibling class.
            Bundle __result = new Bundle();
            if (arguments.containsKey("content")) {
                String content = (String) arguments.get("content");
                __result.putString("content", content);
            }
            else {
                __result.putString("content", "none");
            }
            if (arguments.containsKey("typeId")) {
                String typeId = (String) arguments.get("typeId");
                __result.putString("typeId", typeId);
            }
            else {
                __result.putString("typeId", "nothing");
            }
            if (arguments.containsKey("is_movie")) {
                boolean isMovie = (boolean) arguments.get("is_movie");
                __result.putBoolean("is_movie", isMovie);
            }
            else {
                __result.putBoolean("is_movie", false);
            }
            if (arguments.containsKey("pageId")) {
                String pageId = (String) arguments.get("pageId");
                __result.putString("pageId", pageId);
            }
            else {
                __result.putString("pageId", "0");
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_searchFragment_to_detailsPageFragment;
        }

        /**
         * Reads only the map, so it returns null until setContent has run, while getArguments
         * sends "none" in that case; getTypeId and getPageId behave the same way.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public String getContent() {
            return (String) arguments.get("content");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTypeId() {
            return (String) arguments.get("typeId");
        }

        @SuppressWarnings("unchecked")
        public boolean getIsMovie() {
            // Falls back to false when unset, which matches the value getArguments writes.
            return arguments.containsKey("is_movie") ? (boolean) arguments.get("is_movie") : false;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getPageId() {
            return (String) arguments.get("pageId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSearchFragmentToDetailsPageFragment that = (ActionSearchFragmentToDetailsPageFragment) object;
            if (arguments.containsKey("content") != that.arguments.containsKey("content")) {
                return false;
            }
            if (getContent() != null ? !getContent().equals(that.getContent()) : that.getContent() != null) {
                return false;
            }
            // typeId is compared with equals here because it is a String, after the same presence
            // check used for every key.
            if (arguments.containsKey("typeId") != that.arguments.containsKey("typeId")) {
                return false;
            }
            if (getTypeId() != null ? !getTypeId().equals(that.getTypeId()) : that.getTypeId() != null) {
                return false;
            }
            if (arguments.containsKey("is_movie") != that.arguments.containsKey("is_movie")) {
                return false;
            }
            if (getIsMovie() != that.getIsMovie()) {
                return false;
            }
            if (arguments.containsKey("pageId") != that.arguments.containsKey("pageId")) {
                return false;
            }
            if (getPageId() != null ? !getPageId().equals(that.getPageId()) : that.getPageId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Every String getter of a fresh object returns null and isMovie is false, so the steps
         * are 31*1+0 = 31, 31*31+0 = 961, 961*31+0 = 29791, 29791*31+0 = 923521, and finally
         * 923521*31 plus the action id.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
            result = 31 * result + (getTypeId() != null ? getTypeId().hashCode() : 0);
            result = 31 * result + (getIsMovie() ? 1 : 0);
            result = 31 * result + (getPageId() != null ? getPageId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // An unset String argument prints as null here, even though getArguments would send
            // its default.
            return "ActionSearchFragmentToDetailsPageFragment(actionId=" + getActionId() + "){"
                + "content=" + getContent()
                + ", typeId=" + getTypeId()
                + ", isMovie=" + getIsMovie()
                + ", pageId=" + getPageId()
                + "}";
        }
    }
}
