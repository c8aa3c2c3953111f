/*
 * Inflates the plans_list layout without attaching it to a parent and looks up two required image
 * views by ID. It wraps them, together with the root card, in a binding whose getRoot returns that
 * card. If either view is missing, inflation ends with an exception that names its resource ID.
 */
package cyvodor.mobile.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import cyvodor.mobile.in.R;

/**
 * Binds the plans_list layout. Its root card is also exposed as cardView.
 */
public final class PlansListBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final ImageView tickIcon;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView plansImage;

  public PlansListBinding(@NonNull MaterialCardView rootCard, @NonNull ImageView tickIcon,
      @NonNull MaterialCardView cardView, @NonNull ImageView plansImage) {
    this.rootCard = rootCard;
    this.tickIcon = tickIcon;
    this.cardView = cardView;
    this.plansImage = plansImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static PlansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.plans_list, parent, false);
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves the
    // failing ID for the error message below.
    missingId: {
      id = R.id.icTick;
      ImageView icTick = (ImageView) ViewBindings.findChildViewById(root, id);
      if (icTick == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a MaterialCardView; any other root type
      // throws ClassCastException here.
      MaterialCardView plansCardView = (MaterialCardView) root;

      id = R.id.plans_img;
      ImageView plansImg = (ImageView) ViewBindings.findChildViewById(root, id);
      if (plansImg == null) {
        break missingId;
      }

      // The root card is passed twice, so rootCard and cardView are the same object.
      return new PlansListBinding(plansCardView, icTick, plansCardView, plansImg);
    }
    // Reached only through a break; getResourceName turns the stored ID into its full resource
    // name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
