package cyvodor.mobile.in.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Declares only the root view field here, so it gives callers no typed views.
 */
public final class ExoPlaybackControlViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ExoPlaybackControlViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
