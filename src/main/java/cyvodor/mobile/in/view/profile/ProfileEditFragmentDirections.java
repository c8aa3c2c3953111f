/*
 * Exposes the shared create-channel action to the profile edit screen by delegating to
 * AppDetailsDirections, with no screen-specific actions.
 */
package cyvodor.mobile.in.view.profile;

import androidx.annotation.NonNull;

import cyvodor.mobile.in.AppDetailsDirections;

public class ProfileEditFragmentDirections {
  private ProfileEditFragmentDirections() {
  }

  @NonNull
  public static AppDetailsDirections.ActionGlobalCreateChannelFragment actionGlobalCreateChannelFragment() {
    return AppDetailsDirections.actionGlobalCreateChannelFragment();
  }
}
