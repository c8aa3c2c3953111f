/*
 * Pairs a ConstraintLayout root with one ImageButton child, both stored once by the constructor,
 * and getRoot returns the layout so callers wire the button through backButton.
 */
package cyvodor.mobile.in.databinding;

import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  public FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton) {
    this.rootView = rootView;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
