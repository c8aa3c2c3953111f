package cyvodor.mobile.in.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Declares only the root view field, so it exposes no child views of its own.
 */
public final class Item6PageOldBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public Item6PageOldBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
