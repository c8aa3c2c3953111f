/*
 * Static factories that create navigation action objects defined in AppDetailsDirections. Each
 * takes no arguments and returns a fresh instance, and the private constructor keeps this holder
 * from being instantiated.
 */
package cyvodor.mobile.in.view.livetv;

import androidx.annotation.NonNull;

import cyvodor.mobile.in.AppDetailsDirections;

public class AudioFragmentDirections {
  private AudioFragmentDirections() {
  }

  @NonNull
  public static AppDetailsDirections.ActionFreeTrialFragmentToPaymentFragment actionFreeTrialFragmentToPaymentFragment(
      ) {
    return new AppDetailsDirections.ActionFreeTrialFragmentToPaymentFragment();
  }

  @NonNull
  public static AppDetailsDirections.ActionGlobalCreateChannelFragment actionGlobalCreateChannelFragment(
      ) {
    return new AppDetailsDirections.ActionGlobalCreateChannelFragment();
  }
}
