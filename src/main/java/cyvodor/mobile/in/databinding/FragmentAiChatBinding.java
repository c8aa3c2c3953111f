/*
 * Holds a constraint-layout root, a Material button and a frame-layout container, all given to the
 * constructor with no lookup of its own.
 */
package cyvodor.mobile.in.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentAiChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final FrameLayout container;

  /**
   * The constructor takes container before button, the reverse of the field order, so callers must
   * pass them in this order.
   */
  public FragmentAiChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
