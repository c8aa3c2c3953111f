package cyvodor.mobile.in.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Declares only the root view; it carries the ViewBinding type and no child views.
 */
public final class TabChipBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public TabChipBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
