/*
 * Binds the fragment_overview layout: inflate builds the view tree and hands it to bind, which
 * resolves three required children and wraps them with the ConstraintLayout root. bind checks the
 * children in a fixed order and stops at the first one absent, turning its id into the text of a
 * NullPointerException. Every field is final, so a binding always describes one fully resolved
 * tree.
 */
package cyvodor.mobile.in.databinding;

import cyvodor.mobile.in.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentOverviewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView titleText;

    public FragmentOverviewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View divider,
            @NonNull TextView descriptionText,
            @NonNull TextView titleText) {

        this.rootView = rootView;
        this.divider = divider;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true needs a non-null parent, since parent.addView is then called on it; with
     * false the caller owns attaching the returned root.
     */
    @NonNull
    public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view by hand keeps the inflated root, not the parent,
        // as the view handed to bind, while a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOverviewBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each missing child jump straight to the error path; id always
        // holds the id of the lookup that failed, e.g. with divider found but description_text
        // absent, id is R.id.description_text.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new FragmentOverviewBinding((ConstraintLayout) rootView, divider, descriptionText, titleText);
        }
        // getResourceName turns the numeric id into its package:id/name form, so the message names
        // the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
