/*
 * Inflates the listgroups2 layout and binds its seven required child views to the ConstraintLayout
 * root in one step. inflate passes each child id with the inflated root to ViewBindings.a and
 * null-checks every result before moving to the next, in a fixed order that starts at folloers_txt
 * and ends at ststus_img. The first null result ends binding with a NullPointerException naming
 * that id. The new view is never attached to parent here, so the caller must add it wherever it is
 * shown. Once built, every field is final and fixed to one view tree.
 */
package cyvodor.mobile.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import cyvodor.mobile.in.R;

/**
 * View-binding facade for list layout {@code listgroups2}.
 */
public final class Listgroups2Binding implements ViewBinding {
    /**
     * Unlike most bindings in this package, the root field is named root rather than rootView, and
     * getRoot returns it.
     */
    public final ConstraintLayout root;

    /**
     * View: folloers_txt
     */
    public final TextView folloersTxt;

    /**
     * View: group_by
     */
    public final TextView groupBy;

    /**
     * View: group_img
     */
    public final CircleImageView groupImage;

    /**
     * View: group_name
     */
    public final TextView groupName;

    /**
     * View: grp_card
     */
    public final MaterialCardView grpCard;

    /**
     * View: owner_txt
     */
    public final TextView ownerTxt;

    /**
     * View: ststus_img
     */
    public final ImageView statusImage;

    /**
     * Five of the seven children share TextView or other common types with nearby parameters, e.g.
     * folloersTxt, groupBy, groupName and ownerTxt are all TextView, so passing them in the wrong
     * order compiles but binds the wrong views.
     */
    public Listgroups2Binding(@NonNull ConstraintLayout root,
                              @NonNull TextView folloersTxt,
                              @NonNull TextView groupBy,
                              @NonNull CircleImageView groupImage,
                              @NonNull TextView groupName,
                              @NonNull MaterialCardView grpCard,
                              @NonNull TextView ownerTxt,
                              @NonNull ImageView statusImage) {
        this.root = root;
        this.folloersTxt = folloersTxt;
        this.groupBy = groupBy;
        this.groupImage = groupImage;
        this.groupName = groupName;
        this.grpCard = grpCard;
        this.ownerTxt = ownerTxt;
        this.statusImage = statusImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * There is no attachToParent flag: parent only goes to the inflater, and the returned root is
     * never added to it.
     */
    @NonNull
    public static Listgroups2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // false keeps the inflated layout detached; a non-null parent still supplies its layout
        // params.
        View inflated = inflater.inflate(R.layout.listgroups2, parent, false);
        // id is reassigned before each check so that, after any failed check, it holds that view's
        // id; e.g. a null for group_img leaves id at R.id.group_img.
        int id = R.id.folloers_txt;
        TextView folloersTxt = (TextView) ViewBindings.a(R.id.folloers_txt, inflated);
        if (folloersTxt != null) {
            id = R.id.group_by;
            TextView groupBy = (TextView) ViewBindings.a(R.id.group_by, inflated);
            if (groupBy != null) {
                id = R.id.group_img;
                CircleImageView groupImage = (CircleImageView) ViewBindings.a(R.id.group_img, inflated);
                if (groupImage != null) {
                    id = R.id.group_name;
                    TextView groupName = (TextView) ViewBindings.a(R.id.group_name, inflated);
                    if (groupName != null) {
                        id = R.id.grp_card;
                        MaterialCardView grpCard = (MaterialCardView) ViewBindings.a(R.id.grp_card, inflated);
                        if (grpCard != null) {
                            id = R.id.owner_txt;
                            TextView ownerTxt = (TextView) ViewBindings.a(R.id.owner_txt, inflated);
                            if (ownerTxt != null) {
                                id = R.id.ststus_img;
                                ImageView statusImage = (ImageView) ViewBindings.a(R.id.ststus_img, inflated);
                                if (statusImage != null) {
                                    // Reached only when all seven results are non-null; the cast
                                    // throws ClassCastException if the layout root is not a
                                    // ConstraintLayout.
                                    return new Listgroups2Binding((ConstraintLayout) inflated, folloersTxt, groupBy,
                                            groupImage, groupName, grpCard, ownerTxt, statusImage);
                                }
                            }
                        }
                    }
                }
            }
        }

        // id holds the first required view that was not found
        String resourceName = inflated.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
