/*
 * Pairs a ConstraintLayout root with a single RecyclerView child; the constructor stores both
 * once, and getRoot returns the layout, so callers reach the list only through the newsList field.
 */
package cyvodor.mobile.in.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentGovNewsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView newsList;

  public FragmentGovNewsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView newsList) {
    this.rootView = rootView;
    this.newsList = newsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
