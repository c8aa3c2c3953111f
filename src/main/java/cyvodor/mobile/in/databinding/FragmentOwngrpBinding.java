/*
 * Holds a ConstraintLayout root with an ImageButton, a RecyclerView and a Lottie animation view,
 * all stored once by the constructor; getRoot returns the layout.
 */
package cyvodor.mobile.in.databinding;

import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentOwngrpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final RecyclerView groupList;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  /**
   * loadingAnimation is the second parameter, though it is assigned last; all four types differ,
   * so a misordered call fails to compile.
   */
  public FragmentOwngrpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull ImageButton actionButton,
      @NonNull RecyclerView groupList) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.groupList = groupList;
    this.loadingAnimation = loadingAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
