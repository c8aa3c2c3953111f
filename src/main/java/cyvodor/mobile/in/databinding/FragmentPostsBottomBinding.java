/*
 * Pairs a LinearLayout root with one MaterialCardView child, both stored once by the constructor,
 * and getRoot returns the layout.
 */
package cyvodor.mobile.in.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class FragmentPostsBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView card;

  public FragmentPostsBottomBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
