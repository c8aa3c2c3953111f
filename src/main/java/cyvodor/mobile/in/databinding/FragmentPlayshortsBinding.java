package cyvodor.mobile.in.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class FragmentPlayshortsBinding implements ViewBinding {
  @NonNull
  public final ViewPager2 shortsPager;

  /**
   * Only the pager is stored. The root layout argument is accepted but not kept.
   */
  public FragmentPlayshortsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 shortsPager) {
    this.shortsPager = shortsPager;
  }
}
