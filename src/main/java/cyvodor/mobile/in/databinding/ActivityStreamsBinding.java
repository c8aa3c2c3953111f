/*
 * Holds a constraint-layout root, a circular progress indicator and a ViewPager2 pager. inflate
 * creates the activity_streams tree with no parent and builds the binding straight from it, so a
 * caller with only a LayoutInflater gets all three views in one call.
 */
package cyvodor.mobile.in.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import cyvodor.mobile.in.R;

public final class ActivityStreamsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ViewPager2 pager;

  public ActivityStreamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates activity_streams, whose views are all required. */
  @NonNull
  public static ActivityStreamsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is cast to ConstraintLayout, which throws ClassCastException if the layout's top
    // element is of another type. The two children are then looked up by id under this root.
    View root = inflater.inflate(R.layout.activity_streams, null, false);
    return new ActivityStreamsBinding((ConstraintLayout) root,
        root.findViewById(R.id.progressIndicator), root.findViewById(R.id.pager));
  }
}
