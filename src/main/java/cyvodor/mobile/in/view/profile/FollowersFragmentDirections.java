/*
 * Exposes the shared create-channel action to the followers screen by delegating to
 * AppDetailsDirections, with no screen-specific actions.
 */
package cyvodor.mobile.in.view.profile;

import androidx.annotation.NonNull;

import cyvodor.mobile.in.AppDetailsDirections;

public class FollowersFragmentDirections {
  private FollowersFragmentDirections() {
  }

  @NonNull
  public static AppDetailsDirections.ActionGlobalCreateChannelFragment actionGlobalCreateChannelFragment() {
    return AppDetailsDirections.actionGlobalCreateChannelFragment();
  }
}
