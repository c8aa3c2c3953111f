/*
 * Binds an already inflated now-playing strip. bind walks five required child ids in a fixed order
 * and builds the binding from four of them, or throws an exception naming the first id that gave a
 * null result. FragmentAudioBinding holds an instance of this class as its playingContainer.
 */
package cyvodor.mobile.in.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvodor.mobile.in.R;

/**
 * Views of the now-playing strip; the root view and four children are kept.
 */
public final class CurrentPlayingContainerBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView playPauseButton;

  public CurrentPlayingContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView artistText, @NonNull ImageView thumbnail, @NonNull TextView titleText,
      @NonNull ImageView playPauseButton) {
    this.rootView = rootView;
    this.artistText = artistText;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.playPauseButton = playPauseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentPlayingContainerBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. A null result breaks out of the labelled block, and the
    // code after the block turns id into a resource name for the exception. For example, if the
    // thumbnail is missing, the artist check passes, id becomes R.id.currentMediaThumbnail, and
    // the message names that id.
    int id;
    missingId: {
      id = R.id.currentMediaArtist;
      TextView artistText = ViewBindings.a(R.id.currentMediaArtist, rootView);
      if (artistText == null) {
        break missingId;
      }

      id = R.id.currentMediaThumbnail;
      ImageView thumbnail = ViewBindings.a(R.id.currentMediaThumbnail, rootView);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.currentMediaTitle;
      TextView titleText = ViewBindings.a(R.id.currentMediaTitle, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.linear_button;
      LinearLayout linearButton = ViewBindings.a(R.id.linear_button, rootView);
      if (linearButton == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      ImageView playPauseButton = ViewBindings.a(R.id.playPauseButton, rootView);
      if (playPauseButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; it is kept as the binding's root
      ConstraintLayout layout = (ConstraintLayout) rootView;
      return new CurrentPlayingContainerBinding(layout, artistText, thumbnail, titleText,
          playPauseButton);
    }
    // Reached only by a break. getResourceName gives the id in its package:type/name form, which
    // is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
