/*
 * Supplies the activation screen's outgoing navigation actions: a plain action to the scanner
 * screen that takes no arguments, and two global actions. The global actions return direction
 * objects from AppDetailsDirections, so these screens share the same action types.
 */
package cyvodor.mobile.in.view.profile;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import cyvodor.mobile.in.AppDetailsDirections;
import cyvodor.mobile.in.R;

public class ActivateTVFragmentDirections {
  private ActivateTVFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionActivateTVFragmentToScannerFragment() {
    // ActionOnlyNavDirections carries only the action id, with an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_activateTVFragment_to_scannerFragment);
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
}
