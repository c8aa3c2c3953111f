package cyvodor.mobile.in.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ActivityStreamsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Arguments go root, progress indicator, pager; each type differs, so a misplaced argument fails
   * to compile.
   */
  public ActivityStreamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.pager = pager;
  }
}
