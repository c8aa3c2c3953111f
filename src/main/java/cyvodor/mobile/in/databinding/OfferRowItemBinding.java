/*
 * Binds the offer_row_item layout, a LinearLayout row holding text views, a radio ImageView and a
 * remove TextView. inflate builds the tree detached, adds it to parent only on request, and hands
 * it to bind. bind resolves five children in a fixed order and reuses the root itself as
 * offerSelect, stopping at the first missing child with a NullPointerException naming its id. The
 * constructor is private, so bindings come only from these two methods.
 */
package cyvodor.mobile.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvodor.mobile.in.R;

/**
 * Binding for the offer_row_item layout; its root is the offer_select row.
 */
public final class OfferRowItemBinding implements ViewBinding {
  /**
   * Private, so the root is reached through getRoot or through offerSelect, which bind sets to the
   * same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView offerBest;

  @NonNull
  public final TextView offerNote;

  @NonNull
  public final ImageView offerRadio;

  @NonNull
  public final TextView offerRemove;

  @NonNull
  public final LinearLayout offerSelect;

  @NonNull
  public final TextView offerTitle;

  /**
   * Private, so every binding passes bind's checks; offerSelect receives the same object as
   * rootView.
   */
  private OfferRowItemBinding(@NonNull LinearLayout rootView, @NonNull TextView offerBest,
      @NonNull TextView offerNote, @NonNull ImageView offerRadio, @NonNull TextView offerRemove,
      @NonNull LinearLayout offerSelect, @NonNull TextView offerTitle) {
    this.rootView = rootView;
    this.offerBest = offerBest;
    this.offerNote = offerNote;
    this.offerRadio = offerRadio;
    this.offerRemove = offerRemove;
    this.offerSelect = offerSelect;
    this.offerTitle = offerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offer_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root handed to bind is the freshly inflated row, not the parent, because inflation used
    // false; attachToParent true requires a non-null parent.
    return bind(root);
  }

  @NonNull
  public static OfferRowItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id set to that view's id, e.g. offer_best and offer_note
    // found but offer_radio absent leaves id at R.id.offer_radio.
    missingId: {
      id = R.id.offer_best;
      TextView offerBest = ViewBindings.findChildViewById(rootView, id);
      if (offerBest == null) {
        break missingId;
      }
      id = R.id.offer_note;
      TextView offerNote = ViewBindings.findChildViewById(rootView, id);
      if (offerNote == null) {
        break missingId;
      }
      id = R.id.offer_radio;
      ImageView offerRadio = ViewBindings.findChildViewById(rootView, id);
      if (offerRadio == null) {
        break missingId;
      }
      id = R.id.offer_remove;
      TextView offerRemove = ViewBindings.findChildViewById(rootView, id);
      if (offerRemove == null) {
        break missingId;
      }
      // offerSelect is the root row itself, so there is no lookup and no id change for it, and
      // this step cannot fail, though the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout offerSelect = (LinearLayout) rootView;
      id = R.id.offer_title;
      TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }
      // Reached only after all five lookups succeed; rootView and offerSelect are the same
      // LinearLayout.
      return new OfferRowItemBinding((LinearLayout) rootView, offerBest, offerNote, offerRadio,
          offerRemove, offerSelect, offerTitle);
    }
    // getResourceName turns the stored id into package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
