/*
 * Shows a paged three-column grid of content for a query passed in navigation arguments, with a
 * title, pull-to-refresh and a back button. onViewCreated reads the arguments, builds the page-1
 * URL and asks MoreViewModel to fetch it, and the observer adds each delivered page's rows to the
 * adapter. The scroll listener raises pageNo and requests the next page. The refresh handler, the
 * scroll listener and the observer share pageNo, and the observer clears the adapter whenever
 * pageNo is 1.
 */
package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import android.view.View
import android.widget.AbsListView
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.movies.SeeAllMoviesAdapter
import cyvodor.mobile.`in`.model.SeeAllMovieModel.Row
import cyvodor.mobile.`in`.utils.CheckPackage
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.viewmodel.MoreViewModel

class MoreFragment : Fragment(R.layout.fragment_more) {
    lateinit var viewModel: MoreViewModel
    /**
     * The adapter is created with the fragment, not the view, so it outlives view recreation. A
     * tapped row goes to contentClick.
     */
    private val moreadapter = SeeAllMoviesAdapter {contentClick(it)}
    var pageNo= 1
    /**
     * Paging starts only once the adapter holds at least this many items.
     */
    val QUERY_PAGE_SIZE = 10

    private lateinit var moreUrl: String
    private lateinit var titleArgs: String
    lateinit var moreQueryArgs: String
    private val preferencesHelper = SharedPreferencesHelper()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(MoreViewModel::class.java)
        val myRecyclerView = requireView().findViewById<RecyclerView>(R.id.see_all_recycle)
        myRecyclerView.adapter = moreadapter
        myRecyclerView.layoutManager =  GridLayoutManager(myRecyclerView.context,3)

        // moreQueryArgs and titleArgs must be set here, because the URL and the title below read
        // them.
        arguments?.let {
            moreQueryArgs = MoreFragmentArgs.fromBundle(it).moreQuery
            titleArgs = MoreFragmentArgs.fromBundle(it).title
        }

        pageNo = 1
        // This URL is always for page 1, and the refresh listener reuses it. For example,
        // moreQueryArgs "cat=5&providerId=136" is spliced in as raw query text and gives
        // "content/more?cat=5&providerId=136&pageNo=1&countryCode=…".
        moreUrl = "content/more?$moreQueryArgs&pageNo=$pageNo&countryCode=${CheckPackage().checkCountryCode(requireContext())}&identifier=${CheckPackage().checkIdentifier(requireContext())}"
        // This default stays when the query has no providerId. The split then yields one element,
        // so index 1 throws and the catch leaves "123".
        var providerId = "123"
        try {
            val providersList = moreQueryArgs.split("providerId")
            if (providersList.isNotEmpty()) {
                // Takes the text after the first "providerId" and then its second "="-separated
                // piece. For example, "cat=5&providerId=136" splits to "cat=5&" and "=136", which
                // gives "136".
                providerId = providersList[1].split("=")[1]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // With provider "136" the saved tab name is left out, and only a trailing space follows
        // the title.
        view.findViewById<TextView>(R.id.see_all_title).text = "$titleArgs ${if (providerId == "136") "" else preferencesHelper.getTab()}"

        requireView().findViewById<SwipeRefreshLayout>(R.id.more_RefreshList).setOnRefreshListener {
            // Clearing the adapter and resetting pageNo to 1 makes the observer clear again, so
            // the refetched first page replaces the stale rows. The layout stays hidden until the
            // observer shows it.
            moreadapter.RefreshList()
            pageNo = 1
            requireView().findViewById<ConstraintLayout>(R.id.main_layout).visibility = View.GONE
            viewModel.getMoreAPI(moreUrl)
            requireView().findViewById<SwipeRefreshLayout>(R.id.more_RefreshList).isRefreshing = false
        }

        view.findViewById<ImageButton>(R.id.see_all_back_btn).setOnClickListener{
            NavHostFragment.findNavController(this).navigateUp()
        }

        setupView()

        viewModel.getMoreAPI(moreUrl)

        // LiveData hands a newly started observer its latest value, so registering after the
        // request loses no result.
        ObserveViewModel()
    }


    private fun ObserveViewModel() {
        viewModel.more.observe(viewLifecycleOwner, Observer {
            it?.let { it1 ->
                if (pageNo == 1)
                    moreadapter.RefreshList()
                requireView().findViewById<ConstraintLayout>(R.id.main_layout).visibility = View.VISIBLE
                moreadapter.getMoreList(it1.data.rows)
            }
        })
    }

    private fun contentClick(list:Row) {
        // Type 4 goes to DetailsFragment with an Int typeId. Every other type goes to
        // DetailsPageFragment with a String typeId.
        if (list.typeid==4) {
            val action =
                MoreFragmentDirections.actionMoreFragmentToDetailsFragment()
            action.content = list.id
            action.typeId = list.typeid
            findNavController().navigate(action)
        } else {
            val action =
                MoreFragmentDirections.actionMoreFragmentToDetailsPageFragment()
            action.content = list.id
            action.typeId = list.typeid.toString()
            findNavController().navigate(action)
        }
    }


    private fun setupView(){
        // Paging state; only isScrolling changes, set by a user drag and cleared after a page request
        val isError = false
        val isLoading = false
        val isLastPage = false
        var isScrolling = false
        val scrollListener = object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val isNoErrors = !isError
                val isNotLoadingAndNotLastPage = !isLoading && !isLastPage
                // For example, with the first visible item at 21, 9 children shown and 30 items,
                // 21 + 9 >= 30, so the end is reached.
                val isAtLastItem = firstVisibleItemPosition + visibleItemCount >= totalItemCount
                val isNotAtBeginning = firstVisibleItemPosition >= 0
                val isTotalMoreThanVisible = totalItemCount >= QUERY_PAGE_SIZE
                val shouldPaginate = isNoErrors && isNotLoadingAndNotLastPage && isAtLastItem &&
                        isNotAtBeginning && isTotalMoreThanVisible && isScrolling
                if (shouldPaginate){
                    pageNo++
                    val url = "content/more?$moreQueryArgs&pageNo=$pageNo&countryCode=${CheckPackage().checkCountryCode(requireContext())}&identifier=${CheckPackage().checkIdentifier(requireContext())}"
                    viewModel.getMoreAPI(url)
                    // Later onScrolled calls in the same drag cannot request another page until a
                    // new drag sets this again.
                    isScrolling = false
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int ){
                super.onScrollStateChanged(recyclerView, newState)

                // The AbsListView constant shares its value with RecyclerView's dragging state, so
                // this fires when the user starts dragging.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }

            }
        }
        requireView().findViewById<RecyclerView>(R.id.see_all_recycle).addOnScrollListener(scrollListener)
    }
}
