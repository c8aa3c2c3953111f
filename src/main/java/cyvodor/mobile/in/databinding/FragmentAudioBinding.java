/*
 * Holds a constraint-layout root and a nested CurrentPlayingContainerBinding. The strip's artist,
 * title, thumbnail and play-pause views are reached through playingContainer.
 */
package cyvodor.mobile.in.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentAudioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CurrentPlayingContainerBinding playingContainer;

  public FragmentAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull CurrentPlayingContainerBinding playingContainer) {
    this.rootView = rootView;
    this.playingContainer = playingContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
