/*
 * Pairs a constraint-layout root with the splash image view. The caller passes both to the
 * constructor, and getRoot returns the root that contains the image.
 */
package cyvodor.mobile.in.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView splashImage;

  public ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView splashImage) {
    this.rootView = rootView;
    this.splashImage = splashImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
