/*
 * Holds a constraint-layout root, a circular avatar image, an inner constraint-layout container
 * and a TextInputLayout, all passed in through the constructor.
 */
package cyvodor.mobile.in.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentCreatorEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * The arguments run root, input layout, container, avatar. Root and container are both
   * ConstraintLayout, so swapping those two still compiles and silently mixes them up.
   */
  public FragmentCreatorEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout inputLayout, @NonNull ConstraintLayout container,
      @NonNull CircleImageView avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.container = container;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
