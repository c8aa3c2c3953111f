/*
 * Holds a LinearLayout root and three MaterialCardView children, each set once by the constructor;
 * getRoot returns the layout.
 */
package cyvodor.mobile.in.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class FragmentLiveTvBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final MaterialCardView thirdCard;

  /**
   * The three cards share one type, so argument position alone keeps firstCard, secondCard and
   * thirdCard apart; a swapped call still compiles but binds the wrong cards.
   */
  public FragmentLiveTvBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard,
      @NonNull MaterialCardView thirdCard) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
