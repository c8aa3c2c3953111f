/*
 * Holds a constraint-layout root, an image button, a title text view and a web view. It has no
 * inflate or bind, so a caller must find all four views and pass them to the constructor.
 */
package cyvodor.mobile.in.databinding;

import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityGamePlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  public ActivityGamePlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton button, @NonNull TextView titleText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.button = button;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
