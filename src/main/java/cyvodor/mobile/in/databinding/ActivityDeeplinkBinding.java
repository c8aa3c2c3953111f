/*
 * Holds the views of the activity_deeplink layout: a constraint-layout root, an error animation
 * with its error text, and a loading animation. The static inflate builds the view tree and checks
 * each required child in a fixed order. It then either returns a filled binding or throws an
 * exception that names the first child it could not get.
 */
package cyvodor.mobile.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cyvodor.mobile.in.R;

public final class ActivityDeeplinkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView errorAnimation;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  public ActivityDeeplinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView errorAnimation, @NonNull TextView errorText,
      @NonNull LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.errorAnimation = errorAnimation;
    this.errorText = errorText;
    this.loadingAnimation = loadingAnimation;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeeplinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and without attaching, so the caller must add getRoot() to a window
    // or container itself.
    View rootView = inflater.inflate(R.layout.activity_deeplink, null, false);
    // id is set before each lookup so that, when a null result breaks out of the labelled block,
    // the code after the block still knows which view failed. For example, if error_txt is absent,
    // id holds R.id.error_txt and the exception message ends with its resource name.
    int id;
    missingId: {
      id = R.id.error_animation;
      LottieAnimationView errorAnimation = ViewBindings.a(R.id.error_animation, rootView);
      if (errorAnimation == null) {
        break missingId;
      }

      id = R.id.error_txt;
      TextView errorText = ViewBindings.a(R.id.error_txt, rootView);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.loading_animation;
      LottieAnimationView loadingAnimation = ViewBindings.a(R.id.loading_animation, rootView);
      if (loadingAnimation == null) {
        break missingId;
      }

      return new ActivityDeeplinkBinding((ConstraintLayout) rootView, errorAnimation, errorText,
          loadingAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
