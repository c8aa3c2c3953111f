/*
 * Pairs a linear-layout root with a Media3 PlayerView. getRoot is typed as LinearLayout, and both
 * views come in through the constructor.
 */
package cyvodor.mobile.in.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentAudio2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PlayerView playerView;

  public FragmentAudio2Binding(@NonNull LinearLayout rootView, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
