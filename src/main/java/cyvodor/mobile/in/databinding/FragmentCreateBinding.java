/*
 * Holds a constraint-layout root with a Material button, a Material card and an image view. All
 * four are passed to the constructor in field order. The class has no inflate or bind, so the
 * caller must find each view before building it.
 */
package cyvodor.mobile.in.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentCreateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView image;

  public FragmentCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull MaterialCardView card, @NonNull ImageView image) {
    this.rootView = rootView;
    this.button = button;
    this.card = card;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
