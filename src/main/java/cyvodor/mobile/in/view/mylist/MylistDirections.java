/*
 * Builds navigation actions for the mylist node: each pairs a resource action id with a Bundle of
 * destination arguments, returned as NavDirections, the type the Navigation library's navigate
 * call accepts. Static factories return one of three kinds of object: a plain
 * ActionOnlyNavDirections that carries only an id, a fresh nested builder, or a builder defined in
 * AppDetailsDirections. Each nested builder keeps the values given to its chained setters in a
 * private map. getArguments copies those values into a new Bundle and fills every key left unset
 * with a fixed default, so callers set only what differs. Builders share no state with each other.
 * They stay mutable, so setters called after getArguments affect only bundles built later.
 */
package cyvodor.mobile.in.view.mylist;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import cyvodor.mobile.in.AppDetailsDirections;
import cyvodor.mobile.in.R;

/**
 * Holds only static factories and static nested builder types; nothing here keeps per-instance
 * state.
 */
public class MylistDirections {
    /**
     * The private constructor means callers reach the factories statically and never create an
     * instance of the holder.
     */
    private MylistDirections() {
    }

    @NonNull
    public static NavDirections actionMylistToMoreBottomFragment() {
        // No builder is needed here because this action takes no arguments; the object carries
        // only the id and an empty argument Bundle.
        return new ActionOnlyNavDirections(R.id.action_mylist_to_moreBottomFragment);
    }

    @NonNull
    public static NavDirections actionMylistToChatMenuFragment() {
        return new ActionOnlyNavDirections(R.id.action_mylist_to_chatMenuFragment);
    }

    @NonNull
    public static NavDirections actionMylistToDashboardFragment() {
        return new ActionOnlyNavDirections(R.id.action_mylist_to_dashboardFragment);
    }

    @NonNull
    public static ActionMylistToDetailsPageFragment2 actionMylistToDetailsPageFragment2() {
        // Each call returns a new builder with no keys set, so until a setter runs, getArguments
        // yields nothing but defaults.
        return new ActionMylistToDetailsPageFragment2();
    }

    @NonNull
    public static ActionMylistToLivetvFragment actionMylistToLivetvFragment() {
        return new ActionMylistToLivetvFragment();
    }

    @NonNull
    public static AppDetailsDirections.ActionGlobalCreateChannelFragment actionGlobalCreateChannelFragment() {
        // The builder type and its argument defaults belong to AppDetailsDirections; this factory
        // only exposes that action from here.
        return new AppDetailsDirections.ActionGlobalCreateChannelFragment();
    }

    @NonNull
    public static ActionMylistToDetailsFragment actionMylistToDetailsFragment() {
        return new ActionMylistToDetailsFragment();
    }

    @NonNull
    public static NavDirections actionMylistToTabSportsFragment() {
        return new ActionOnlyNavDirections(R.id.action_mylist_to_tabSportsFragment);
    }

    @NonNull
    public static ActionMylistToFilterByLanguageFragment actionMylistToFilterByLanguageFragment() {
        return new ActionMylistToFilterByLanguageFragment();
    }

    @NonNull
    public static ActionMylistToPodcastsFragment actionMylistToPodcastsFragment() {
        return new ActionMylistToPodcastsFragment();
    }

    @NonNull
    public static ActionMylistToLivetvFragmentSteam actionMylistToLivetvFragmentSteam() {
        return new ActionMylistToLivetvFragmentSteam();
    }

    @NonNull
    public static AppDetailsDirections.ActionFreeTrialFragmentToPaymentFragment actionFreeTrialFragmentToPaymentFragment() {
        // This factory also delegates to AppDetailsDirections and adds no arguments or defaults of
        // its own.
        return new AppDetailsDirections.ActionFreeTrialFragmentToPaymentFragment();
    }

    /**
     * Mutable builder for the detailsPageFragment2 action, with three String arguments and three
     * boolean ones, each optional and each defaulted in getArguments.
     */
    public static class ActionMylistToDetailsPageFragment2 implements NavDirections {
        /**
         * Raw map from argument key to boxed value; only the setters below write it, and a missing
         * key means the default applies. The unchecked warnings on the setters come from putting
         * into this raw map.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Ignores its int argument and delegates to the private constructor, so the object it
         * builds starts with the same empty map as the one from the factory.
         */
        public ActionMylistToDetailsPageFragment2(int unused) {
            this();
        }

        private ActionMylistToDetailsPageFragment2() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionMylistToDetailsPageFragment2 setContent(@NonNull String content) {
            // @NonNull is only an annotation and is not enforced when Java code runs, so a null
            // would otherwise reach the map; this check throws IllegalArgumentException first,
            // which means a value stored under content is never null.
            if (content == null) {
                throw new IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.");
            }
            // put replaces any earlier value, so when a setter is called twice the last call wins.
            this.arguments.put("content", content);
            // Returning this lets calls chain, for example
            // actionMylistToDetailsPageFragment2().setContent(c).setIsMovie(true).
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionMylistToDetailsPageFragment2 setTypeId(@NonNull String typeId) {
            if (typeId == null) {
                throw new IllegalArgumentException("Argument \"typeId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("typeId", typeId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionMylistToDetailsPageFragment2 setIsMovie(boolean isMovie) {
            // The key is is_movie, not the setter's name, and the keys in this file mix snake and
            // camel case; each must match, character for character, the key the destination reads.
            this.arguments.put("is_movie", isMovie);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionMylistToDetailsPageFragment2 setPageId(@NonNull String pageId) {
            if (pageId == null) {
                throw new IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("pageId", pageId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionMylistToDetailsPageFragment2 setIsGame(boolean isGame) {
            this.arguments.put("is_game", isGame);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionMylistToDetailsPageFragment2 setIsShorts(boolean isShorts) {
            // The value is autoboxed to Boolean, which is the type the cast in getArguments and in
            // getIsShorts expects.
            this.arguments.put("isShorts", isShorts);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is made on every call, so editing a returned bundle never changes this
            // builder or bundles built earlier. For example, after only setIsMovie(true) the
            // bundle holds content "none", typeId "nothing", is_movie true, pageId "0", is_game
            // false and isShorts false.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("content")) {
                String content = (String) this.arguments.get("content");
                __outBundle.putString("content", content);
            } else {
                // Unset content becomes "none" in the bundle, which differs from what getContent
                // returns for the same state.
                __outBundle.putString("content", "none");
            }
            if (this.arguments.containsKey("typeId")) {
                String typeId = (String) this.arguments.get("typeId");
                __outBundle.putString("typeId", typeId);
            } else {
                __outBundle.putString("typeId", "nothing");
            }
            if (this.arguments.containsKey("is_movie")) {
                // The cast unboxes without error because setIsMovie is the only writer of this key
                // and it always stores a Boolean.
                boolean isMovie = (Boolean) this.arguments.get("is_movie");
                __outBundle.putBoolean("is_movie", isMovie);
            } else {
                __outBundle.putBoolean("is_movie", false);
            }
            if (this.arguments.containsKey("pageId")) {
                String pageId = (String) this.arguments.get("pageId");
                __outBundle.putString("pageId", pageId);
            } else {
                // pageId defaults to the string "0", not to an integer, since this argument is
                // typed String throughout.
                __outBundle.putString("pageId", "0");
            }
            if (this.arguments.containsKey("is_game")) {
                boolean isGame = (Boolean) this.arguments.get("is_game");
                __outBundle.putBoolean("is_game", isGame);
            } else {
                __outBundle.putBoolean("is_game", false);
            }
            if (this.arguments.containsKey("isShorts")) {
                boolean isShorts = (Boolean) this.arguments.get("isShorts");
                __outBundle.putBoolean("isShorts", isShorts);
            } else {
                __outBundle.putBoolean("isShorts", false);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // The id is a constant, so every instance of this class reports the same action id
            // whatever its arguments hold.
            return R.id.action_mylist_to_detailsPageFragment2;
        }

        /**
         * The String getters read only the map, so they return only values passed to a setter.
         * The boolean getters fall back to the defaults that getArguments supplies.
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
            // Falls back to false, the same default getArguments writes, so this getter and the
            // bundle agree whether or not the key was set.
            return arguments.containsKey("is_movie") ? (Boolean) arguments.get("is_movie") : false;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getPageId() {
            return (String) arguments.get("pageId");
        }

        @SuppressWarnings("unchecked")
        public boolean getIsGame() {
            return arguments.containsKey("is_game") ? (Boolean) arguments.get("is_game") : false;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsShorts() {
            return arguments.containsKey("isShorts") ? (Boolean) arguments.get("isShorts") : false;
        }

        @Override
        public boolean equals(Object object) {
            // Identity short-circuits before any map lookups are done.
            if (this == object) {
                return true;
            }
            // getClass rather than instanceof keeps this symmetric: an instance of any other
            // class, subclass included, is never equal.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionMylistToDetailsPageFragment2 that = (ActionMylistToDetailsPageFragment2) object;
            // Key presence is compared before the values, so one builder given setContent
            // explicitly and another left unset differ even when both would produce the same
            // bundle.
            if (arguments.containsKey("content") != that.arguments.containsKey("content")) {
                return false;
            }
            // Null-safe comparison; getContent returns null only when content was never set,
            // because setContent rejects null.
            if (getContent() != null ? !getContent().equals(that.getContent()) : that.getContent() != null) {
                return false;
            }
            if (arguments.containsKey("typeId") != that.arguments.containsKey("typeId")) {
                return false;
            }
            if (getTypeId() != null ? !getTypeId().equals(that.getTypeId()) : that.getTypeId() != null) {
                return false;
            }
            if (arguments.containsKey("is_movie") != that.arguments.containsKey("is_movie")) {
                return false;
            }
            // The boolean getters fold a missing key into false, which is why the presence check
            // above is needed to tell set-to-false from unset.
            if (getIsMovie() != that.getIsMovie()) {
                return false;
            }
            if (arguments.containsKey("pageId") != that.arguments.containsKey("pageId")) {
                return false;
            }
            if (getPageId() != null ? !getPageId().equals(that.getPageId()) : that.getPageId() != null) {
                return false;
            }
            if (arguments.containsKey("is_game") != that.arguments.containsKey("is_game")) {
                return false;
            }
            if (getIsGame() != that.getIsGame()) {
                return false;
            }
            if (arguments.containsKey("isShorts") != that.arguments.containsKey("isShorts")) {
                return false;
            }
            if (getIsShorts() != that.getIsShorts()) {
                return false;
            }
            // Same-class instances share one constant id, so this check never decides the result
            // for them.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Starts at 1 and folds each field in as result = 31 * result + part, with int
            // arithmetic that wraps on overflow. Key presence is left out, which still keeps
            // objects that equals accepts at the same hash, since equal objects have equal values.
            int result = 1;
            // An unset String contributes 0, and a set one contributes String.hashCode.
            result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
            result = 31 * result + (getTypeId() != null ? getTypeId().hashCode() : 0);
            // Booleans contribute 1 or 0; an unset is_movie counts as false here, through the
            // getter.
            result = 31 * result + (getIsMovie() ? 1 : 0);
            result = 31 * result + (getPageId() != null ? getPageId().hashCode() : 0);
            result = 31 * result + (getIsGame() ? 1 : 0);
            result = 31 * result + (getIsShorts() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Built from the getters, so a String argument that was never set prints as null,
            // while an unset boolean prints its default.
            return "ActionMylistToDetailsPageFragment2(actionId=" + getActionId() + "){"
                    + "content=" + getContent()
                    + ", typeId=" + getTypeId()
                    + ", isMovie=" + getIsMovie()
                    + ", pageId=" + getPageId()
                    + ", isGame=" + getIsGame()
                    + ", isShorts=" + getIsShorts()
                    + "}";
        }
    }

    /**
     * Mutable builder for the detailsFragment action. Its typeId is an int, unlike the String
     * typeId of the previous builder, and its content default is "nothing" rather than "none".
     */
    public static class ActionMylistToDetailsFragment implements NavDirections {
        /**
         * Same role as the other builders' maps: keys are written only by the setters, and an
         * absent key means the default from getArguments.
         */
        private final HashMap arguments = new HashMap();

        /**
         * The int argument is ignored, and the state matches that of a builder from the factory.
         */
        public ActionMylistToDetailsFragment(int unused) {
            this();
        }

        private ActionMylistToDetailsFragment() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionMylistToDetailsFragment setContent(@NonNull String content) {
            // Rejects null at runtime even though the parameter is annotated @NonNull, so the
            // stored content is never null.
            if (content == null) {
                throw new IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("content", content);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionMylistToDetailsFragment setTypeId(int typeId) {
            // The int is boxed to Integer, which matches the Integer casts in getArguments and
            // getTypeId.
            this.arguments.put("typeId", typeId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionMylistToDetailsFragment setIsMovie(boolean isMovie) {
            this.arguments.put("is_movie", isMovie);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionMylistToDetailsFragment setPageId(@NonNull String pageId) {
            // Same runtime null rejection as setContent, so a stored pageId is never null.
            if (pageId == null) {
                throw new IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("pageId", pageId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // New bundle per call; with nothing set it holds content "nothing", typeId 1, is_movie
            // false and pageId "0".
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("content")) {
                String content = (String) this.arguments.get("content");
                __outBundle.putString("content", content);
            } else {
                __outBundle.putString("content", "nothing");
            }
            if (this.arguments.containsKey("typeId")) {
                int typeId = (Integer) this.arguments.get("typeId");
                __outBundle.putInt("typeId", typeId);
            } else {
                // The numeric default 1 here matches the fallback in getTypeId.
                __outBundle.putInt("typeId", 1);
            }
            if (this.arguments.containsKey("is_movie")) {
                boolean isMovie = (Boolean) this.arguments.get("is_movie");
                __outBundle.putBoolean("is_movie", isMovie);
            } else {
                __outBundle.putBoolean("is_movie", false);
            }
            if (this.arguments.containsKey("pageId")) {
                String pageId = (String) this.arguments.get("pageId");
                __outBundle.putString("pageId", pageId);
            } else {
                __outBundle.putString("pageId", "0");
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_mylist_to_detailsFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getContent() {
            return (String) arguments.get("content");
        }

        @SuppressWarnings("unchecked")
        public int getTypeId() {
            // Returns 1 when unset, so this getter, unlike the String getters of this class,
            // reflects the bundle default.
            return arguments.containsKey("typeId") ? (Integer) arguments.get("typeId") : 1;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsMovie() {
            return arguments.containsKey("is_movie") ? (Boolean) arguments.get("is_movie") : false;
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
            ActionMylistToDetailsFragment that = (ActionMylistToDetailsFragment) object;
            if (arguments.containsKey("content") != that.arguments.containsKey("content")) {
                return false;
            }
            if (getContent() != null ? !getContent().equals(that.getContent()) : that.getContent() != null) {
                return false;
            }
            // Presence is still compared, so an explicit setTypeId(1) is not equal to an unset
            // typeId even though both give 1 in the bundle.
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

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
            // The int is added directly. With nothing set the running value goes 1, then 31
            // (content 0), then 962 (typeId 1), then 29822 (is_movie 0), then 924482 (pageId 0),
            // and ends at 924482 * 31 + actionId.
            result = 31 * result + getTypeId();
            result = 31 * result + (getIsMovie() ? 1 : 0);
            result = 31 * result + (getPageId() != null ? getPageId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // An unset content or pageId prints as null; typeId and isMovie print their defaults.
            return "ActionMylistToDetailsFragment(actionId=" + getActionId() + "){"
                    + "content=" + getContent()
                    + ", typeId=" + getTypeId()
                    + ", isMovie=" + getIsMovie()
                    + ", pageId=" + getPageId()
                    + "}";
        }
    }

    /**
     * Builder for the livetvFragment action, with one optional int, tabPos, which defaults to 2.
     */
    public static class ActionMylistToLivetvFragment implements NavDirections {
        /**
         * Holds at most one key, tabPos, and only setTabPos writes it.
         */
        private final HashMap arguments = new HashMap();

        /**
         * The argument is ignored, and the builder starts with tabPos unset.
         */
        public ActionMylistToLivetvFragment(int unused) {
            this();
        }

        private ActionMylistToLivetvFragment() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionMylistToLivetvFragment setTabPos(int tabPos) {
            // Any int is accepted as is; no range is checked here.
            this.arguments.put("tabPos", tabPos);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("tabPos")) {
                int tabPos = (Integer) this.arguments.get("tabPos");
                __outBundle.putInt("tabPos", tabPos);
            } else {
                // An unset tabPos is sent as 2, the same value getTabPos returns.
                __outBundle.putInt("tabPos", 2);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_mylist_to_livetvFragment;
        }

        @SuppressWarnings("unchecked")
        public int getTabPos() {
            // Falls back to 2, so reading the value and building the bundle always agree.
            return arguments.containsKey("tabPos") ? (Integer) arguments.get("tabPos") : 2;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionMylistToLivetvFragment that = (ActionMylistToLivetvFragment) object;
            // Distinguishes an explicit setTabPos(2) from an unset tabPos, although their bundles
            // are identical.
            if (arguments.containsKey("tabPos") != that.arguments.containsKey("tabPos")) {
                return false;
            }
            if (getTabPos() != that.getTabPos()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With tabPos 2 this gives 31 * 1 + 2 = 33, and the result is 33 * 31 + actionId, that
            // is 1023 + actionId.
            result = 31 * result + getTabPos();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // tabPos prints through the getter, so an unset value shows as 2.
            return "ActionMylistToLivetvFragment(actionId=" + getActionId() + "){"
                    + "tabPos=" + getTabPos()
                    + "}";
        }
    }

    /**
     * Builder for the filterByLanguageFragment action, with five String arguments that default to
     * "none" and five booleans. hadBack is the only boolean whose default is true.
     */
    public static class ActionMylistToFilterByLanguageFragment implements NavDirections {
        /**
         * Holds up to ten keys, each written only by its setter.
         */
        private final HashMap arguments = new HashMap();

        /**
         * The argument is ignored, and every key starts unset.
         */
        public ActionMylistToFilterByLanguageFragment(int unused) {
            this();
        }

        private ActionMylistToFilterByLanguageFragment() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionMylistToFilterByLanguageFragment setPage(@NonNull String page) {
            // Same runtime null check as the other String setters, so the map holds no null for
            // page.
            if (page == null) {
                throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("page", page);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionMylistToFilterByLanguageFragment setMoreQuery(@NonNull String moreQuery) {
            // Rejects null, so moreQuery is either absent or a non-null String.
            if (moreQuery == null) {
                throw new IllegalArgumentException("Argument \"moreQuery\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("moreQuery", moreQuery);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionMylistToFilterByLanguageFragment setName(@NonNull String name) {
            // Rejects null before storing name.
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("name", name);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionMylistToFilterByLanguageFragment setProviderId(@NonNull String providerId) {
            // Rejects null before storing providerId.
            if (providerId == null) {
                throw new IllegalArgumentException("Argument \"providerId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("providerId", providerId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionMylistToFilterByLanguageFragment setTypeId(@NonNull String typeId) {
            // This typeId is a String, unlike the int typeId of the detailsFragment builder; null
            // is rejected.
            if (typeId == null) {
                throw new IllegalArgumentException("Argument \"typeId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("typeId", typeId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionMylistToFilterByLanguageFragment setIsSearch(boolean isSearch) {
            this.arguments.put("isSearch", isSearch);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionMylistToFilterByLanguageFragment setHadBack(boolean hadBack) {
            // Setting false matters here because the default is true, so leaving hadBack unset
            // sends true.
            this.arguments.put("hadBack", hadBack);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionMylistToFilterByLanguageFragment setIsNav(boolean isNav) {
            // Stored under is_nav in snake case, unlike the camel case isSearch and hadBack keys
            // beside it.
            this.arguments.put("is_nav", isNav);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionMylistToFilterByLanguageFragment setIsShots(boolean isShots) {
            // The key is spelled isShots, as is the setter name; the destination must read this
            // exact spelling.
            this.arguments.put("isShots", isShots);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionMylistToFilterByLanguageFragment setIsSports(boolean isSports) {
            // Stored under is_sports in snake case.
            this.arguments.put("is_sports", isSports);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Fresh bundle per call. With nothing set, all five Strings are "none", hadBack is
            // true, and isSearch, is_nav, isShots and is_sports are false.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("page")) {
                String page = (String) this.arguments.get("page");
                __outBundle.putString("page", page);
            } else {
                // Each of the five String keys in this method falls back to "none" when its setter
                // was not called.
                __outBundle.putString("page", "none");
            }
            if (this.arguments.containsKey("moreQuery")) {
                String moreQuery = (String) this.arguments.get("moreQuery");
                __outBundle.putString("moreQuery", moreQuery);
            } else {
                __outBundle.putString("moreQuery", "none");
            }
            if (this.arguments.containsKey("name")) {
                String name = (String) this.arguments.get("name");
                __outBundle.putString("name", name);
            } else {
                __outBundle.putString("name", "none");
            }
            if (this.arguments.containsKey("providerId")) {
                String providerId = (String) this.arguments.get("providerId");
                __outBundle.putString("providerId", providerId);
            } else {
                __outBundle.putString("providerId", "none");
            }
            if (this.arguments.containsKey("typeId")) {
                String typeId = (String) this.arguments.get("typeId");
                __outBundle.putString("typeId", typeId);
            } else {
                __outBundle.putString("typeId", "none");
            }
            if (this.arguments.containsKey("isSearch")) {
                boolean isSearch = (Boolean) this.arguments.get("isSearch");
                __outBundle.putBoolean("isSearch", isSearch);
            } else {
                __outBundle.putBoolean("isSearch", false);
            }
            if (this.arguments.containsKey("hadBack")) {
                boolean hadBack = (Boolean) this.arguments.get("hadBack");
                __outBundle.putBoolean("hadBack", hadBack);
            } else {
                // The only default true in this file; every other boolean default is false.
                __outBundle.putBoolean("hadBack", true);
            }
            if (this.arguments.containsKey("is_nav")) {
                boolean isNav = (Boolean) this.arguments.get("is_nav");
                __outBundle.putBoolean("is_nav", isNav);
            } else {
                __outBundle.putBoolean("is_nav", false);
            }
            if (this.arguments.containsKey("isShots")) {
                boolean isShots = (Boolean) this.arguments.get("isShots");
                __outBundle.putBoolean("isShots", isShots);
            } else {
                __outBundle.putBoolean("isShots", false);
            }
            if (this.arguments.containsKey("is_sports")) {
                boolean isSports = (Boolean) this.arguments.get("is_sports");
                __outBundle.putBoolean("is_sports", isSports);
            } else {
                __outBundle.putBoolean("is_sports", false);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_mylist_to_filterByLanguageFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getPage() {
            // Returns null when page was never set; the bundle's "none" default is not applied
            // here.
            return (String) arguments.get("page");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getMoreQuery() {
            return (String) arguments.get("moreQuery");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getName() {
            return (String) arguments.get("name");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getProviderId() {
            return (String) arguments.get("providerId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTypeId() {
            return (String) arguments.get("typeId");
        }

        @SuppressWarnings("unchecked")
        public boolean getIsSearch() {
            return arguments.containsKey("isSearch") ? (Boolean) arguments.get("isSearch") : false;
        }

        @SuppressWarnings("unchecked")
        public boolean getHadBack() {
            // Falls back to true, the same as the bundle default.
            return arguments.containsKey("hadBack") ? (Boolean) arguments.get("hadBack") : true;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsNav() {
            return arguments.containsKey("is_nav") ? (Boolean) arguments.get("is_nav") : false;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsShots() {
            return arguments.containsKey("isShots") ? (Boolean) arguments.get("isShots") : false;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsSports() {
            return arguments.containsKey("is_sports") ? (Boolean) arguments.get("is_sports") : false;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionMylistToFilterByLanguageFragment that = (ActionMylistToFilterByLanguageFragment) object;
            // For each key, presence is checked and then the value, in the same order the
            // arguments are declared; the first mismatch returns false.
            if (arguments.containsKey("page") != that.arguments.containsKey("page")) {
                return false;
            }
            if (getPage() != null ? !getPage().equals(that.getPage()) : that.getPage() != null) {
                return false;
            }
            if (arguments.containsKey("moreQuery") != that.arguments.containsKey("moreQuery")) {
                return false;
            }
            if (getMoreQuery() != null ? !getMoreQuery().equals(that.getMoreQuery()) : that.getMoreQuery() != null) {
                return false;
            }
            if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
                return false;
            }
            if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
                return false;
            }
            if (arguments.containsKey("providerId") != that.arguments.containsKey("providerId")) {
                return false;
            }
            if (getProviderId() != null ? !getProviderId().equals(that.getProviderId()) : that.getProviderId() != null) {
                return false;
            }
            if (arguments.containsKey("typeId") != that.arguments.containsKey("typeId")) {
                return false;
            }
            if (getTypeId() != null ? !getTypeId().equals(that.getTypeId()) : that.getTypeId() != null) {
                return false;
            }
            if (arguments.containsKey("isSearch") != that.arguments.containsKey("isSearch")) {
                return false;
            }
            if (getIsSearch() != that.getIsSearch()) {
                return false;
            }
            if (arguments.containsKey("hadBack") != that.arguments.containsKey("hadBack")) {
                return false;
            }
            // Because the getter defaults to true, two builders that both leave hadBack unset
            // compare equal here.
            if (getHadBack() != that.getHadBack()) {
                return false;
            }
            if (arguments.containsKey("is_nav") != that.arguments.containsKey("is_nav")) {
                return false;
            }
            if (getIsNav() != that.getIsNav()) {
                return false;
            }
            if (arguments.containsKey("isShots") != that.arguments.containsKey("isShots")) {
                return false;
            }
            if (getIsShots() != that.getIsShots()) {
                return false;
            }
            if (arguments.containsKey("is_sports") != that.arguments.containsKey("is_sports")) {
                return false;
            }
            if (getIsSports() != that.getIsSports()) {
                return false;
            }
            // The action id is constant for this class, so instances that reach this point always
            // pass it.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the ten values in declaration order and then the action id; reordering these
            // lines changes the hash but not equality.
            int result = 1;
            result = 31 * result + (getPage() != null ? getPage().hashCode() : 0);
            result = 31 * result + (getMoreQuery() != null ? getMoreQuery().hashCode() : 0);
            result = 31 * result + (getName() != null ? getName().hashCode() : 0);
            result = 31 * result + (getProviderId() != null ? getProviderId().hashCode() : 0);
            result = 31 * result + (getTypeId() != null ? getTypeId().hashCode() : 0);
            result = 31 * result + (getIsSearch() ? 1 : 0);
            // An unset hadBack contributes 1, not 0, because the getter defaults to true.
            result = 31 * result + (getHadBack() ? 1 : 0);
            result = 31 * result + (getIsNav() ? 1 : 0);
            result = 31 * result + (getIsShots() ? 1 : 0);
            result = 31 * result + (getIsSports() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The String values print as null when unset; the booleans print their defaults,
            // including hadBack true.
            return "ActionMylistToFilterByLanguageFragment(actionId=" + getActionId() + "){"
                    + "page=" + getPage()
                    + ", moreQuery=" + getMoreQuery()
                    + ", name=" + getName()
                    + ", providerId=" + getProviderId()
                    + ", typeId=" + getTypeId()
                    + ", isSearch=" + getIsSearch()
                    + ", hadBack=" + getHadBack()
                    + ", isNav=" + getIsNav()
                    + ", isShots=" + getIsShots()
                    + ", isSports=" + getIsSports()
                    + "}";
        }
    }

    /**
     * Builder for the podcastsFragment action, with a single optional boolean that defaults to
     * false.
     */
    public static class ActionMylistToPodcastsFragment implements NavDirections {
        /**
         * Holds at most the is_header key, which only setIsHeader writes.
         */
        private final HashMap arguments = new HashMap();

        /**
         * The int argument is ignored, and is_header starts unset.
         */
        public ActionMylistToPodcastsFragment(int unused) {
            this();
        }

        private ActionMylistToPodcastsFragment() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionMylistToPodcastsFragment setIsHeader(boolean isHeader) {
            // Stored under is_header; the destination must read that key.
            this.arguments.put("is_header", isHeader);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("is_header")) {
                boolean isHeader = (Boolean) this.arguments.get("is_header");
                __outBundle.putBoolean("is_header", isHeader);
            } else {
                // An unset is_header is sent as false.
                __outBundle.putBoolean("is_header", false);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_mylist_to_podcastsFragment;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsHeader() {
            // Falls back to false, the same as the bundle default.
            return arguments.containsKey("is_header") ? (Boolean) arguments.get("is_header") : false;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionMylistToPodcastsFragment that = (ActionMylistToPodcastsFragment) object;
            // An explicit setIsHeader(false) is not equal to an unset is_header, even though the
            // two bundles match.
            if (arguments.containsKey("is_header") != that.arguments.containsKey("is_header")) {
                return false;
            }
            if (getIsHeader() != that.getIsHeader()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The boolean adds 1 or 0. With it unset, the result is 31 * 31 + actionId = 961 +
            // actionId.
            result = 31 * result + (getIsHeader() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMylistToPodcastsFragment(actionId=" + getActionId() + "){"
                    + "isHeader=" + getIsHeader()
                    + "}";
        }
    }

    /**
     * Same shape and tabPos default of 2 as the livetvFragment builder, but with its own action
     * id, livetvFragment_steam.
     */
    public static class ActionMylistToLivetvFragmentSteam implements NavDirections {
        /**
         * Holds at most the tabPos key, which only setTabPos writes.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Ignores the int and leaves tabPos unset.
         */
        public ActionMylistToLivetvFragmentSteam(int unused) {
            this();
        }

        private ActionMylistToLivetvFragmentSteam() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionMylistToLivetvFragmentSteam setTabPos(int tabPos) {
            // No range check; any int is stored.
            this.arguments.put("tabPos", tabPos);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("tabPos")) {
                int tabPos = (Integer) this.arguments.get("tabPos");
                __outBundle.putInt("tabPos", tabPos);
            } else {
                // The default of 2 matches getTabPos.
                __outBundle.putInt("tabPos", 2);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // This id is the only thing that separates this builder's output from the
            // livetvFragment builder's.
            return R.id.action_mylist_to_livetvFragment_steam;
        }

        @SuppressWarnings("unchecked")
        public int getTabPos() {
            return arguments.containsKey("tabPos") ? (Integer) arguments.get("tabPos") : 2;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // getClass equality means an instance of this class never equals a livetvFragment
            // builder, even with the same tabPos.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionMylistToLivetvFragmentSteam that = (ActionMylistToLivetvFragmentSteam) object;
            // Explicit and defaulted tabPos values differ here, just as in the livetvFragment
            // builder.
            if (arguments.containsKey("tabPos") != that.arguments.containsKey("tabPos")) {
                return false;
            }
            if (getTabPos() != that.getTabPos()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For tabPos 2 this gives 33, and the result is 1023 plus this class's action id, so
            // it matches the livetvFragment hash only if the two ids are equal.
            result = 31 * result + getTabPos();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // tabPos prints its default of 2 when unset.
            return "ActionMylistToLivetvFragmentSteam(actionId=" + getActionId() + "){"
                    + "tabPos=" + getTabPos()
                    + "}";
        }
    }
}
