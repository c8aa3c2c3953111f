package cyvodor.mobile.in.databinding;

import androidx.viewbinding.ViewBinding;

public final class FragmentBlankBinding implements ViewBinding {
}
