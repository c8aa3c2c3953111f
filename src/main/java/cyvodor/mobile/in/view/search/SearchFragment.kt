/*
 * Drives a search screen. Navigation arguments may prefill the query, typing more than two
 * characters asks SearchViewModel for results, and an observer passes the adapter the result group
 * for the selected tab. The tab position is kept in pos, which the tab listener writes and the
 * search observer reads. A tab change re-runs the search, and the next emission is routed by the
 * new position. A second view model's loading state shows or hides the Lottie animation, and a
 * bottom bar navigates to the other top-level screens.
 */
package cyvodor.mobile.`in`.view.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout

import cyvodor.mobile.R
import cyvodor.mobile.`in`.adapters.SearchAdapter
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.viewmodel.SearchViewModel
import cyvodor.mobile.`in`.viewmodel.SlientViewModel

/**
 * Inflated from fragment_search; all wiring happens in onViewCreated, so the views exist before
 * any listener or observer is attached.
 */
class SearchFragment : Fragment(R.layout.fragment_search) {

    private lateinit var viewModel : SearchViewModel
    private lateinit var slientViewModel:SlientViewModel
    private val preferencesHelper = SharedPreferencesHelper()
    /**
     * One adapter instance, created with an empty list, is attached to the grid in onViewCreated
     * and refilled by the search observer through getSearchList.
     */
    private val searchadapter = SearchAdapter(arrayListOf(), AppCompatActivity())
    /**
     * Set from the navigation arguments and compared against the strings "no" and "null" to decide
     * whether to prefill the query.
     */
    private lateinit var searchArgs :String
    /**
     * Holds the last typed query of three or more characters; the tab listener reads the field
     * into its own local instead.
     */
    private lateinit var searchKey : String
    /**
     * Passed alongside every query sent to getSearch.
     */
    private lateinit var providerIdArgs : String
    /**
     * Selected tab index (0 all, 1 movies, 2 TV shows); starting at 0 means results show the all
     * group until a tab is picked.
     */
    protected var pos = 0



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val  bundle = arguments
        if (bundle != null){
             // toString on a null argument yields the text "null", which the prefill check below
             // treats as no query.
             searchArgs = SearchFragmentArgs.fromBundle(bundle).searchKey.toString()
             providerIdArgs = SearchFragmentArgs.fromBundle(bundle).providerId.toString()
        }

        viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        slientViewModel = ViewModelProvider(this).get(SlientViewModel::class.java)

        // Comparing with true makes a null result count as not verified; only verified users
        // trigger the call whose loading state drives the animation.
        if(preferencesHelper.getIsVerified() == true){
            slientViewModel.getSlientAPI()
        }

        // Limits playback to the 0.4 to 0.8 progress segment before starting it.
        requireView().findViewById<LottieAnimationView>(R.id.search_animation).setMinAndMaxProgress(0.4f,0.8f)
        requireView().findViewById<LottieAnimationView>(R.id.search_animation).playAnimation()
        var recycle = requireView().findViewById<RecyclerView>(R.id.search_recycle)
        recycle.apply{
            adapter = searchadapter
            layoutManager= GridLayoutManager(context,3)
        }
        // The field's start icon acts as a back button.
        requireView().findViewById<TextInputLayout>(R.id.search_edt).setStartIconOnClickListener {
            findNavController().navigateUp()

        }

        requireView().findViewById<TabLayout>(R.id.search_tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    pos = tab.position
                    // Read at selection time, so switching tabs refreshes results for whatever is
                    // currently typed, whatever its length.
                    var searchKey = requireView().findViewById<TextInputLayout>(R.id.search_edt).editText?.text.toString()
                    viewModel.getSearch(searchKey,providerIdArgs)
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        requireView().findViewById<BottomNavigationView>(R.id.search_bottom_navigation).setOnItemSelectedListener(object : NavigationBarView.OnItemSelectedListener{
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                // Returning true marks the tapped item as selected; an id matching no branch also
                // returns true without navigating.
                when (item.getItemId()) {
                    R.id.home_menu ->{
                        findNavController().navigate(SearchFragmentDirections.actionSearchFragmentToDashboardFragment())}
                    R.id.chat -> {
                        findNavController().navigate(SearchFragmentDirections.actionSearchFragmentToChatMenuFragment())

                    }
                    R.id.livetv_menu ->                          {
                        findNavController().navigate(SearchFragmentDirections.actionSearchFragmentToLivetvFragment())

                    }
                    R.id.sport_menu ->                       {
                        findNavController().navigate(SearchFragmentDirections.actionSearchFragmentToSportFragment())

                    }
                    R.id.profile_menu ->                          {
                        findNavController().navigate(SearchFragmentDirections.actionSearchFragmentToProfileFragment())

                    }
                }
                return true
            }
        })


        val textChangeListener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) {

                // For example, "abc" (3 characters) searches and shows the tabs and grid, while
                // "ab" hides both without calling the view model or clearing the adapter.
                if(s.toString().length > 2){
                    searchKey = s.toString()
                    viewModel.getSearch(searchKey,providerIdArgs)
                    requireView().findViewById<TabLayout>(R.id.search_tabLayout).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.search_recycle).visibility = View.VISIBLE
                }else{
                    requireView().findViewById<TabLayout>(R.id.search_tabLayout).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.search_recycle).visibility = View.GONE

                }
            }
        }
        // Attached before the prefill below, so setText(searchArgs) also fires afterTextChanged; a
        // prefill of three or more characters then reaches getSearch both from the watcher and
        // from the direct call.
        requireView().findViewById<TextInputLayout>(R.id.search_edt).editText?.addTextChangedListener(textChangeListener)
        // "no" and "null" both leave an empty field; any other value is written into the field and
        // searched.
        if(searchArgs != "no"){
            if(searchArgs != "null"){
                requireView().findViewById<TextInputLayout>(R.id.search_edt).editText!!.setText(searchArgs)
                viewModel.getSearch(searchArgs,providerIdArgs)
            }else{
                requireView().findViewById<TextInputLayout>(R.id.search_edt).editText!!.text.clear()
            }

        }else{
            requireView().findViewById<TextInputLayout>(R.id.search_edt).editText!!.text.clear()
        }

        // Observers are attached last, after the initial search request has been issued.
        ObserveViewModel()

    }

    private fun ObserveViewModel(){
        // Each emission is split by the current pos. For example, pos 2 shows tv_shows items, and
        // an index above 2 falls back to the all group.
        viewModel.search.observe(viewLifecycleOwner, Observer { search ->
            if (search != null){
                when (pos) {
                    0 -> {
                        searchadapter.getSearchList(search.all.items)

                    }1 -> {
                    // Handle movie tab selection here
                    searchadapter.getSearchList(search.movies.items)

                }2 -> {
                    // Handle TV shows tab selection here
                    searchadapter.getSearchList(search.tv_shows.items)

                } else -> {
                    searchadapter.getSearchList(search.all.items)

                    // This block will execute if `pos` doesn't match 0, 1, or 2.
                }
                }
            }

        })
         // Animation visibility follows the loading flag; null emissions leave it as it is.
         slientViewModel.loading.observe(viewLifecycleOwner, Observer { isLoading ->
            if (isLoading != null){
                requireView().findViewById<LottieAnimationView>(R.id.search_animation).visibility = if (isLoading) View.VISIBLE else View.GONE
            }

        })
         viewModel.error.observe(viewLifecycleOwner, Observer { isError ->
            if (isError != null){
            }

        })
    }



}
