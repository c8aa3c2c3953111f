/*
 * Stores only a plain View root, offering no typed child views. getRoot returns the view given to
 * the constructor.
 */
package cyvodor.mobile.in.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentCastBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public FragmentCastBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
