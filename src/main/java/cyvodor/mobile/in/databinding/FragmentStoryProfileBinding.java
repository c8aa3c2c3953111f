/*
 * Holds a ConstraintLayout root with an ExtendedFloatingActionButton and a RecyclerView, all
 * stored once by the constructor; getRoot returns the layout.
 */
package cyvodor.mobile.in.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentStoryProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final RecyclerView storyList;

  public FragmentStoryProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton fab, @NonNull RecyclerView storyList) {
    this.rootView = rootView;
    this.fab = fab;
    this.storyList = storyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
