/*
 * Builds the navigation actions that leave the search screen. Two factories return new action
 * objects from AppDetailsDirections. The third creates
 * ActionSearchGameFragmentToDetailsPageFragment, a NavDirections whose chained setters fill a
 * private map. When navigation runs, getArguments turns that map into a Bundle, writing a fixed
 * default for every argument that was never set, and getActionId names the action. The getters,
 * equals, hashCode and toString all read the same map, so it matters which keys are present as
 * well as what values they hold.
 */
package cyvodor.mobile.in.view.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import cyvodor.mobile.in.AppDetailsDirections;
import cyvodor.mobile.in.R;

public class SearchGameFragmentDirections {
  /**
   * Private, so the class serves only as a holder of static factories.
   */
  private SearchGameFragmentDirections() {
  }

  /**
   * Returns a new action object of a class from AppDetailsDirections rather than one declared
   * here. StreamsFragmentDirections hands out the same class.
   */
  @NonNull
  public static AppDetailsDirections.ActionFreeTrialFragmentToPaymentFragment actionFreeTrialFragmentToPaymentFragment()
       {
    return new AppDetailsDirections.ActionFreeTrialFragmentToPaymentFragment();
  }

  @NonNull
  public static AppDetailsDirections.ActionGlobalCreateChannelFragment actionGlobalCreateChannelFragment() {
    return new AppDetailsDirections.ActionGlobalCreateChannelFragment();
  }

  /**
   * Starts with an empty map. Each unset argument gets its default only when getArguments builds
   * the Bundle.
   */
  @NonNull
  public static ActionSearchGameFragmentToDetailsPageFragment actionSearchGameFragmentToDetailsPageFragment(
      ) {
    return new ActionSearchGameFragmentToDetailsPageFragment();
  }

  public static class ActionSearchGameFragmentToDetailsPageFragment implements NavDirections {
    /**
     * Raw map keyed by the Bundle key names, holding String or Boolean values. Only keys passed to
     * a setter are present, and equals relies on that.
     */
    private final HashMap arguments = new HashMap();

    private ActionSearchGameFragmentToDetailsPageFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchGameFragmentToDetailsPageFragment setContent(@NonNull String content) {
      // Rejects null at runtime, since the annotation alone does not stop a Java caller. This
      // keeps every stored string non-null, so the string getters return null only for unset keys.
      if (content == null) {
        throw new IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("content", content);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchGameFragmentToDetailsPageFragment setTypeId(@NonNull String typeId) {
      if (typeId == null) {
        throw new IllegalArgumentException("Argument \"typeId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("typeId", typeId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchGameFragmentToDetailsPageFragment setIsMovie(boolean isMovie) {
      // The primitive is boxed to Boolean in the map. The key uses an underscore unlike the setter
      // name, and getArguments writes under this same "is_movie" key.
      this.arguments.put("is_movie", isMovie);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchGameFragmentToDetailsPageFragment setPageId(@NonNull String pageId) {
      if (pageId == null) {
        throw new IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pageId", pageId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchGameFragmentToDetailsPageFragment setIsGame(boolean isGame) {
      this.arguments.put("is_game", isGame);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSearchGameFragmentToDetailsPageFragment setIsShorts(boolean isShorts) {
      this.arguments.put("isShorts", isShorts);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Example: after only setPageId("42"), the Bundle holds content "none", typeId "nothing",
      // is_movie false, pageId "42", is_game false and isShorts false. All six keys are written on
      // every call.
      Bundle __result = new Bundle();
      if (arguments.containsKey("content")) {
        String content = (String) arguments.get("content");
        __result.putString("content", content);
      } else {
        __result.putString("content", "none");
      }
      if (arguments.containsKey("typeId")) {
        String typeId = (String) arguments.get("typeId");
        __result.putString("typeId", typeId);
      } else {
        __result.putString("typeId", "nothing");
      }
      if (arguments.containsKey("is_movie")) {
        // The cast unboxes the Boolean stored by setIsMovie. Only that setter writes this key, so
        // the cast never meets another type.
        boolean isMovie = (boolean) arguments.get("is_movie");
        __result.putBoolean("is_movie", isMovie);
      } else {
        __result.putBoolean("is_movie", false);
      }
      if (arguments.containsKey("pageId")) {
        String pageId = (String) arguments.get("pageId");
        __result.putString("pageId", pageId);
      } else {
        __result.putString("pageId", "0");
      }
      if (arguments.containsKey("is_game")) {
        boolean isGame = (boolean) arguments.get("is_game");
        __result.putBoolean("is_game", isGame);
      } else {
        __result.putBoolean("is_game", false);
      }
      if (arguments.containsKey("isShorts")) {
        boolean isShorts = (boolean) arguments.get("isShorts");
        __result.putBoolean("isShorts", isShorts);
      } else {
        __result.putBoolean("isShorts", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action. equals and hashCode include it, although it is the
      // same for every instance.
      return R.id.action_searchGameFragment_to_detailsPageFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getContent() {
      // String getters return only what was set and do not apply the getArguments defaults, so an
      // unset string reads as null.
      return (String) arguments.get("content");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTypeId() {
      return (String) arguments.get("typeId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsMovie() {
      // An unset flag reads as its getArguments default, false. getIsGame and getIsShorts follow
      // the same rule.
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
      ActionSearchGameFragmentToDetailsPageFragment that = (ActionSearchGameFragmentToDetailsPageFragment) object;
      // Presence is checked before value. An action with content explicitly set to "none" is
      // therefore unequal to one left unset, even though both produce the same Bundle.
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
      // Flags compare through the getters, which treat unset as false. The presence check above
      // still separates setIsMovie(false) from never calling it.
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
      // Folds each value in with the multiply-by-31 scheme, wrapping on int overflow. Presence is
      // not mixed in, so objects that equals separates only by presence still share a hash, which
      // the equals/hashCode contract allows.
      result = 31 * result + ((getContent() != null ? getContent().hashCode() : 0));
      result = 31 * result + ((getTypeId() != null ? getTypeId().hashCode() : 0));
      result = 31 * result + (getIsMovie() ? 1 : 0);
      result = 31 * result + ((getPageId() != null ? getPageId().hashCode() : 0));
      result = 31 * result + (getIsGame() ? 1 : 0);
      result = 31 * result + (getIsShorts() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The string getters print null here for unset arguments, not the getArguments defaults.
      return "ActionSearchGameFragmentToDetailsPageFragment(actionId=" + getActionId() + "){"
          + "content=" + getContent()
          + ", typeId=" + getTypeId()
          + ", isMovie=" + getIsMovie()
          + ", pageId=" + getPageId()
          + ", isGame=" + getIsGame()
          + ", isShorts=" + getIsShorts()
          + "}";
    }
  }
}
