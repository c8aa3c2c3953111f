/*
 * Shows a sports screen whose tabs come from the sports view model's tab response. The selected
 * tab's page is shown as a SportTabContentFragment in the activity's fragment_container.
 * onViewCreated requests the tabs, sets the header branding from stored operator data and the app
 * identifier, and wires the tab, toolbar and bottom navigation listeners. When sportsTab is
 * observed, createTabs rebuilds the tabs. The selected tab index is kept in the activity-scoped
 * UtilsViewModel, so it survives leaving and reopening this screen, and removeFragments resets it
 * before leaving through home, chat or live TV.
 */
package cyvodor.mobile.`in`.view.sports

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import cyvodor.mobile.R
import cyvodor.mobile.`in`.model.sports.Item
import cyvodor.mobile.`in`.model.sportstab.SportTabRespModal
import cyvodor.mobile.`in`.utils.CheckPackage
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.viewmodel.SportsViewModel
import cyvodor.mobile.`in`.viewmodel.UtilsViewModel

class TabSportsFragment : Fragment(R.layout.fragment_sports_new) {

    private lateinit var sportsViewModel: SportsViewModel
    /**
     * Holds the head items in the same order as the tabs, so a tab's position indexes its item
     * here; createTabs refills it on every response.
     */
    private val tabslist = mutableListOf<SportTabRespModal.Page.Head.Item>()
    private val sportslist = mutableListOf<Item>()
    /**
     * Shared with other fragments of the same activity, so the saved positions outlive this
     * fragment's view.
     */
    private val utilsViewModel: UtilsViewModel by activityViewModels()
    private val preferencesHelper = SharedPreferencesHelper()
    private val appDetails = CheckPackage()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, unlike utilsViewModel. The tab response arrives through
        // sportsTab, which ObserveViewModel starts observing at the end of this method.
        sportsViewModel = ViewModelProvider(this)[SportsViewModel::class.java]

        sportsViewModel.getSportsAPITab()

        val operatorMobileNo = preferencesHelper.getOperatorName()
        // With identifier "3", a non-empty stored operator image shows the logo and hides the
        // title. Otherwise a non-empty operator name becomes the title, and an empty name hides
        // the title. With "13", a bundled logo is shown and the chat item is removed from
        // bottom_navigation.
        val identifier = appDetails.checkIdentifier(requireContext())
        if (identifier == "3"   ) {
            if (preferencesHelper.getOperatorImage()==""){
                if (operatorMobileNo==""){
                    requireView().findViewById<TextView>(R.id.operator_title).visibility  = View.INVISIBLE
                }else{
                    if (appDetails.checkIdentifier(requireContext()) != "3.1") {
                        requireView().findViewById<View>(R.id.appbar_line).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.operator_title).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.operator_title).text = operatorMobileNo
                    }

                }

            }else{
                requireView().findViewById<View>(R.id.appbar_line).visibility  = View.VISIBLE
                requireView().findViewById<TextView>(R.id.operator_title).visibility  = View.INVISIBLE
                requireView().findViewById<ImageView>(R.id.operator_logo).visibility  = View.VISIBLE

                val imageUrl = preferencesHelper.getOperatorImage()
                Glide.with(requireView().findViewById<ImageView>(R.id.operator_logo))
                    .load(imageUrl)    // Load the URL directly
                    .fitCenter()       // Scale the image so that it fits within the bounds of the ImageView
                    .into(requireView().findViewById<ImageView>(R.id.operator_logo))
            }


        } else if (identifier == "13") {
            Glide.with(requireView().findViewById<ImageView>(R.id.logo_img))
                .load(R.drawable.toplogo_bd)
                .fitCenter()
                .into(requireView().findViewById(R.id.logo_img))

            val menu = requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).menu
            menu.removeItem(R.id.chat)
        }

        requireView().findViewById<TabLayout>(R.id.sports_tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Saving the position lets createTabs reselect this tab when the view is rebuilt.
                // The lookup needs tabslist to match the tabs by position, and tab must be
                // non-null.
                utilsViewModel.sportsTabPos.value = tab?.position
                replacFragments(SportTabContentFragment(tabslist[tab!!.position].pageNumber))
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        val appBar = requireView().findViewById<MaterialToolbar>(R.id.topAppBar)
        appBar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.notificationMenu -> {
                    // The tab content is held by the activity's fragment manager rather than the
                    // navigation graph, so navigating does not remove it; it is removed here
                    // first.
                    val currentFragment = requireActivity().supportFragmentManager.findFragmentById(R.id.fragment_container)
                    if (currentFragment != null) {
                        requireActivity().supportFragmentManager
                            .beginTransaction()
                            .remove(currentFragment)
                            .commit()
                    }
                    findNavController().navigate(TabSportsFragmentDirections.actionTabSportsFragmentToProfileFragment())
                    true
                }
                else -> {
                    false
                }
            }
        }

        // On clicking header icon
        requireView().findViewById<ImageButton>(R.id.sub).setOnClickListener {
            findNavController().navigate(TabSportsFragmentDirections.actionTabSportsFragmentToSubscriptionFragment2())
        }

        val bottomNav = requireView().findViewById<BottomNavigationView>(R.id.livetv_sports_bottom_navigation)
        if (bottomNav != null) {
            // Marks the sports item as current. The listener below always returns false, so taps
            // on other items never move this highlight.
            bottomNav.selectedItemId = R.id.sport_menu
        }
        requireView().findViewById<BottomNavigationView>(R.id.livetv_sports_bottom_navigation).setOnItemSelectedListener {
            when (it.itemId) {
                R.id.home_menu -> {
                    // Home, chat and live TV reset the saved positions through removeFragments.
                    // profile_menu does not, so returning from there reopens the same tab.
                    removeFragments()
                    findNavController().navigate(TabSportsFragmentDirections.actionTabSportsFragmentToDashboardFragment())
                }
                R.id.chat -> {
                    removeFragments()
                    findNavController().navigate(TabSportsFragmentDirections.actionTabSportsFragmentToChatMenuFragment())
                }
                R.id.livetv_menu -> {
                    removeFragments()
                    findNavController().navigate(TabSportsFragmentDirections.actionTabSportsFragmentToLivetvFragment())
                }
                R.id.profile_menu -> {
                    findNavController().navigate(TabSportsFragmentDirections.actionTabSportsFragmentToMoreBottomFragment())
                }
            }
            return@setOnItemSelectedListener false
        }


        ObserveViewModel()
    }

    /**
     * Tabs are added unselected, so building them fires no selection callback. The non-null
     * assertions require page, head and items to be present; a missing one throws.
     */
    private fun createTabs(sportTabs: SportTabRespModal) {


        requireView().findViewById<TabLayout>(R.id.sports_tabLayout).removeAllTabs()
        for (i in 0 until (sportTabs.page?.head?.items?.size!!)) {
            requireView().findViewById<TabLayout>(R.id.sports_tabLayout).addTab(requireView().findViewById<TabLayout>(R.id.sports_tabLayout).newTab().setText(sportTabs.page?.head?.items?.get(i)?.title),false)

        }
        tabslist.clear()
        // Refilled before the saved tab is selected below, because that selection runs
        // onTabSelected, which reads tabslist.
        tabslist.addAll(sportTabs.page?.head?.items?.toMutableList()!!)
        // Example: a saved position of 2 shows the third item's page and selects the third tab,
        // which must exist in the new list. A null position shows no content until a tab is
        // tapped.
        val pos = utilsViewModel.sportsTabPos.value
        if (pos != null){
            replacFragments(SportTabContentFragment(sportTabs.page?.head?.items?.get(pos)?.pageNumber))
            requireView().findViewById<TabLayout>(R.id.sports_tabLayout).getTabAt(pos)?.select()
        }
    }


    /**
     * Observing with viewLifecycleOwner ties the observer to this view. Null responses are
     * skipped, which leaves any existing tabs unchanged.
     */
    private fun ObserveViewModel(){


        // Set sports tabs
        sportsViewModel.sportsTab.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                createTabs(it)
            }
        })
    }


    /**
     * Swaps the content through the activity's support fragment manager. commit only schedules the
     * transaction, so the new fragment is attached afterwards.
     */
    fun replacFragments(fragment: androidx.fragment.app.Fragment) {
        val fragmentmanager = requireActivity().supportFragmentManager
        val fragmenttransition = fragmentmanager.beginTransaction()
        fragmenttransition.replace(R.id.fragment_container, fragment)
        fragmenttransition.commit()
    }

    private fun removeFragments(){
        // Also resets sportsBucketPos. A tab position of 0 makes the next createTabs open the
        // first tab.
        utilsViewModel.sportsBucketPos.value = 0
        utilsViewModel.sportsTabPos.value = 0
        val fragmentContainer = requireActivity().supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragmentContainer != null) {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .remove(fragmentContainer)
                .commit()
        }
    }

}
