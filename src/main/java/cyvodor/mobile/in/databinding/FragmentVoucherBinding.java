/*
 * Holds a ConstraintLayout root with a MaterialButton and an EditText, all stored once by the
 * constructor; getRoot returns the layout.
 */
package cyvodor.mobile.in.databinding;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentVoucherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final EditText voucherInput;

  public FragmentVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton applyButton, @NonNull EditText voucherInput) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.voucherInput = voucherInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
