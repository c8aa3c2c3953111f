/*
 * Supplies the NavDirections objects for actions that start at the shorts list screen. Each nested
 * class reports one fixed action id from R.id and can pack its arguments into a Bundle for the
 * navigation library. Classes with arguments keep them in a public raw HashMap that callers fill
 * directly before navigating. getArguments writes every known key into a fresh Bundle and
 * substitutes a default for any key the map lacks. The typed getters, equals, hashCode and
 * toString read the map as it stands and apply no defaults.
 */
package cyvodor.mobile.in.playshorts;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import cyvodor.mobile.in.R;

/**
 * Groups the nested direction classes and declares no state or factory methods of its own, so
 * callers create the nested classes with new and fill their arguments maps.
 */
public class ShortsListFragmentDirections {

    /**
     * Direction for the shorts-list-to-livetv action, with one optional int argument, tabPos,
     * whose Bundle default is 2.
     */
    public static class ActionShortsListFragmentToLivetvFragment implements NavDirections {
        /**
         * Maps each argument name to a boxed value. Because the map is a raw type, it accepts any
         * object, so a non-Integer stored under tabPos fails only when getArguments or getTabPos
         * casts it.
         */
        public final HashMap arguments = new HashMap();

        @SuppressLint("NonConstantResourceId")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Presence, not value, picks the branch: a key mapped to null counts as present, and
            // the unboxing cast then throws NullPointerException.
            if (this.arguments.containsKey("tabPos")) {
                int tabPos = (int) this.arguments.get("tabPos");
                __result.putInt("tabPos", tabPos);
            } else {
                // With an empty map the Bundle still carries tabPos, here 2, so the receiving
                // screen always finds the key.
                __result.putInt("tabPos", 2);
            }
            return __result;
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public int getActionId() {
            return R.id.action_shortsListFragment_to_livetvFragment;
        }

        @SuppressWarnings("unchecked")
        public int getTabPos() {
            // Reads the map directly and skips the default of 2 that getArguments applies. tabPos
            // must already be in the map, otherwise the unboxing cast of null throws
            // NullPointerException, and equals, hashCode and toString all call this getter.
            return (int) this.arguments.get("tabPos");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionShortsListFragmentToLivetvFragment that = (ActionShortsListFragmentToLivetvFragment) object;
            // Compares presence before value, so an object with tabPos explicitly set to 2 differs
            // from one lacking the key, even though both produce the same Bundle.
            if (this.arguments.containsKey("tabPos") != that.arguments.containsKey("tabPos")) {
                return false;
            }
            if (getTabPos() != that.getTabPos()) {
                return false;
            }
            // Both sides are the same class here, so the action ids always match and this line
            // returns true once the argument checks pass.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Worked example: tabPos 3 gives 31 * 1 + 3 = 34, and the next line yields 31 * 34 +
            // actionId = 1054 + actionId. Presence of the key is not hashed, which keeps equal
            // objects hashing alike.
            result = 31 * result + getTabPos();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the action id constant from R.id and the tabPos value read straight from the
            // map.
            return "ActionShortsListFragmentToLivetvFragment(actionId=" + R.id.action_shortsListFragment_to_livetvFragment + "){"
                    + "tabPos=" + getTabPos()
                    + "}";
        }
    }

    // Holds no argument storage, so every member except getActionId fails with a NullPointerException.
    public static class ActionShortsListFragmentToLivetvFragmentSteam implements NavDirections {

        @SuppressLint("NonConstantResourceId")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            throw new NullPointerException();
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public int getActionId() {
            return R.id.action_shortsListFragment_to_livetvFragment_steam;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionShortsListFragmentToLivetvFragmentSteam that = (ActionShortsListFragmentToLivetvFragmentSteam) object;
            throw new NullPointerException();
        }

        @Override
        public int hashCode() {
            throw new NullPointerException();
        }

        @Override
        public String toString() {
            throw new NullPointerException();
        }
    }

    // Holds no argument storage, so every member except getActionId fails with a NullPointerException.
    public static class ActionShortsListFragmentToDetailsPageFragment implements NavDirections {

        @SuppressLint("NonConstantResourceId")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            throw new NullPointerException();
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public int getActionId() {
            return R.id.action_shortsListFragment_to_detailsPageFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionShortsListFragmentToDetailsPageFragment that = (ActionShortsListFragmentToDetailsPageFragment) object;
            throw new NullPointerException();
        }

        @Override
        public int hashCode() {
            throw new NullPointerException();
        }

        @Override
        public String toString() {
            throw new NullPointerException();
        }
    }

    /**
     * Direction to the play-shorts screen, carrying thirteen optional arguments: ten Strings that
     * default to "none", plus three booleans, with isSearch and is_nav defaulting to false and
     * hadBack to true.
     */
    public static class ActionShortsListFragmentToPlayShortsFragment implements NavDirections {
        /**
         * Same layout as the livetv direction: argument name to boxed value, filled by callers.
         * The key is_nav uses an underscore, while its getter is getIsNav and toString labels it
         * isNav.
         */
        public final HashMap arguments = new HashMap();

        @SuppressLint("NonConstantResourceId")
        @Override
        @NonNull
        public Bundle getArguments() {
            // Builds the Bundle one key per argument in a fixed order. Each block copies the map
            // value when the key is present, even a null String, and otherwise writes the default,
            // so the Bundle always ends with all thirteen keys.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("page")) {
                String page = (String) this.arguments.get("page");
                __result.putString("page", page);
            } else {
                // Missing String arguments become the literal "none", so reading page from a
                // Bundle built from an empty map never gives null.
                __result.putString("page", "none");
            }
            if (this.arguments.containsKey("moreQuery")) {
                String moreQuery = (String) this.arguments.get("moreQuery");
                __result.putString("moreQuery", moreQuery);
            } else {
                __result.putString("moreQuery", "none");
            }
            if (this.arguments.containsKey("name")) {
                String name = (String) this.arguments.get("name");
                __result.putString("name", name);
            } else {
                __result.putString("name", "none");
            }
            if (this.arguments.containsKey("providerId")) {
                String providerId = (String) this.arguments.get("providerId");
                __result.putString("providerId", providerId);
            } else {
                __result.putString("providerId", "none");
            }
            if (this.arguments.containsKey("typeId")) {
                String typeId = (String) this.arguments.get("typeId");
                __result.putString("typeId", typeId);
            } else {
                __result.putString("typeId", "none");
            }
            if (this.arguments.containsKey("isSearch")) {
                // The stored value is unboxed, so a null or non-Boolean under isSearch throws here
                // instead of falling back to false.
                boolean isSearch = (boolean) this.arguments.get("isSearch");
                __result.putBoolean("isSearch", isSearch);
            } else {
                __result.putBoolean("isSearch", false);
            }
            if (this.arguments.containsKey("hadBack")) {
                boolean hadBack = (boolean) this.arguments.get("hadBack");
                __result.putBoolean("hadBack", hadBack);
            } else {
                // hadBack is the only argument whose default is true, so an empty map yields
                // hadBack=true alongside isSearch=false and is_nav=false.
                __result.putBoolean("hadBack", true);
            }
            // The Bundle key keeps the underscore form is_nav, so a receiver must read that exact
            // name, not isNav.
            if (this.arguments.containsKey("is_nav")) {
                boolean isNav = (boolean) this.arguments.get("is_nav");
                __result.putBoolean("is_nav", isNav);
            } else {
                __result.putBoolean("is_nav", false);
            }
            if (this.arguments.containsKey("item")) {
                String item = (String) this.arguments.get("item");
                __result.putString("item", item);
            } else {
                __result.putString("item", "none");
            }
            if (this.arguments.containsKey("contentId")) {
                String contentId = (String) this.arguments.get("contentId");
                __result.putString("contentId", contentId);
            } else {
                __result.putString("contentId", "none");
            }
            if (this.arguments.containsKey("seasonId")) {
                String seasonId = (String) this.arguments.get("seasonId");
                __result.putString("seasonId", seasonId);
            } else {
                __result.putString("seasonId", "none");
            }
            if (this.arguments.containsKey("episodeNumber")) {
                String episodeNumber = (String) this.arguments.get("episodeNumber");
                __result.putString("episodeNumber", episodeNumber);
            } else {
                __result.putString("episodeNumber", "none");
            }
            if (this.arguments.containsKey("thumbnail")) {
                String thumbnail = (String) this.arguments.get("thumbnail");
                __result.putString("thumbnail", thumbnail);
            } else {
                __result.putString("thumbnail", "none");
            }
            return __result;
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public int getActionId() {
            return R.id.action_shortsListFragment_to_playShortsFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getPage() {
            // Returns whatever the map holds, so a missing page reads as null here; only
            // getArguments applies the "none" default.
            return (String) this.arguments.get("page");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getMoreQuery() {
            return (String) this.arguments.get("moreQuery");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getName() {
            return (String) this.arguments.get("name");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getProviderId() {
            return (String) this.arguments.get("providerId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTypeId() {
            return (String) this.arguments.get("typeId");
        }

        public boolean getIsSearch() {
            // Unboxes the stored Boolean, so isSearch must be present in the map; with the key
            // absent this throws NullPointerException instead of returning the false default.
            return (boolean) this.arguments.get("isSearch");
        }

        public boolean getHadBack() {
            return (boolean) this.arguments.get("hadBack");
        }

        public boolean getIsNav() {
            // Looks up the underscore key is_nav, matching the key getArguments writes.
            return (boolean) this.arguments.get("is_nav");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getItem() {
            return (String) this.arguments.get("item");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getContentId() {
            return (String) this.arguments.get("contentId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getSeasonId() {
            return (String) this.arguments.get("seasonId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getEpisodeNumber() {
            return (String) this.arguments.get("episodeNumber");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getThumbnail() {
            return (String) this.arguments.get("thumbnail");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionShortsListFragmentToPlayShortsFragment that = (ActionShortsListFragmentToPlayShortsFragment) object;
            // Each argument is checked in two steps, presence and then value. A key set explicitly
            // to "none" and an absent key therefore compare unequal here, although they produce
            // the same Bundle.
            if (this.arguments.containsKey("page") != that.arguments.containsKey("page")) {
                return false;
            }
            // Null-safe String comparison: two nulls match, and a null against a non-null value
            // fails without calling equals on null.
            if (getPage() != null ? !getPage().equals(that.getPage()) : that.getPage() != null) {
                return false;
            }
            if (this.arguments.containsKey("moreQuery") != that.arguments.containsKey("moreQuery")) {
                return false;
            }
            if (getMoreQuery() != null ? !getMoreQuery().equals(that.getMoreQuery()) : that.getMoreQuery() != null) {
                return false;
            }
            if (this.arguments.containsKey("name") != that.arguments.containsKey("name")) {
                return false;
            }
            if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
                return false;
            }
            if (this.arguments.containsKey("providerId") != that.arguments.containsKey("providerId")) {
                return false;
            }
            if (getProviderId() != null ? !getProviderId().equals(that.getProviderId()) : that.getProviderId() != null) {
                return false;
            }
            if (this.arguments.containsKey("typeId") != that.arguments.containsKey("typeId")) {
                return false;
            }
            if (getTypeId() != null ? !getTypeId().equals(that.getTypeId()) : that.getTypeId() != null) {
                return false;
            }
            if (this.arguments.containsKey("isSearch") != that.arguments.containsKey("isSearch")) {
                return false;
            }
            // The boolean getters unbox, so this comparison needs isSearch present on both
            // objects; the presence check above only rules out a mismatch.
            if (getIsSearch() != that.getIsSearch()) {
                return false;
            }
            if (this.arguments.containsKey("hadBack") != that.arguments.containsKey("hadBack")) {
                return false;
            }
            if (getHadBack() != that.getHadBack()) {
                return false;
            }
            if (this.arguments.containsKey("is_nav") != that.arguments.containsKey("is_nav")) {
                return false;
            }
            if (getIsNav() != that.getIsNav()) {
                return false;
            }
            if (this.arguments.containsKey("item") != that.arguments.containsKey("item")) {
                return false;
            }
            if (getItem() != null ? !getItem().equals(that.getItem()) : that.getItem() != null) {
                return false;
            }
            if (this.arguments.containsKey("contentId") != that.arguments.containsKey("contentId")) {
                return false;
            }
            if (getContentId() != null ? !getContentId().equals(that.getContentId()) : that.getContentId() != null) {
                return false;
            }
            if (this.arguments.containsKey("seasonId") != that.arguments.containsKey("seasonId")) {
                return false;
            }
            if (getSeasonId() != null ? !getSeasonId().equals(that.getSeasonId()) : that.getSeasonId() != null) {
                return false;
            }
            if (this.arguments.containsKey("episodeNumber") != that.arguments.containsKey("episodeNumber")) {
                return false;
            }
            if (getEpisodeNumber() != null ? !getEpisodeNumber().equals(that.getEpisodeNumber()) : that.getEpisodeNumber() != null) {
                return false;
            }
            if (this.arguments.containsKey("thumbnail") != that.arguments.containsKey("thumbnail")) {
                return false;
            }
            if (getThumbnail() != null ? !getThumbnail().equals(that.getThumbnail()) : that.getThumbnail() != null) {
                return false;
            }
            // Reached only after all thirteen arguments match; within one class the action id is
            // constant, so this returns true.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds the arguments in the same order as equals, using the multiplier 31. A null
            // String, whether stored or absent, adds 0; presence is not hashed, which is
            // consistent because equals is the stricter test.
            result = 31 * result + (getPage() != null ? getPage().hashCode() : 0);
            result = 31 * result + (getMoreQuery() != null ? getMoreQuery().hashCode() : 0);
            result = 31 * result + (getName() != null ? getName().hashCode() : 0);
            result = 31 * result + (getProviderId() != null ? getProviderId().hashCode() : 0);
            result = 31 * result + (getTypeId() != null ? getTypeId().hashCode() : 0);
            // Booleans add 1 for true and 0 for false. For example, with a running result r,
            // isSearch true gives 31 * r + 1.
            result = 31 * result + (getIsSearch() ? 1 : 0);
            result = 31 * result + (getHadBack() ? 1 : 0);
            result = 31 * result + (getIsNav() ? 1 : 0);
            result = 31 * result + (getItem() != null ? getItem().hashCode() : 0);
            result = 31 * result + (getContentId() != null ? getContentId().hashCode() : 0);
            result = 31 * result + (getSeasonId() != null ? getSeasonId().hashCode() : 0);
            result = 31 * result + (getEpisodeNumber() != null ? getEpisodeNumber().hashCode() : 0);
            result = 31 * result + (getThumbnail() != null ? getThumbnail().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Labels each value by argument name, except is_nav, which prints as isNav. The
            // boolean getters are called directly, so their keys must be present for this to
            // return.
            return "ActionShortsListFragmentToPlayShortsFragment(actionId=" + R.id.action_shortsListFragment_to_playShortsFragment + "){"
                    + "page=" + getPage()
                    + ", moreQuery=" + getMoreQuery()
                    + ", name=" + getName()
                    + ", providerId=" + getProviderId()
                    + ", typeId=" + getTypeId()
                    + ", isSearch=" + getIsSearch()
                    + ", hadBack=" + getHadBack()
                    + ", isNav=" + getIsNav()
                    + ", item=" + getItem()
                    + ", contentId=" + getContentId()
                    + ", seasonId=" + getSeasonId()
                    + ", episodeNumber=" + getEpisodeNumber()
                    + ", thumbnail=" + getThumbnail()
                    + "}";
        }
    }

    /**
     * Direction to the subscription screen with the same single tabPos argument as the livetv
     * direction, but its Bundle default is 0 instead of 2.
     */
    public static class ActionShortsListFragmentToSubscriptionFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        @SuppressLint("NonConstantResourceId")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("tabPos")) {
                int tabPos = (int) this.arguments.get("tabPos");
                __result.putInt("tabPos", tabPos);
            } else {
                // An empty map yields tabPos=0 in the Bundle.
                __result.putInt("tabPos", 0);
            }
            return __result;
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public int getActionId() {
            return R.id.action_shortsListFragment_to_subscriptionFragment;
        }

        @SuppressLint("NonConstantResourceId")
        @SuppressWarnings("unchecked")
        public int getTabPos() {
            // Like the livetv getter, this applies no default: tabPos must have been put in the
            // map, or the unboxing cast throws.
            return (int) this.arguments.get("tabPos");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionShortsListFragmentToSubscriptionFragment that = (ActionShortsListFragmentToSubscriptionFragment) object;
            // As in the livetv direction, an explicit tabPos of 0 and an absent key compare
            // unequal here, although both yield tabPos=0 in the Bundle.
            if (this.arguments.containsKey("tabPos") != that.arguments.containsKey("tabPos")) {
                return false;
            }
            if (getTabPos() != that.getTabPos()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With tabPos 0 the first step gives 31 * 1 + 0 = 31, then 31 * 31 + actionId = 961 +
            // actionId.
            result = 31 * result + getTabPos();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the subscription action id constant and the tabPos value taken from the map.
            return "ActionShortsListFragmentToSubscriptionFragment(actionId=" + R.id.action_shortsListFragment_to_subscriptionFragment + "){"
                    + "tabPos=" + getTabPos()
                    + "}";
        }
    }
}
