/*
 * Holds a ConstraintLayout root with a ShapeableImageView, a RecyclerView and a TextView, each
 * stored once by the constructor; getRoot returns the layout.
 */
package cyvodor.mobile.in.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentPage01Binding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order, list then image then title, differs from the field order; each
     * parameter has its own type, so a misordered call fails to compile.
     */
    public FragmentPage01Binding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView itemList,
            @NonNull ShapeableImageView imageView,
            @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.itemList = itemList;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
