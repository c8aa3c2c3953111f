package cyvodor.mobile.in.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no views or methods; it only carries the ViewBinding type.
 */
public final class TrailOttBinding implements ViewBinding {
}
