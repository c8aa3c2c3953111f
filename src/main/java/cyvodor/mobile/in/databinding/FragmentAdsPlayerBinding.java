/*
 * Holds a constraint-layout root, a frame-layout container, a close image button and a Media3
 * PlayerView. The constructor takes them in field order. The class has no inflate or bind, so the
 * caller must find each view first.
 */
package cyvodor.mobile.in.databinding;

import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentAdsPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final PlayerView playerView;

  public FragmentAdsPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageButton closeButton,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.container = container;
    this.closeButton = closeButton;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
