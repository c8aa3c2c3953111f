/*
 * Holds a ConstraintLayout root with a RecyclerView, a Lottie animation view and a
 * TextInputLayout, all stored once by the constructor; getRoot returns the layout.
 */
package cyvodor.mobile.in.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSearchLiveTvBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView channelList;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextInputLayout searchInput;

  /**
   * Parameter order matches the field order, and with four distinct types a misordered call fails
   * to compile.
   */
  public FragmentSearchLiveTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView channelList, @NonNull LottieAnimationView loadingAnimation,
      @NonNull TextInputLayout searchInput) {
    this.rootView = rootView;
    this.channelList = channelList;
    this.loadingAnimation = loadingAnimation;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
