/*
 * Shows sports content split into tabs. Creating the view asks SportsViewModel to load, and each
 * emission of its sports LiveData rebuilds the TabLayout from the page head, keeps the head tabs
 * and body rows in fields, and shows the first row's items. Selecting a tab finds the row whose id
 * equals that tab's id and hands its items to the single adapter. Tab selection reads only what
 * the observer stored, so it shows rows only after a response has arrived. Pull-to-refresh reloads
 * and goes back to the first tab.
 */
package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.tabs.TabLayout

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.SportsAdapter
import cyvodor.mobile.`in`.model.sports.Item
import cyvodor.mobile.`in`.model.sports.Row
import cyvodor.mobile.`in`.model.sports.Sports
import cyvodor.mobile.`in`.model.sports.Tab
import cyvodor.mobile.`in`.viewmodel.SportsViewModel

class SportsFragment : Fragment(R.layout.fragment_sports) {

    private lateinit var sportsViewModel: SportsViewModel
    /**
     * Tabs from the latest response, in the order they were added to the TabLayout, so a tab's
     * position indexes this list.
     */
    private val tabslist: MutableList<Tab> = mutableListOf()
    /**
     * Body rows from the latest response; a tab shows the row whose id equals that tab's id.
     */
    private val allsports:MutableList<Row> = mutableListOf()
    /**
     * Reused buffer for the selected row's items, cleared and refilled on each match rather than
     * replaced.
     */
    private val sportslist:MutableList<Item> = mutableListOf()
    /**
     * Built with the field so one adapter instance is attached to the RecyclerView and fed by both
     * the observer and the tab listener.
     */
    private var sportsAdapter: SportsAdapter = SportsAdapter(mutableListOf())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sportsViewModel = ViewModelProvider(this)[SportsViewModel::class.java]
        // Requested before the observer is attached; LiveData hands its latest value to an
        // observer once it is active, so an early result is still shown.
        sportsViewModel.getSportsAPI()

        requireView().findViewById<SwipeRefreshLayout>(R.id.sports_refresh).setOnRefreshListener {
            sportsViewModel.getSportsAPI()

            // The spinner is hidden as soon as the request is issued, not when data arrives.
            requireView().findViewById<SwipeRefreshLayout>(R.id.sports_refresh).isRefreshing = false

            // Returning to the first tab matches the observer, which shows the items of the first
            // row.
            requireView().findViewById<TabLayout>(R.id.sports_tabLayout).getTabAt(0)?.select()
        }

        requireView().findViewById<TabLayout>(R.id.sports_tabLayout).addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Compares the selected tab's id with each row at an index below the tab count.
                // With tabs of ids A, B and rows of ids A, B, selecting position 1 matches at i =
                // 1 and shows row B's items.
                for (i in 0 until tabslist.size) {
                    if (tabslist[tab!!.position].id == allsports[i].id) {
                        sportslist.clear()
                        sportslist.addAll(allsports[i].items)
                        sportsAdapter.getSportsList(sportslist)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        requireView().findViewById<RecyclerView>(R.id.sports_recycle).apply {
            adapter = sportsAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL,false)
        }

        ObserveViewModel()
    }

    private fun ObserveViewModel() {
        sportsViewModel.sports.observe(viewLifecycleOwner, Observer<Sports> {
            // Tabs are cleared and rebuilt on each emission so that a refresh does not add
            // duplicate tabs.
            requireView().findViewById<TabLayout>(R.id.sports_tabLayout).removeAllTabs()
            for (i in 0 until it.page.head.tabs.size) {
                requireView().findViewById<TabLayout>(R.id.sports_tabLayout).addTab(requireView().findViewById<TabLayout>(R.id.sports_tabLayout).newTab().setText(it.page.head.tabs[i].text.title),it.page.head.tabs[i].id)
            }
            // The stored lists are replaced only after the tabs are rebuilt.
            tabslist.clear()
            tabslist.addAll(it.page.head.tabs)
            allsports.clear()
            allsports.addAll(it.page.body.rows)
            // Shows the first row's items directly, without going through tab selection.
            sportsAdapter.getSportsList(it.page.body.rows[0].items)

        })
    }
}
