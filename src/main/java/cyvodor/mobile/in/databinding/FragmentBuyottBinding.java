package cyvodor.mobile.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cyvodor.mobile.in.R;

/** View binding of fragment_buyott.xml, in the form the generator gives. */
public final class FragmentBuyottBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyTxt;

  @NonNull
  public final LottieAnimationView packsAnimation;

  @NonNull
  public final NestedScrollView packsLayout;

  @NonNull
  public final RecyclerView packsRecycle;

  private FragmentBuyottBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyTxt,
      @NonNull LottieAnimationView packsAnimation, @NonNull NestedScrollView packsLayout,
      @NonNull RecyclerView packsRecycle) {
    this.rootView = rootView;
    this.emptyTxt = emptyTxt;
    this.packsAnimation = packsAnimation;
    this.packsLayout = packsLayout;
    this.packsRecycle = packsRecycle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyottBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_buyott, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyottBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_txt;
      TextView emptyTxt = ViewBindings.findChildViewById(rootView, id);
      if (emptyTxt == null) {
        break missingId;
      }
      id = R.id.packs_animation;
      LottieAnimationView packsAnimation = ViewBindings.findChildViewById(rootView, id);
      if (packsAnimation == null) {
        break missingId;
      }
      id = R.id.packs_layout;
      NestedScrollView packsLayout = ViewBindings.findChildViewById(rootView, id);
      if (packsLayout == null) {
        break missingId;
      }
      id = R.id.packs_recycle;
      RecyclerView packsRecycle = ViewBindings.findChildViewById(rootView, id);
      if (packsRecycle == null) {
        break missingId;
      }
      return new FragmentBuyottBinding((FrameLayout) rootView, emptyTxt, packsAnimation,
          packsLayout, packsRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
