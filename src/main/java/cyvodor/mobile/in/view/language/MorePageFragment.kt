/*
 * Shows a paged grid of content rows for a listing built from navigation arguments, and sends a
 * tapped row to a details screen, a full-screen player or an external app. onViewCreated reads the
 * arguments, binds SeeAllPageAdapter to the grid, builds the first request URL and asks
 * MoreViewModel for page 1. ObserveViewModel then feeds each arriving page into the adapter. The
 * scroll listener from setupView raises the shared pageNo and requests the next page, and pageNo
 * decides whether RefreshList runs before new rows are added. The adapter's click callback leads
 * to contentClick, which hands rows with typeId above 100 to playlivetv and then packOtt.
 */
package cyvodor.mobile.`in`.view.language

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AbsListView
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.filters.SeeAllPageAdapter
import cyvodor.mobile.`in`.adapters.filters.Style31Adapter
import cyvodor.mobile.`in`.model.SeeAllMovieModel.Row
import cyvodor.mobile.`in`.otts.Shemaroome
import cyvodor.mobile.`in`.otts.Sunnxt
import cyvodor.mobile.`in`.otts.Voot
import cyvodor.mobile.`in`.otts.epicon
import cyvodor.mobile.`in`.otts.sonyliv
import cyvodor.mobile.`in`.otts.zee5
import cyvodor.mobile.`in`.utils.CheckPackage
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.viewmodel.MoreViewModel

class MorePageFragment : Fragment(R.layout.fragment_more_page) {

    /**
     * Created in onViewCreated only after moreStyleIdArgs is read, so nothing may touch it
     * earlier.
     */
    private lateinit var moreadapter: SeeAllPageAdapter

    /**
     * These lateinit fields are filled only when arguments is non-null; without arguments, the
     * first read (moreStyleIdArgs, when the adapter is built) throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var moreQueryArgs: String
    internal lateinit var styleIdArgs: String
    private lateinit var titleArgs: String
    private lateinit var moreStyleIdArgs: String
    private lateinit var pageIdArgs: String

    private var moreQuery = ""
    private val sty31adapter = Style31Adapter()

    private val preferencesHelper = SharedPreferencesHelper()
    internal lateinit var viewModel: MoreViewModel
    private lateinit var moreUrl: String
    /**
     * Shared by the observer and the scroll listener: while it is 1, an arriving result first
     * calls RefreshList; higher values only add rows.
     */
    internal var pageNo = 1
    /**
     * Minimum number of loaded items before paging may start; with fewer than 10 items, onScrolled
     * never asks for another page.
     */
    internal val QUERY_PAGE_SIZE = 10


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(MoreViewModel::class.java)

        arguments?.let {
            moreQueryArgs = MorePageFragmentArgs.fromBundle(it).moreQuery
            titleArgs = MorePageFragmentArgs.fromBundle(it).title
            styleIdArgs = MorePageFragmentArgs.fromBundle(it).styleId
            moreStyleIdArgs = MorePageFragmentArgs.fromBundle(it).moreStyleId
            pageIdArgs = MorePageFragmentArgs.fromBundle(it).pageId
        }

        // Reset so that every new view starts from the first page, even when this fragment
        // instance comes back from the back stack.
        pageNo = 1

        moreadapter = SeeAllPageAdapter(moreStyleIdArgs) { list ->
            contentClick(list)
        }
        moreadapter.RefreshList()

        // The listed styleId values get a two-column grid; every other value gets three columns.
        when (styleIdArgs) {
            "1", "3", "23", "31", "32", "111", "162" -> {
                requireView().findViewById<RecyclerView>(R.id.see_all_recycle).apply {
                    adapter = moreadapter
                    layoutManager = GridLayoutManager(this.context, 2)
                }
            }
            else -> {
                requireView().findViewById<RecyclerView>(R.id.see_all_recycle).apply {
                    adapter = moreadapter
                    layoutManager = GridLayoutManager(this.context, 3)
                }
            }
        }

        // With moreQuery "a=1" and styleId "3" this becomes
        // "page/more/details?a=1&pageNo=1&styleId=3&countryCode=…&identifier=…". moreQuery is
        // inserted as-is, so it must already be in key=value form with no leading '?'.
        moreUrl =
            "page/more/details?${moreQueryArgs}&pageNo=${pageNo}&styleId=${styleIdArgs}&countryCode=${
                CheckPackage().checkCountryCode(
                    requireContext()
                )
            }&identifier=${
                CheckPackage().checkIdentifier(
                    requireContext()
                )
            }"

        //see_all title set
        requireView().findViewById<TextView>(R.id.see_all_title).apply {
            text = titleArgs
        }

        //See_All RefreshList
        requireView().findViewById<SwipeRefreshLayout>(R.id.more_RefreshList).apply {
            // Pulling down only hides the refresh indicator; no request is made.
            setOnRefreshListener {
                isRefreshing = false
            }
        }

        //See_All Back Btn
        requireView().findViewById<ImageButton>(R.id.see_all_back_btn).apply {
            setOnClickListener {
                findNavController().popBackStack()
            }
        }

        // The scroll listener is attached before the first request, and the observer is registered
        // after getMoreAPI. observe hands the latest stored value to a new observer, so a result
        // posted in between still arrives.
        setupView()
        viewModel.getMoreAPI(moreUrl)
        ObserveViewModel()
    }

    private fun ObserveViewModel() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // never updates a discarded RecyclerView.
        viewModel.more.observe(viewLifecycleOwner) { more ->
            more ?: return@observe

            try {
                // Only page-1 results clear the adapter first; a result for pageNo 3 is added
                // after the rows of pages 1 and 2.
                if (pageNo == 1) {
                    moreadapter.RefreshList()
                }

                val result = more.page.rows
                // A null or empty page adds nothing and leaves the current rows in place.
                if (!result.isNullOrEmpty()) {
                    moreadapter.getMoreList(result)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    private fun contentClick(list: Row) {

        try {


            // typeId 4 goes to DetailsFragment with a numeric typeId. Values above 100 go to
            // playlivetv. All others, for example 2 or 100, go to DetailsPageFragment with typeId
            // passed as a string.
            if (list.typeId == 4) {
                val action = MorePageFragmentDirections.actionMorePageFragmentToDetailsFragment()
                action.content = list.id
                action.typeId = list.typeId
                action.pageId = pageIdArgs
                findNavController().navigate(action)
            } else {

                if (list.typeId > 100) {
                    playlivetv(list)
                } else {
                    val action = MorePageFragmentDirections.actionMorePageFragmentToDetailsPageFragment()
                    action.content = list.id
                    action.typeId = list.typeId.toString()
                    action.pageId = pageIdArgs
                    findNavController().navigate(action)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun playlivetv(item: Row) {

        // Only the first provider is used; an empty provider list throws, and contentClick's catch
        // absorbs it. URLs containing ".m3u8" or "yout" both open the in-app player with isYT set
        // to true.
        if (item.provider[0].url_app.contains(".m3u8") || item.provider[0].url_app.contains("yout")
        ) {

            val action = MorePageFragmentDirections.actionMorePageFragmentToFullScreenPlayer()
            action.url = item.provider[0].url_app
            action.isYT = true
            findNavController().navigate(action)
        } else {
            packOtt(
                item.provider[0].id,
                item.provider[0].url_app
            )
        }
    }

    private fun packOtt(id: String, url: String) {

        // Declared outside the try so that the catch can log the intent and build the store link
        // for the app that was targeted.
        var intent = Intent()
        var packageName = ""
        try {
            // An id that matches no branch does nothing, and no store page opens.
            when (id) {


                "232" -> {
                    //Zee5
                    val data = zee5()
                    packageName = "com.graymatrix.did"
                    intent = data.getIntent(url)
                    requireActivity().startActivity(intent)
                }
                "237" -> {
                    //Sony Liv


                    packageName = "com.sonyliv"
                    val data = sonyliv()
                    // For a URL ending in "/show-name-12345?watch=true", the last path segment is
                    // split on '-' and its last part "12345?watch=true" is kept. The replace then
                    // turns it into an asset link ending in "12345?source=playbox".
                    val chunks = url.split("/")
                    val contentid = chunks[chunks.size - 1].split("-")

                    val weburl = ("sony://asset/" + contentid[contentid.size - 1]).replace("watch=true", "source=playbox")

                    intent = data.getIntent(weburl)

                    requireActivity().startActivity(intent)
                }

                "309" -> {
                    //Sun Nxt
                    packageName = "com.suntv.sunnxt"
                    val data = Sunnxt()
                    intent = data.getIntent(url)

                    requireActivity().startActivity(intent)
                }
                "474" -> {
                    //Shemroome
                    packageName = "com.saranyu.shemarooworld"
                    val data = Shemaroome()
                    intent = data.getIntent(url)
                    requireActivity().startActivity(intent)
                }
                "476" -> {
                    //Epic on
                    packageName = "com.epicchannel.epicon"
                    val data = epicon()
                    // Unlike the other branches, this one also passes the context cast to
                    // AppCompatActivity; if the host is not one, the cast throws and control moves
                    // to the catch.
                    intent = data.getIntent(url, context as AppCompatActivity)
                    requireActivity().startActivity(intent)
                }
                "121" -> {
                    //Voot
                    packageName = "com.tv.v18.viola"
                    val data = Voot()
                    intent = data.getIntent(url)



                    requireActivity().startActivity(intent)
                }
            }
        } catch (e: Exception) {
            Log.d("error_intent", intent.`package`.toString())

            // app not installed: open its store page
            try {
                // A market: URI needs an installed store app; without one,
                // ActivityNotFoundException is caught and only logged.
                requireActivity().startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                Log.d("error_intent", e.toString())
            }

        }

    }

    private fun setupView() {
        // These flags are locals captured by the listener object, so they persist across scroll
        // callbacks but belong to this setupView call only.
        var isError = false
        var isLoading = false
        var isLastPage = false
        var isScrolling = false

        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount

                val isNoErrors = !isError
                val isNotLoadingAndNotLastPage = !isLoading && !isLastPage
                // With first visible position 14, 6 children and 20 items, 14 + 6 >= 20, so the
                // end of the list is reached.
                val isAtLastItem = firstVisibleItemPosition + visibleItemCount >= totalItemCount
                val isNotAtBeginning = firstVisibleItemPosition >= 0
                val isTotalMoreThanVisible = totalItemCount >= QUERY_PAGE_SIZE
                val shouldPaginate = isNoErrors && isNotLoadingAndNotLastPage && isAtLastItem &&
                        isNotAtBeginning && isTotalMoreThanVisible && isScrolling
                if (shouldPaginate) {
                    // pageNo is raised before the request, so the observer treats the coming
                    // result as a later page and adds to the rows.
                    pageNo++
                    viewModel.getMoreAPI(
                        "page/more/details?$moreQueryArgs&pageNo=$pageNo&styleId=$styleIdArgs&countryCode=${CheckPackage().checkCountryCode(requireContext())}&identifier=${CheckPackage().checkIdentifier(requireContext())}"
                    )

                    // Disarms paging until the next drag starts, so one drag can trigger at most
                    // one page request.
                    isScrolling = false
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This constant has the same value (1) as RecyclerView's dragging state. A drag
                // start only arms isScrolling; onScrolled requests the next page at the end.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.see_all_recycle).addOnScrollListener(
            scrollListener)

    }
}
