package cyvodor.mobile.in.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentForceUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView messageText;

  /**
   * Parameters begin with messageText and put rootView second; callers must follow this order, not
   * the field order.
   */
  public FragmentForceUpdateBinding(@NonNull TextView messageText,
      @NonNull ConstraintLayout rootView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.button = button;
  }
}
