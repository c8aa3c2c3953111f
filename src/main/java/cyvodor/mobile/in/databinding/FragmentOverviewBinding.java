package cyvodor.mobile.in.databinding;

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

    /**
     * descriptionText and titleText are both TextViews. Swapping those two arguments compiles but
     * binds each field to the other view.
     */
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
}
