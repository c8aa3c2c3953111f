package cyvodor.mobile.`in`.view.mydownload

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cyvodor.mobile.`in`.PlayBoxApp_HiltComponents

/**
 * Hilt's base for the @AndroidEntryPoint MyDownloadedVideoFragment (Hilt generates it; written by
 * hand here in its plainest working form): its view models come from the app's Hilt components.
 */
abstract class Hilt_MyDownloadedVideoFragment : Fragment() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = PlayBoxApp_HiltComponents.viewModelFactory(requireActivity().application)
}
