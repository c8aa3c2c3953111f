/*
 * Binds the fragment_promo_video layout, whose root is a ConstraintLayout holding a close
 * ImageView, a MaterialButton and a media3 PlayerView. inflate builds the tree without attaching
 * it, adds it to parent only on request, and delegates to bind. bind resolves the three children
 * in the order close, explore, player and stops at the first absent one, reporting its id in a
 * NullPointerException. A binding is therefore built only when all three views exist.
 */
package cyvodor.mobile.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import cyvodor.mobile.in.R;

public final class FragmentPromoVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnExplore;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final PlayerView promoPlayer;

  /**
   * btnClose comes before btnExplore in the parameters, which reverses the field order. The
   * types differ, so a swapped call fails to compile.
   */
  public FragmentPromoVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull MaterialButton btnExplore,
      @NonNull PlayerView promoPlayer) {
    this.rootView = rootView;
    this.btnExplore = btnExplore;
    this.btnClose = btnClose;
    this.promoPlayer = promoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so this root, rather than the parent, goes to bind; with attachToParent
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_promo_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id, e.g. if
    // btn_close and btn_explore resolve but promo_player does not, id is R.id.promo_player.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.btn_explore;
      MaterialButton btnExplore = ViewBindings.findChildViewById(rootView, id);
      if (btnExplore == null) {
        break missingId;
      }
      id = R.id.promo_player;
      PlayerView promoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (promoPlayer == null) {
        break missingId;
      }
      // Reached only when all three lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentPromoVideoBinding((ConstraintLayout) rootView, btnClose, btnExplore,
          promoPlayer);
    }
    // getResourceName gives the id in package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
