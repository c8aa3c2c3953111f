package cyvodor.mobile.in.databinding;

import androidx.viewbinding.ViewBinding;

public final class FragmentCheckSubBinding implements ViewBinding {
}
