package cyvodor.mobile.`in`.view.livetv

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.ImageSLider
import cyvodor.mobile.`in`.utils.CheckPackage
import cyvodor.mobile.`in`.viewmodel.LiveTvViewModel
import cyvodor.mobile.`in`.viewmodel.RecentLiveTVViewModel
import cyvodor.mobile.`in`.viewmodel.UtilsViewModel

/**
 * The live TV screen (the livetv_menu tab of the bottom navigations). Its tabs: the user's recent
 * (0) and favourite (1) channels and the free channels (2), each shown by FreeTVFragment, then
 * paid TV (3), Distro TV (4) and premium TV (5). It opens on the tab of its tabPos argument
 * (2 when none is given); the search field opens SearchLiveTVFragment with its text.
 */
class livetvFragment : Fragment(R.layout.fragment_livetv) {
    private lateinit var viewModel: LiveTvViewModel
    private lateinit var recentViewModel: RecentLiveTVViewModel
    private val sharedViewModel: UtilsViewModel by activityViewModels()
    private val appDetails = CheckPackage()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[LiveTvViewModel::class.java]
        recentViewModel = ViewModelProvider(this)[RecentLiveTVViewModel::class.java]

        recentViewModel.getList.observe(viewLifecycleOwner) { showList(0, it) }
        recentViewModel.getFavList.observe(viewLifecycleOwner) { showList(1, it) }
        viewModel.livelist.observe(viewLifecycleOwner) { showList(2, it) }

        requireView().findViewById<TextInputLayout>(R.id.search_edt).editText?.setOnEditorActionListener { text, _, _ ->
            if (text.text.isNotBlank()) {
                findNavController().navigate(
                    livetvFragmentDirections.actionLivetvFragmentToSearchLiveTVFragment(text.text.toString())
                )
            }
            true
        }

        val tabs = requireView().findViewById<TabLayout>(R.id.livetv_tab)
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                openTab(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        val tabPos = arguments?.getInt("tabPos", 2) ?: 2
        if (tabs.selectedTabPosition == tabPos) openTab(tabPos) else tabs.getTabAt(tabPos)?.select()
    }

    /**
     * The list tabs ask for their channels and are shown when these arrive; the others load
     * their own.
     */
    private fun openTab(position: Int) {
        sharedViewModel.currentPosLivetv.value = position
        viewModel.saveTabPos(position)
        when (position) {
            0 -> recentViewModel.getRecentLiveTVList()
            1 -> recentViewModel.favouriteList()
            2 -> viewModel.getFreeTVList(
                appDetails.checkIdentifier(requireContext()),
                appDetails.checkCountryCode(requireContext())
            )
            3 -> show(PaidTVFragment(requireActivity() as AppCompatActivity))
            4 -> show(DestroFragment())
            5 -> show(PremiumFragment())
        }
    }

    /**
     * Shows a list that arrived if its tab is still the open one. A dismissed channel sheet may
     * have changed the favourites, so the favourite tab then asks for them again.
     */
    private fun showList(position: Int, list: ImageSLider) {
        if (viewModel.tabpos.value == position) {
            show(FreeTVFragment(list.page.body.rows) {
                if (viewModel.tabpos.value == 1) recentViewModel.favouriteList()
            })
        }
    }

    private fun show(fragment: Fragment) {
        childFragmentManager.beginTransaction().replace(R.id.livetv_container, fragment).commit()
    }
}
