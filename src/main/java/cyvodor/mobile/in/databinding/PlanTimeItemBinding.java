/*
 * Wraps a caller-supplied view in a public final field set once by the constructor, and getRoot
 * returns that same reference unchanged.
 */
package cyvodor.mobile.in.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding and holds only the root view.
 */
public final class PlanTimeItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public PlanTimeItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
