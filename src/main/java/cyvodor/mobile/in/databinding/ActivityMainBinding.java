package cyvodor.mobile.in.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no fields or methods here, so it exposes no typed views.
 */
public final class ActivityMainBinding implements ViewBinding {
}
