package cyvodor.mobile.in.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields here, so it gives callers no typed views.
 */
public final class BrandProfileListBinding implements ViewBinding {
}
