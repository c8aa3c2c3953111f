/*
 * Holds a ConstraintLayout root with a media3 PlayerView and an ImageView, both stored once by the
 * constructor; getRoot returns the layout.
 */
package cyvodor.mobile.in.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentPlayContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView thumbnail;

  public FragmentPlayContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView playerView, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
