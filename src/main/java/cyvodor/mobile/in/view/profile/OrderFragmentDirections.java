/*
 * Exposes the shared create-channel action to the order screen by delegating to
 * AppDetailsDirections, with no screen-specific actions.
 */
package cyvodor.mobile.in.view.profile;

import androidx.annotation.NonNull;

import cyvodor.mobile.in.AppDetailsDirections;

public class OrderFragmentDirections {
  private OrderFragmentDirections() {
  }

  @NonNull
  public static AppDetailsDirections.ActionGlobalCreateChannelFragment actionGlobalCreateChannelFragment() {
    return AppDetailsDirections.actionGlobalCreateChannelFragment();
  }
}
