/*
 * Holds a constraint-layout root, a back image button, a title text view and a TabLayout, all
 * supplied through the constructor.
 */
package cyvodor.mobile.in.databinding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class FragmentCreatorDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The arguments run back button, title, root, tab layout, which differs from the field order.
   * Each argument has a distinct type, so passing them in a wrong order fails to compile.
   */
  public FragmentCreatorDetailBinding(@NonNull ImageButton backButton,
      @NonNull TextView titleText, @NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
