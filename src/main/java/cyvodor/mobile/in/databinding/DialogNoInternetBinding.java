/*
 * Holds a dialog's constraint-layout root and three text views: action, primary and secondary, all
 * passed to the constructor. The root field is private, so callers get it only from getRoot, while
 * the three texts stay public for setting content.
 */
package cyvodor.mobile.in.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogNoInternetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public DialogNoInternetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionText, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
