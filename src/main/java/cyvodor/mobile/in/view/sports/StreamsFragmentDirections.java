/*
 * Offers the navigation actions from the streams screen through two factories, each returning a
 * new action object from AppDetailsDirections.
 */
package cyvodor.mobile.in.view.sports;

import androidx.annotation.NonNull;

import cyvodor.mobile.in.AppDetailsDirections;

public class StreamsFragmentDirections {
  private StreamsFragmentDirections() {
  }

  @NonNull
  public static AppDetailsDirections.ActionFreeTrialFragmentToPaymentFragment actionFreeTrialFragmentToPaymentFragment()
       {
    return new AppDetailsDirections.ActionFreeTrialFragmentToPaymentFragment();
  }

  /**
   * Each call builds a new instance; nothing is cached.
   */
  @NonNull
  public static AppDetailsDirections.ActionGlobalCreateChannelFragment actionGlobalCreateChannelFragment() {
    return new AppDetailsDirections.ActionGlobalCreateChannelFragment();
  }
}
