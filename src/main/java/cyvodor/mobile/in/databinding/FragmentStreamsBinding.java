/*
 * Binds the fragment_streams layout in a single inflate method that builds the tree, optionally
 * attaches it, and resolves two required children. The loading animation is looked up before the
 * stream list, and the first one absent ends the method with a NullPointerException naming its id.
 * There is no separate bind method, so this layout can only be bound through inflate.
 */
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
  public final RecyclerView recycleStream;

  public FragmentStreamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull RecyclerView recycleStream) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.recycleStream = recycleStream;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_streams, attached to parent only when attachToParent is set. The parent may
   * be null, and the caller then adds the returned root itself.
   */
  @NonNull
  public static FragmentStreamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached and then added by hand, so root is the inflated layout,
    // never the parent.
    View root = inflater.inflate(R.layout.fragment_streams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id is set before each lookup so it names the failing view: if loading_animation resolves but
    // recycle_stream does not, id ends as R.id.recycle_stream.
    int id = R.id.loading_animation;
    LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
    if (loadingAnimation != null) {
      id = R.id.recycle_stream;
      RecyclerView streamList = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (streamList != null) {
        // The nested checks mean this return needs both views present; the cast throws
        // ClassCastException if the root is not a ConstraintLayout.
        return new FragmentStreamsBinding((ConstraintLayout) root, loadingAnimation, streamList);
      }
    }

    // id holds the first required view that was not found
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
