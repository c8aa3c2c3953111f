/*
 * Wraps only a root of plain View type, so it exposes no typed children. getRoot returns that same
 * view.
 */
package cyvodor.mobile.in.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentAudioTrackBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public FragmentAudioTrackBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
