package cyvodor.mobile.in.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the offer_window part of sub_list_new; SubListNewBinding looks its views up and
 * builds it.
 */
public final class SubOfferWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout offerList;

  @NonNull
  public final TextView promoApply;

  @NonNull
  public final TextView promoError;

  @NonNull
  public final EditText promoInput;

  @NonNull
  public final TextView promoLink;

  @NonNull
  public final LinearLayout promoRow;

  public SubOfferWindowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout offerList,
      @NonNull TextView promoApply, @NonNull TextView promoError, @NonNull EditText promoInput,
      @NonNull TextView promoLink, @NonNull LinearLayout promoRow) {
    this.rootView = rootView;
    this.offerList = offerList;
    this.promoApply = promoApply;
    this.promoError = promoError;
    this.promoInput = promoInput;
    this.promoLink = promoLink;
    this.promoRow = promoRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
