package cyvodor.mobile.in.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentPromoVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final PlayerView playerView;

  /**
   * posterImage comes before actionButton in the parameters, which reverses the field order. The
   * types differ, so a swapped call fails to compile.
   */
  public FragmentPromoVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView posterImage, @NonNull MaterialButton actionButton,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.posterImage = posterImage;
    this.playerView = playerView;
  }
}
