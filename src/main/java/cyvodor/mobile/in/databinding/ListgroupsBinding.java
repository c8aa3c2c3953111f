/*
 * Holds a ConstraintLayout root with a CircleImageView and a TextView, all stored once by the
 * constructor; getRoot returns the layout.
 */
package cyvodor.mobile.in.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListgroupsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final CircleImageView groupImage;

    public final TextView groupName;

    /**
     * The constructor annotates both child parameters as non-null, so callers must supply both
     * views.
     */
    public ListgroupsBinding(@NonNull ConstraintLayout rootView,
                             @NonNull CircleImageView groupImage,
                             @NonNull TextView groupName) {
        this.rootView = rootView;
        this.groupImage = groupImage;
        this.groupName = groupName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
