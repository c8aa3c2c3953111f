/*
 * Lists the actions that leave the profile screen. Seven destinations take no arguments and are
 * returned as ActionOnlyNavDirections wrapping just a resource id. The search destination carries
 * a search key and a provider id in its own NavDirections class. The create-channel action is
 * delegated to AppDetailsDirections. Callers pass the returned object to navigation, which reads
 * the id and the arguments bundle.
 */
package cyvodor.mobile.in.view.profile;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import cyvodor.mobile.in.AppDetailsDirections;
import cyvodor.mobile.in.R;

public class ProfileFragmentDirections {
  private ProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionProfileFragmentToDashboardFragment() {
    // An action without arguments needs only its id; ActionOnlyNavDirections supplies an empty
    // arguments bundle.
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_dashboardFragment);
  }

  @NonNull
  public static NavDirections actionProfileFragmentToLivetvFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_livetvFragment);
  }

  @NonNull
  public static ActionProfileFragmentToSearchFragment actionProfileFragmentToSearchFragment(
      String searchKey, String providerId) {
    // Both values are positional and may be null; the constructor stores them exactly as given.
    return new ActionProfileFragmentToSearchFragment(searchKey, providerId);
  }

  @NonNull
  public static NavDirections actionProfileFragmentToContactFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_contactFragment);
  }

  @NonNull
  public static NavDirections actionProfileFragmentToLanguageFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_languageFragment);
  }

  @NonNull
  public static NavDirections actionProfileFragmentToLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_loginFragment);
  }

  @NonNull
  public static NavDirections actionProfileFragmentToOrderFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_orderFragment);
  }

  @NonNull
  public static NavDirections actionProfileFragmentToProfileEditFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_profileEditFragment);
  }

  @NonNull
  public static AppDetailsDirections.ActionGlobalCreateChannelFragment actionGlobalCreateChannelFragment() {
    return AppDetailsDirections.actionGlobalCreateChannelFragment();
  }

  public static class ActionProfileFragmentToSearchFragment implements NavDirections {
    /**
     * The constructor fills both keys, and the setters only overwrite their values.
     */
    private final HashMap arguments = new HashMap();

    private ActionProfileFragmentToSearchFragment(String searchKey, String providerId) {
      // Storing both keys up front means getArguments writes both, so a null search key reaches
      // the destination as a present key with a null string, not as an absent key.
      this.arguments.put("search_key", searchKey);
      this.arguments.put("providerId", providerId);
    }

    @NonNull
    public ActionProfileFragmentToSearchFragment setSearchKey(String searchKey) {
      // Accepts null and simply replaces the current value.
      this.arguments.put("search_key", searchKey);
      return this;
    }

    @NonNull
    public ActionProfileFragmentToSearchFragment setProviderId(String providerId) {
      this.arguments.put("providerId", providerId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // No else branch supplies a default; because the constructor stores this key in every
      // instance, this branch is always taken.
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

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_profileFragment_to_searchFragment;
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
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileFragmentToSearchFragment that = (ActionProfileFragmentToSearchFragment) object;
      // Both keys are present in every instance, so these presence checks cannot differ, and
      // equality rests on the values and the action id.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSearchKey() != null ? getSearchKey().hashCode() : 0);
      result = 31 * result + (getProviderId() != null ? getProviderId().hashCode() : 0);
      // Example: searchKey "a" (hash 97) with a null providerId gives 31*(31*(31+97)+0) + actionId
      // = 123008 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileFragmentToSearchFragment(actionId=" + getActionId() + "){"
          + "searchKey=" + getSearchKey()
          + ", providerId=" + getProviderId()
          + "}";
    }
  }
}
