package cyvodor.mobile.in.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Declares only the root view; it carries the ViewBinding type and no child views.
 */
public final class TrackSelectionDialogBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public TrackSelectionDialogBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
