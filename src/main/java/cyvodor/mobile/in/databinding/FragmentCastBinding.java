package cyvodor.mobile.in.databinding;

import androidx.viewbinding.ViewBinding;

public final class FragmentCastBinding implements ViewBinding {
}
