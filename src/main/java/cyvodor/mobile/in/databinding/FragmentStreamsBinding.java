package cyvodor.mobile.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cyvodor.mobile.in.R;

public final class FragmentStreamsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RecyclerView streamList;

  public FragmentStreamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull RecyclerView streamList) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.streamList = streamList;
  }

  /**
   * Inflates fragment_streams without attaching it to parent. The parent may be null, and the
   * caller adds the returned root itself.
   */
  @NonNull
  public static FragmentStreamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.fragment_streams, parent, false);
    int id = R.id.loading_animation;
    // Lookups run in a fixed order, and the first null ends the chain. Later views are then not
    // checked.
    LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.a(id, root);
    if (loadingAnimation != null) {
      id = R.id.recycle_stream;
      RecyclerView streamList = (RecyclerView) ViewBindings.a(id, root);
      if (streamList != null) {
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new FragmentStreamsBinding((ConstraintLayout) root, loadingAnimation, streamList);
      }
    }

    // id holds the first required view that was not found
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
