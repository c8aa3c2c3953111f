/*
 * Wraps a ConstraintLayout root with no child views; bind checks the root for null and casts it.
 */
package cyvodor.mobile.in.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentShoppingDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public FragmentShoppingDetailBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShoppingDetailBinding bind(@NonNull View rootView) {
        // An explicit check, so a null root fails here with the message rootView instead of later
        // at first use.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentShoppingDetailBinding((ConstraintLayout) rootView);
    }
}
