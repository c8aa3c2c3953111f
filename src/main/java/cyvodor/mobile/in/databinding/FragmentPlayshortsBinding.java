/*
 * Binds the fragment_playshorts layout from an already inflated root, requiring its ViewPager2
 * child and failing with a NullPointerException that names the id when it is absent. The root is
 * kept private, so getRoot is the only way to reach it.
 */
package cyvodor.mobile.in.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cyvodor.mobile.in.R;

public final class FragmentPlayshortsBinding implements ViewBinding {
  /**
   * Private, unlike the pager, so outside code reaches the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 playshortsPager;

  public FragmentPlayshortsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 playshortsPager) {
    this.rootView = rootView;
    this.playshortsPager = playshortsPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Binds fragment_playshorts's views; its pager is required. */
  @NonNull
  public static FragmentPlayshortsBinding bind(@NonNull View rootView) {
    // View.findViewById also matches rootView itself, not just its descendants, so a root carrying
    // the pager id would be returned here and then fail the ConstraintLayout cast below.
    ViewPager2 playshortsPager = rootView.findViewById(R.id.playshorts_pager);
    if (playshortsPager == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.playshorts_pager)));
    }
    return new FragmentPlayshortsBinding((ConstraintLayout) rootView, playshortsPager);
  }
}
