/*
 * Holds a ConstraintLayout root with an ImageButton, a RecyclerView and a TextView, all stored
 * once by the constructor; getRoot returns the layout.
 */
package cyvodor.mobile.in.databinding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentSportsMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleText;

  /**
   * titleText comes before itemList in the parameters, the reverse of the field order; their types
   * differ, so a swapped call fails to compile.
   */
  public FragmentSportsMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView titleText, @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.itemList = itemList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
