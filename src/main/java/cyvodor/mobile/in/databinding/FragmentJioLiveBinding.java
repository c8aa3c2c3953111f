/*
 * Wraps two FrameLayouts set once by the constructor, and getRoot reports the first of them as the
 * root.
 */
package cyvodor.mobile.in.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentJioLiveBinding implements ViewBinding {
    @NonNull
    public final FrameLayout primaryFrame;

    @NonNull
    public final FrameLayout secondaryFrame;

    public FragmentJioLiveBinding(@NonNull FrameLayout primaryFrame, @NonNull FrameLayout secondaryFrame) {
        this.primaryFrame = primaryFrame;
        this.secondaryFrame = secondaryFrame;
    }

    /**
     * primaryFrame serves as the root, so secondaryFrame can be reached only through its own
     * field.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return primaryFrame;
    }
}
