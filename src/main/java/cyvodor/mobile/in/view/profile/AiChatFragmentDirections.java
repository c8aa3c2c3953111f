/*
 * Exposes the chat screen's two global navigation actions. Each method builds a new direction
 * object from AppDetailsDirections, the same types the other screens' direction classes return.
 */
package cyvodor.mobile.in.view.profile;

import androidx.annotation.NonNull;

import cyvodor.mobile.in.AppDetailsDirections;

public class AiChatFragmentDirections {
  private AiChatFragmentDirections() {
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
