/*
 * Builds the navigation directions that leave the downloaded-video screen: each static factory
 * returns a NavDirections whose getActionId names an action from R.id and whose getArguments
 * supplies the Bundle handed to the destination. Actions without arguments use
 * ActionOnlyNavDirections, two shared actions return types nested in AppDetailsDirections, and the
 * rest return the nested classes declared below. Each nested class keeps only the values its
 * chained setters were given in a private raw HashMap, and getArguments copies those values and
 * fills every missing key with a fixed default. A caller creates an instance, applies any setters,
 * then hands it to navigation; the map is read only when getArguments, the getters, equals,
 * hashCode or toString run.
 */
package cyvodor.mobile.in.view.mydownload;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import cyvodor.mobile.in.AppDetailsDirections;
import cyvodor.mobile.in.R;

/**
 * Serves only as a holder of static factories, one per outgoing action; each call returns a new
 * object, so setters applied to one result never affect another.
 */
public class MyDownloadedVideoFragmentDirections {
  /**
   * Private, so the holder itself is never instantiated and callers go through the static methods.
   */
  private MyDownloadedVideoFragmentDirections() {
  }

  @NonNull
  public static ActionDownloadedVideoToLivetvFragment actionDownloadedVideoToLivetvFragment(
      ) {
    // The new instance starts with an empty map, so a caller that sets nothing navigates with
    // tabPos 2.
    return new ActionDownloadedVideoToLivetvFragment();
  }

  /**
   * Same argument shape as the previous factory but bound to the action id
   * action_downloadedVideo_to_livetvFragment_steam; the two are separate classes, so equals never
   * matches one against the other.
   */
  @NonNull
  public static ActionDownloadedVideoToLivetvFragmentSteam actionDownloadedVideoToLivetvFragmentSteam(
      ) {
    return new ActionDownloadedVideoToLivetvFragmentSteam();
  }

  @NonNull
  public static NavDirections actionDownloadedVideoToDashboardFragment() {
    // ActionOnlyNavDirections carries just the action id and an empty Bundle, so this destination
    // and the next two of this kind receive no arguments from this screen.
    return new ActionOnlyNavDirections(R.id.action_downloadedVideo_to_dashboardFragment);
  }

  @NonNull
  public static NavDirections actionDownloadedVideoToTabSportsFragment() {
    return new ActionOnlyNavDirections(R.id.action_downloadedVideo_to_tabSportsFragment);
  }

  @NonNull
  public static NavDirections actionDownloadedVideoToChatMenuFragment() {
    return new ActionOnlyNavDirections(R.id.action_downloadedVideo_to_chatMenuFragment);
  }

  @NonNull
  public static ActionDownloadedVideoToPodcastsFragment actionDownloadedVideoToPodcastsFragment(
      ) {
    // Left unset, is_header reaches the destination as false.
    return new ActionDownloadedVideoToPodcastsFragment();
  }

  @NonNull
  public static NavDirections actionDownloadedVideoToMoreBottomFragment() {
    return new ActionOnlyNavDirections(R.id.action_downloadedVideo_to_moreBottomFragment);
  }

  /**
   * Until setters change them, the Bundle of this action carries content "nothing", typeId 1,
   * is_movie false and pageId "0".
   */
  @NonNull
  public static ActionDownloadedVideoToDetailsFragment actionDownloadedVideoToDetailsFragment() {
    return new ActionDownloadedVideoToDetailsFragment();
  }

  /**
   * Not interchangeable with the details action above: here typeId is a String defaulting to
   * "nothing" and content defaults to "none".
   */
  @NonNull
  public static ActionDownloadedVideoToDetailsPageFragment2 actionDownloadedVideoToDetailsPageFragment2(
      ) {
    return new ActionDownloadedVideoToDetailsPageFragment2();
  }

  /**
   * Ten optional arguments, five Strings defaulting to "none" and five booleans; setters can be
   * chained on the returned object before navigating.
   */
  @NonNull
  public static ActionDownloadedVideoToFilterByLanguageFragment actionDownloadedVideoToFilterByLanguageFragment(
      ) {
    return new ActionDownloadedVideoToFilterByLanguageFragment();
  }

  @NonNull
  public static AppDetailsDirections.ActionFreeTrialFragmentToPaymentFragment actionFreeTrialFragmentToPaymentFragment(
      ) {
    // Returns a type nested in AppDetailsDirections, so its action id and argument handling are
    // defined there; the next factory does the same.
    return new AppDetailsDirections.ActionFreeTrialFragmentToPaymentFragment();
  }

  @NonNull
  public static AppDetailsDirections.ActionGlobalCreateChannelFragment actionGlobalCreateChannelFragment(
      ) {
    return new AppDetailsDirections.ActionGlobalCreateChannelFragment();
  }

  /**
   * Directions for the live-TV action carrying one int argument, tabPos, which falls back to 2
   * when setTabPos is never called.
   */
  public static class ActionDownloadedVideoToLivetvFragment implements NavDirections {
    /**
     * Holds only arguments that were set explicitly, keyed by their Bundle names; whether a key is
     * present, not just its value, decides equals. Raw type, so every getter casts the stored
     * Object back.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private; instances come only from the outer factory method.
     */
    private ActionDownloadedVideoToLivetvFragment() {
    }

    /**
     * Boxes the value as an Integer and returns this so calls chain; calling it again replaces the
     * earlier value. No range is checked, so negative positions are stored as given.
     */
    @SuppressWarnings("unchecked")

    @NonNull
    public ActionDownloadedVideoToLivetvFragment setTabPos(int tabPos) {
      this.arguments.put("tabPos", tabPos);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Defaults go only into the returned Bundle and the arguments map is left as it was, so
      // the map holds only what setTabPos stored. A fresh instance yields a Bundle with tabPos 2.
      Bundle __outBundle = new Bundle();

      if (arguments.containsKey("tabPos")) {
        int tabPos = (int) arguments.get("tabPos");
        __outBundle.putInt("tabPos", tabPos);
      } else {
        __outBundle.putInt("tabPos", 2);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // A constant per class, so two instances of the same class always agree on it.
      return R.id.action_downloadedVideo_to_livetvFragment;
    }

    @SuppressWarnings("unchecked")
    public int getTabPos() {
      // Mirrors the Bundle default, returning 2 when the key is absent; the cast unboxes the
      // Integer stored by setTabPos.
      return arguments.containsKey("tabPos") ? (int) arguments.get("tabPos") : 2;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses getClass rather than instanceof, so an object of any other class, including the Steam
      // variant with the same argument, never compares equal.
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      ActionDownloadedVideoToLivetvFragment that = (ActionDownloadedVideoToLivetvFragment) object;
      // Presence is compared before value: an instance given setTabPos(2) and a fresh one both
      // report tabPos 2 and produce identical Bundles, yet are unequal because only one map
      // contains the key.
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
      // Built from getter values, so the two instances just described share a hash code, which
      // equals allows. With tabPos 2 the result is 31*(31+2)+actionId, that is 1023+actionId,
      // wrapping silently on int overflow.
      result = 31 * result + getTabPos();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the getter value, so an unset tabPos shows as 2 and the text cannot tell an
      // explicit 2 from the default.
      return "ActionDownloadedVideoToLivetvFragment(actionId=" + getActionId() + "){"
          + "tabPos=" + getTabPos()
          + "}";
    }
    }

  /**
   * Matches the live-TV class above in argument, default, equality and hashing; only the class
   * name and action id differ.
   */
  public static class ActionDownloadedVideoToLivetvFragmentSteam implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDownloadedVideoToLivetvFragmentSteam() {
    }

    @SuppressWarnings("unchecked")

    @NonNull
    public ActionDownloadedVideoToLivetvFragmentSteam setTabPos(int tabPos) {
      this.arguments.put("tabPos", tabPos);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();

      if (arguments.containsKey("tabPos")) {
        int tabPos = (int) arguments.get("tabPos");
        __outBundle.putInt("tabPos", tabPos);
      } else {
        __outBundle.putInt("tabPos", 2);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // This is the only value separating it from the previous class; both send tabPos under the
      // same key.
      return R.id.action_downloadedVideo_to_livetvFragment_steam;
    }

    @SuppressWarnings("unchecked")
    public int getTabPos() {
      return arguments.containsKey("tabPos") ? (int) arguments.get("tabPos") : 2;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      ActionDownloadedVideoToLivetvFragmentSteam that = (ActionDownloadedVideoToLivetvFragmentSteam) object;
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
      result = 31 * result + getTabPos();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDownloadedVideoToLivetvFragmentSteam(actionId=" + getActionId() + "){"
          + "tabPos=" + getTabPos()
          + "}";
    }
    }

  /**
   * Directions for the podcasts action with a single boolean, stored and sent under the underscore
   * key is_header rather than the Java name isHeader.
   */
  public static class ActionDownloadedVideoToPodcastsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDownloadedVideoToPodcastsFragment() {
    }

    @SuppressWarnings("unchecked")

    @NonNull
    public ActionDownloadedVideoToPodcastsFragment setIsHeader(boolean isHeader) {
      // The Bundle key is "is_header"; a destination reading "isHeader" would not find this value.
      this.arguments.put("is_header", isHeader);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();

      // Reads only the map; a missing key yields false, so the destination always finds is_header
      // in the Bundle.
      if (arguments.containsKey("is_header")) {
        boolean isHeader = (boolean) arguments.get("is_header");
        __outBundle.putBoolean("is_header", isHeader);
      } else {
        __outBundle.putBoolean("is_header", false);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_downloadedVideo_to_podcastsFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsHeader() {
      // Falls back to false when unset, the same default getArguments writes.
      return arguments.containsKey("is_header") ? (boolean) arguments.get("is_header") : false;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      ActionDownloadedVideoToPodcastsFragment that = (ActionDownloadedVideoToPodcastsFragment) object;
      // As in the other classes, setIsHeader(false) and no call at all give equal Bundles but
      // unequal objects.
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
      // A boolean contributes 1 or 0 and an unset flag counts as false, so an unset is_header
      // gives 31*(31+0)+actionId, that is 961+actionId.
      result = 31 * result + (getIsHeader() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDownloadedVideoToPodcastsFragment(actionId=" + getActionId() + "){"
          + "isHeader=" + getIsHeader()
          + "}";
    }
    }

  /**
   * These are the directions for the details action. All four arguments are optional, and any that
   * are not set stay out of the arguments map and receive their defaults in the Bundle.
   */
  public static class ActionDownloadedVideoToDetailsFragment implements NavDirections {
    /**
     * Keys are content, typeId, is_movie and pageId; content and pageId hold Strings, typeId an
     * Integer and is_movie a Boolean.
     */
    private final HashMap arguments = new HashMap();

    private ActionDownloadedVideoToDetailsFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull

    public ActionDownloadedVideoToDetailsFragment setContent(@NonNull String content) {
      // The @NonNull annotation is not enforced at run time, so null is rejected here with
      // IllegalArgumentException before reaching the map; the map therefore never holds a null for
      // this key.
      if (content == null) {
        throw new IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("content", content);
      return this;
    }

    @SuppressWarnings("unchecked")

    @NonNull
    public ActionDownloadedVideoToDetailsFragment setTypeId(int typeId) {
      // typeId is an int in this class and reaches the Bundle through putInt, while the other
      // details and filter actions send a String under the same key; a destination must read it
      // with the matching type.
      this.arguments.put("typeId", typeId);
      return this;
    }

    @SuppressWarnings("unchecked")

    @NonNull
    public ActionDownloadedVideoToDetailsFragment setIsMovie(boolean isMovie) {
      this.arguments.put("is_movie", isMovie);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull

    public ActionDownloadedVideoToDetailsFragment setPageId(@NonNull String pageId) {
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
      Bundle __outBundle = new Bundle();

      // Each argument is checked on its own, so setting only pageId still sends content "nothing",
      // typeId 1 and is_movie false alongside it.
      if (arguments.containsKey("content")) {
        String content = (String) arguments.get("content");
        __outBundle.putString("content", content);
      } else {
        __outBundle.putString("content", "nothing");
      }
      if (arguments.containsKey("typeId")) {
        int typeId = (int) arguments.get("typeId");
        __outBundle.putInt("typeId", typeId);
      } else {
        __outBundle.putInt("typeId", 1);
      }
      if (arguments.containsKey("is_movie")) {
        boolean isMovie = (boolean) arguments.get("is_movie");
        __outBundle.putBoolean("is_movie", isMovie);
      } else {
        __outBundle.putBoolean("is_movie", false);
      }
      if (arguments.containsKey("pageId")) {
        String pageId = (String) arguments.get("pageId");
        __outBundle.putString("pageId", pageId);
      } else {
        // The pageId default is the String "0", not a number.
        __outBundle.putString("pageId", "0");
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_downloadedVideo_to_detailsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getContent() {
      // Has no fallback, so it returns null when setContent was never called; the "nothing"
      // default exists only in the Bundle.
      return (String) arguments.get("content");
    }

    @SuppressWarnings("unchecked")
    public int getTypeId() {
      // The int and boolean getters do fall back, to 1 here and to false in getIsMovie, matching
      // the Bundle.
      return arguments.containsKey("typeId") ? (int) arguments.get("typeId") : 1;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsMovie() {
      return arguments.containsKey("is_movie") ? (boolean) arguments.get("is_movie") : false;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPageId() {
      // Likewise returns null when unset rather than "0".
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

      ActionDownloadedVideoToDetailsFragment that = (ActionDownloadedVideoToDetailsFragment) object;
      // Each argument is compared first by presence, then by value, returning at the first
      // difference; the action id comes last.
      if (arguments.containsKey("content") != that.arguments.containsKey("content")) {
        return false;
      }
      // Null-aware comparison: two instances that both lack content get null from getContent and
      // pass; the presence check above has already rejected a pair where only one has it.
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

    @Override
    public int hashCode() {
      int result = 1;
      // An unset String adds 0 like any null, a set one adds its String hash, and because each
      // step multiplies by 31 the result depends on the order of the five terms.
      result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
      result = 31 * result + getTypeId();
      result = 31 * result + (getIsMovie() ? 1 : 0);
      result = 31 * result + (getPageId() != null ? getPageId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset content and pageId print as null here even though the Bundle would carry "nothing"
      // and "0".
      return "ActionDownloadedVideoToDetailsFragment(actionId=" + getActionId() + "){"
          + "content=" + getContent()
          + ", typeId=" + getTypeId()
          + ", isMovie=" + getIsMovie()
          + ", pageId=" + getPageId()
          + "}";
    }
    }

  /**
   * These are the directions for the details-page action. Its six arguments are optional, and any
   * that are not set stay out of the arguments map and receive their defaults in the Bundle.
   */
  public static class ActionDownloadedVideoToDetailsPageFragment2 implements NavDirections {
    /**
     * Keys are content, typeId, is_movie, pageId, is_game and isShorts; content, typeId and pageId
     * hold Strings and the rest Booleans.
     */
    private final HashMap arguments = new HashMap();

    private ActionDownloadedVideoToDetailsPageFragment2() {
    }

    @SuppressWarnings("unchecked")
    @NonNull

    public ActionDownloadedVideoToDetailsPageFragment2 setContent(@NonNull String content) {
      if (content == null) {
        throw new IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("content", content);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull

    public ActionDownloadedVideoToDetailsPageFragment2 setTypeId(@NonNull String typeId) {
      // This typeId is a String, sent with putString under the same key for which the details
      // action sends an int.
      if (typeId == null) {
        throw new IllegalArgumentException("Argument \"typeId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("typeId", typeId);
      return this;
    }

    @SuppressWarnings("unchecked")

    @NonNull
    public ActionDownloadedVideoToDetailsPageFragment2 setIsMovie(boolean isMovie) {
      this.arguments.put("is_movie", isMovie);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull

    public ActionDownloadedVideoToDetailsPageFragment2 setPageId(@NonNull String pageId) {
      if (pageId == null) {
        throw new IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pageId", pageId);
      return this;
    }

    @SuppressWarnings("unchecked")

    @NonNull
    public ActionDownloadedVideoToDetailsPageFragment2 setIsGame(boolean isGame) {
      this.arguments.put("is_game", isGame);
      return this;
    }

    @SuppressWarnings("unchecked")

    @NonNull
    public ActionDownloadedVideoToDetailsPageFragment2 setIsShorts(boolean isShorts) {
      this.arguments.put("isShorts", isShorts);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();

      if (arguments.containsKey("content")) {
        String content = (String) arguments.get("content");
        __outBundle.putString("content", content);
      } else {
        // Defaults differ from the details action: content is "none" here versus "nothing" there,
        // and typeId is "nothing".
        __outBundle.putString("content", "none");
      }
      if (arguments.containsKey("typeId")) {
        String typeId = (String) arguments.get("typeId");
        __outBundle.putString("typeId", typeId);
      } else {
        __outBundle.putString("typeId", "nothing");
      }
      if (arguments.containsKey("is_movie")) {
        boolean isMovie = (boolean) arguments.get("is_movie");
        __outBundle.putBoolean("is_movie", isMovie);
      } else {
        __outBundle.putBoolean("is_movie", false);
      }
      if (arguments.containsKey("pageId")) {
        String pageId = (String) arguments.get("pageId");
        __outBundle.putString("pageId", pageId);
      } else {
        __outBundle.putString("pageId", "0");
      }
      if (arguments.containsKey("is_game")) {
        boolean isGame = (boolean) arguments.get("is_game");
        __outBundle.putBoolean("is_game", isGame);
      } else {
        __outBundle.putBoolean("is_game", false);
      }
      // Key styles are mixed within this Bundle: isShorts is camelCase while is_movie and is_game
      // use underscores, and the destination must use each exact string.
      if (arguments.containsKey("isShorts")) {
        boolean isShorts = (boolean) arguments.get("isShorts");
        __outBundle.putBoolean("isShorts", isShorts);
      } else {
        __outBundle.putBoolean("isShorts", false);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_downloadedVideo_to_detailsPageFragment2;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getContent() {
      // Returns null when unset, as getTypeId and getPageId do, while the three boolean getters
      // fall back to false.
      return (String) arguments.get("content");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTypeId() {
      return (String) arguments.get("typeId");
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

    @SuppressWarnings("unchecked")
    public boolean getIsGame() {
      return arguments.containsKey("is_game") ? (boolean) arguments.get("is_game") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShorts() {
      return arguments.containsKey("isShorts") ? (boolean) arguments.get("isShorts") : false;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      ActionDownloadedVideoToDetailsPageFragment2 that = (ActionDownloadedVideoToDetailsPageFragment2) object;
      if (arguments.containsKey("content") != that.arguments.containsKey("content")) {
        return false;
      }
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
      if (getActionId() != that.getActionId()) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For a fresh instance every term before the action id adds 0, so the result is 31 to the
      // seventh plus actionId; 31^7 is 27512614111, which wraps to 1742810335 in int arithmetic,
      // giving 1742810335+actionId.
      result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
      result = 31 * result + (getTypeId() != null ? getTypeId().hashCode() : 0);
      result = 31 * result + (getIsMovie() ? 1 : 0);
      result = 31 * result + (getPageId() != null ? getPageId().hashCode() : 0);
      result = 31 * result + (getIsGame() ? 1 : 0);
      result = 31 * result + (getIsShorts() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDownloadedVideoToDetailsPageFragment2(actionId=" + getActionId() + "){"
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
   * Directions for the filter-by-language action: five String arguments page, moreQuery, name,
   * providerId and typeId default to "none", and five booleans default to false except hadBack.
   */
  public static class ActionDownloadedVideoToFilterByLanguageFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDownloadedVideoToFilterByLanguageFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull

    public ActionDownloadedVideoToFilterByLanguageFragment setPage(@NonNull String page) {
      // Each String setter rejects null in the same way, so the map only ever holds non-null
      // Strings for these five keys.
      if (page == null) {
        throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("page", page);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull

    public ActionDownloadedVideoToFilterByLanguageFragment setMoreQuery(@NonNull String moreQuery) {
      if (moreQuery == null) {
        throw new IllegalArgumentException("Argument \"moreQuery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("moreQuery", moreQuery);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull

    public ActionDownloadedVideoToFilterByLanguageFragment setName(@NonNull String name) {
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull

    public ActionDownloadedVideoToFilterByLanguageFragment setProviderId(@NonNull String providerId) {
      if (providerId == null) {
        throw new IllegalArgumentException("Argument \"providerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("providerId", providerId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull

    public ActionDownloadedVideoToFilterByLanguageFragment setTypeId(@NonNull String typeId) {
      if (typeId == null) {
        throw new IllegalArgumentException("Argument \"typeId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("typeId", typeId);
      return this;
    }

    @SuppressWarnings("unchecked")

    @NonNull
    public ActionDownloadedVideoToFilterByLanguageFragment setIsSearch(boolean isSearch) {
      this.arguments.put("isSearch", isSearch);
      return this;
    }

    @SuppressWarnings("unchecked")

    @NonNull
    public ActionDownloadedVideoToFilterByLanguageFragment setHadBack(boolean hadBack) {
      this.arguments.put("hadBack", hadBack);
      return this;
    }

    @SuppressWarnings("unchecked")

    @NonNull
    public ActionDownloadedVideoToFilterByLanguageFragment setIsNav(boolean isNav) {
      // The key is is_nav with an underscore, like is_sports, while isSearch, hadBack and isShots
      // are camelCase.
      this.arguments.put("is_nav", isNav);
      return this;
    }

    @SuppressWarnings("unchecked")

    @NonNull
    public ActionDownloadedVideoToFilterByLanguageFragment setIsShots(boolean isShots) {
      this.arguments.put("isShots", isShots);
      return this;
    }

    @SuppressWarnings("unchecked")

    @NonNull
    public ActionDownloadedVideoToFilterByLanguageFragment setIsSports(boolean isSports) {
      this.arguments.put("is_sports", isSports);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();

      // Ten independent branches, each filling its own default, so a caller who sets only name
      // sends name plus nine defaults.
      if (arguments.containsKey("page")) {
        String page = (String) arguments.get("page");
        __outBundle.putString("page", page);
      } else {
        __outBundle.putString("page", "none");
      }
      if (arguments.containsKey("moreQuery")) {
        String moreQuery = (String) arguments.get("moreQuery");
        __outBundle.putString("moreQuery", moreQuery);
      } else {
        __outBundle.putString("moreQuery", "none");
      }
      if (arguments.containsKey("name")) {
        String name = (String) arguments.get("name");
        __outBundle.putString("name", name);
      } else {
        __outBundle.putString("name", "none");
      }
      if (arguments.containsKey("providerId")) {
        String providerId = (String) arguments.get("providerId");
        __outBundle.putString("providerId", providerId);
      } else {
        __outBundle.putString("providerId", "none");
      }
      if (arguments.containsKey("typeId")) {
        String typeId = (String) arguments.get("typeId");
        __outBundle.putString("typeId", typeId);
      } else {
        __outBundle.putString("typeId", "none");
      }
      if (arguments.containsKey("isSearch")) {
        boolean isSearch = (boolean) arguments.get("isSearch");
        __outBundle.putBoolean("isSearch", isSearch);
      } else {
        __outBundle.putBoolean("isSearch", false);
      }
      if (arguments.containsKey("hadBack")) {
        boolean hadBack = (boolean) arguments.get("hadBack");
        __outBundle.putBoolean("hadBack", hadBack);
      } else {
        // hadBack is the only boolean here that defaults to true; leaving it unset is not the same
        // as setHadBack(false).
        __outBundle.putBoolean("hadBack", true);
      }
      if (arguments.containsKey("is_nav")) {
        boolean isNav = (boolean) arguments.get("is_nav");
        __outBundle.putBoolean("is_nav", isNav);
      } else {
        __outBundle.putBoolean("is_nav", false);
      }
      if (arguments.containsKey("isShots")) {
        boolean isShots = (boolean) arguments.get("isShots");
        __outBundle.putBoolean("isShots", isShots);
      } else {
        __outBundle.putBoolean("isShots", false);
      }
      if (arguments.containsKey("is_sports")) {
        boolean isSports = (boolean) arguments.get("is_sports");
        __outBundle.putBoolean("is_sports", isSports);
      } else {
        __outBundle.putBoolean("is_sports", false);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_downloadedVideo_to_filterByLanguageFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPage() {
      // Returns null when unset, as do the other four String getters, while the Bundle would hold
      // "none".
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
      return arguments.containsKey("isSearch") ? (boolean) arguments.get("isSearch") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean getHadBack() {
      // Falls back to true, in step with the Bundle default.
      return arguments.containsKey("hadBack") ? (boolean) arguments.get("hadBack") : true;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsNav() {
      return arguments.containsKey("is_nav") ? (boolean) arguments.get("is_nav") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShots() {
      return arguments.containsKey("isShots") ? (boolean) arguments.get("isShots") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsSports() {
      return arguments.containsKey("is_sports") ? (boolean) arguments.get("is_sports") : false;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      ActionDownloadedVideoToFilterByLanguageFragment that = (ActionDownloadedVideoToFilterByLanguageFragment) object;
      // Same presence-then-value pattern, applied to all ten arguments in declaration order before
      // the action id.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPage() != null ? getPage().hashCode() : 0);
      result = 31 * result + (getMoreQuery() != null ? getMoreQuery().hashCode() : 0);
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      result = 31 * result + (getProviderId() != null ? getProviderId().hashCode() : 0);
      result = 31 * result + (getTypeId() != null ? getTypeId().hashCode() : 0);
      result = 31 * result + (getIsSearch() ? 1 : 0);
      // An unset hadBack counts as 1, so a fresh instance and one given setHadBack(true) hash
      // alike while comparing unequal.
      result = 31 * result + (getHadBack() ? 1 : 0);
      result = 31 * result + (getIsNav() ? 1 : 0);
      result = 31 * result + (getIsShots() ? 1 : 0);
      result = 31 * result + (getIsSports() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Strings that were never set appear as null and booleans as their defaults, so this text
      // does not show which arguments were set.
      return "ActionDownloadedVideoToFilterByLanguageFragment(actionId=" + getActionId() + "){"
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
}
