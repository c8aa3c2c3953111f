package cyvodor.mobile.in.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root layout; no child views are bound.
 */
public final class FragmentShoppingDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public FragmentShoppingDetailBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }
}
