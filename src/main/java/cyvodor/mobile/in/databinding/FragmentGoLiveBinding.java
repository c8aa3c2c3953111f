package cyvodor.mobile.in.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields, so it exposes no child views of its own.
 */
public final class FragmentGoLiveBinding implements ViewBinding {
}
