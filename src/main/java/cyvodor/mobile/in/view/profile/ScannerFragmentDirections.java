/*
 * Supplies the scanner screen's navigation actions: one local action to the TV activation screen
 * that carries activateCode and isCode, plus two global actions built from AppDetailsDirections.
 * The local action collects its arguments through chained setters into a raw map. getArguments
 * turns that map into the Bundle the navigation library passes to the destination, filling in
 * "none" and false for any unset argument, which are the same defaults
 * ActivateTVFragmentArgs.fromBundle uses.
 */
package cyvodor.mobile.in.view.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import cyvodor.mobile.in.AppDetailsDirections;
import cyvodor.mobile.in.R;

public class ScannerFragmentDirections {
  private ScannerFragmentDirections() {
  }

  @NonNull
  public static ActionScannerFragmentToActivateTVFragment actionScannerFragmentToActivateTVFragment(
      ) {
    // Returns an action with no arguments set; callers chain setActivateCode and setIsCode before
    // navigating.
    return new ActionScannerFragmentToActivateTVFragment();
  }

  @NonNull
  public static AppDetailsDirections.ActionGlobalCreateChannelFragment actionGlobalCreateChannelFragment() {
    return new AppDetailsDirections.ActionGlobalCreateChannelFragment();
  }

  @NonNull
  public static AppDetailsDirections.ActionFreeTrialFragmentToPaymentFragment actionFreeTrialFragmentToPaymentFragment(
      ) {
    return new AppDetailsDirections.ActionFreeTrialFragmentToPaymentFragment();
  }

  public static class ActionScannerFragmentToActivateTVFragment implements NavDirections {
    /**
     * Holds only the arguments set so far; keys absent here get their defaults in getArguments.
     */
    private final HashMap arguments = new HashMap();

    private ActionScannerFragmentToActivateTVFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionScannerFragmentToActivateTVFragment setActivateCode(
        @NonNull String activateCode) {
      // Rejects null at run time, because the annotation alone does not.
      if (activateCode == null) {
        throw new IllegalArgumentException("Argument \"activateCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activateCode", activateCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionScannerFragmentToActivateTVFragment setIsCode(boolean isCode) {
      this.arguments.put("isCode", isCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so later setter calls show up in the next one; for
      // example, setIsCode(true) alone yields activateCode "none" and isCode true.
      Bundle __result = new Bundle();
      if (arguments.containsKey("activateCode")) {
        String activateCode = (String) arguments.get("activateCode");
        __result.putString("activateCode", activateCode);
      } else {
        __result.putString("activateCode", "none");
      }
      if (arguments.containsKey("isCode")) {
        boolean isCode = (boolean) arguments.get("isCode");
        __result.putBoolean("isCode", isCode);
      } else {
        __result.putBoolean("isCode", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The fixed id of this action in the navigation graph; it also takes part in equals and
      // hashCode.
      return R.id.action_scannerFragment_to_activateTVFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getActivateCode() {
      // Returns null when setActivateCode was never called, whereas getArguments substitutes
      // "none".
      return (String) arguments.get("activateCode");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCode() {
      return (boolean) arguments.get("isCode");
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
      ActionScannerFragmentToActivateTVFragment that = (ActionScannerFragmentToActivateTVFragment) object;
      // Presence must match as well as value, so an action whose code was set to "none" differs
      // from one whose code was never set, even though both produce the same Bundle.
      if (arguments.containsKey("activateCode") != that.arguments.containsKey("activateCode")) {
        return false;
      }
      if (getActivateCode() != null ? !getActivateCode().equals(that.getActivateCode()) : that.getActivateCode() != null) {
        return false;
      }
      if (arguments.containsKey("isCode") != that.arguments.containsKey("isCode")) {
        return false;
      }
      if (getIsCode() != that.getIsCode()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int __result = 1;
      __result = 31 * __result + (getActivateCode() != null ? getActivateCode().hashCode() : 0);
      __result = 31 * __result + (getIsCode() ? 1 : 0);
      // Folds in the action id last, after the two arguments.
      __result = 31 * __result + getActionId();
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionScannerFragmentToActivateTVFragment(actionId=" + getActionId() + "){"
          + "activateCode=" + getActivateCode()
          + ", isCode=" + getIsCode()
          + "}";
    }
  }
}
