package cyvodor.mobile.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import cyvodor.mobile.in.R;

/** View binding of fragment_payment.xml, in the form the generator gives. */
public final class FragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final MaterialCardView cardMc;

  @NonNull
  public final ImageButton payBackbtn;

  @NonNull
  public final TextView payBtn;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView upiMc;

  private FragmentPaymentBinding(@NonNull ConstraintLayout rootView_, @NonNull LottieAnimationView animation, @NonNull MaterialCardView cardMc, @NonNull ImageButton payBackbtn, @NonNull TextView payBtn, @NonNull LinearLayout rootView, @NonNull MaterialCardView upiMc) {
    this.rootView_ = rootView_;
    this.animation = animation;
    this.cardMc = cardMc;
    this.payBackbtn = payBackbtn;
    this.payBtn = payBtn;
    this.rootView = rootView;
    this.upiMc = upiMc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }
      id = R.id.card_mc;
      MaterialCardView cardMc = ViewBindings.findChildViewById(rootView, id);
      if (cardMc == null) {
        break missingId;
      }
      id = R.id.pay_backbtn;
      ImageButton payBackbtn = ViewBindings.findChildViewById(rootView, id);
      if (payBackbtn == null) {
        break missingId;
      }
      id = R.id.pay_btn;
      TextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }
      id = R.id.rootView;
      LinearLayout rootView_1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView_1 == null) {
        break missingId;
      }
      id = R.id.upi_mc;
      MaterialCardView upiMc = ViewBindings.findChildViewById(rootView, id);
      if (upiMc == null) {
        break missingId;
      }
      return new FragmentPaymentBinding((ConstraintLayout) rootView, animation, cardMc, payBackbtn, payBtn, rootView_1, upiMc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
