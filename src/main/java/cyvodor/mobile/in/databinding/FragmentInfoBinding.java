/*
 * Holds a ConstraintLayout root with a MaterialButton and a TextView inside it, all set once by
 * the constructor; getRoot returns the layout.
 */
package cyvodor.mobile.in.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView infoText;

  /**
   * infoText comes first in the parameter list, although rootView is assigned first; the three
   * parameter types differ, so a misordered call fails to compile.
   */
  public FragmentInfoBinding(@NonNull TextView infoText, @NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
