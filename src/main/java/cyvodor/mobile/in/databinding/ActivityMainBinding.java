package cyvodor.mobile.in.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Declares only the root view here, so it exposes no typed views.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ActivityMainBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
