package cyvodor.mobile.in.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding and declares no fields, views or methods of its own.
 */
public final class PlanTimeItemBinding implements ViewBinding {
}
