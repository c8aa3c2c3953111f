/*
 * Shows a paged list of orders. The view model is asked for page 1 when the view is built, and its
 * orders LiveData feeds the adapter. A scroll listener asks for the next page once the list is
 * dragged to its end. pageNo is the state shared by the first load, pull-to-refresh and the scroll
 * listener, and each of them sends its current value as a string. viewModel must be set in
 * onViewCreated before setupView and ObserveViewModel run, because both use it.
 */
package cyvodor.mobile.`in`.view.profile

import android.os.Bundle
import android.view.View
import android.widget.AbsListView
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.OrderAdapter
import cyvodor.mobile.`in`.viewmodel.OrderViewModel

class OrderFragment : Fragment(R.layout.fragment_order) {

    /**
     * Built with the fragment rather than with its view, so the same adapter and its list are
     * attached again if the view is recreated.
     */
    private val orderAdapter = OrderAdapter(ArrayList())
    lateinit var viewModel: OrderViewModel

    val QUERY_PAGE_SIZE = 10
    /**
     * The last page requested; only the scroll listener changes it, and it only goes up.
     */
    var pageNo = 1


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Limits playback to the 0.4–0.8 progress segment of the animation before starting it.
        requireView().findViewById<LottieAnimationView>(R.id.loading_animation).setMinAndMaxProgress(0.4f,0.8f)
        requireView().findViewById<LottieAnimationView>(R.id.loading_animation).playAnimation()

        viewModel = ViewModelProvider(this).get(OrderViewModel::class.java)
        viewModel.getOrderAPI(pageNo.toString())

        // Refresh requests whatever page pageNo holds at that moment. It hides the spinner at once
        // instead of waiting for the response.
        requireView().findViewById<SwipeRefreshLayout>(R.id.RefreshOrders).setOnRefreshListener {
            viewModel.getOrderAPI(pageNo.toString())
            requireView().findViewById<SwipeRefreshLayout>(R.id.RefreshOrders).isRefreshing = false
        }

        requireView().findViewById<RecyclerView>(R.id.order_recycle).apply {

            adapter = orderAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        requireView().findViewById<ImageButton>(R.id.back_btn).setOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }


        setupView()
        ObserveViewModel()
    }



    private fun ObserveViewModel() {

        // Bound to viewLifecycleOwner, so the observers end with the view and are not doubled when
        // the view is recreated; a null value is skipped.
        viewModel.orders.observe(viewLifecycleOwner, androidx.lifecycle.Observer {

            it?.let {

                orderAdapter.getOrderList(it.data)

            }

        })

        viewModel.loading.observe(viewLifecycleOwner, androidx.lifecycle.Observer {

            it?.let {
            }

        })

    }


    fun setupView(){

        val isError = false
        val isLoading = false
        val isLastPage = false
        var isScrolling = false

        val scrollListener = object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                val firstVisibleItemPosition =
                    layoutManager.findFirstVisibleItemPosition()
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount

                val isNoErrors = !isError
                val isNotLoadingAndNotLastPage = !isLoading && !isLastPage
                // Example: with the first visible item at 5, 5 children and 10 items, 5 + 5 >= 10,
                // so the end is reached. With 10 items isTotalMoreThanVisible also holds, so after
                // a drag pageNo goes from 1 to 2 and page "2" is requested.
                val isAtLastItem =
                    firstVisibleItemPosition + visibleItemCount >= totalItemCount
                // findFirstVisibleItemPosition returns -1 when no item is visible, and this check
                // rules that case out.
                val isNotAtBeginning = firstVisibleItemPosition >= 0
                val isTotalMoreThanVisible = totalItemCount >= QUERY_PAGE_SIZE
                val shouldPaginate =
                    isNoErrors && isNotLoadingAndNotLastPage && isAtLastItem && isNotAtBeginning &&
                            isTotalMoreThanVisible && isScrolling
                if (shouldPaginate) {

                    pageNo++

                    viewModel.getOrderAPI(pageNo.toString())
                    // onScrolled fires many times during one drag. Clearing the flag allows only
                    // one page request per drag, until the next touch drag sets it again.
                    isScrolling = false
                }
            }

            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // The ListView touch-scroll constant has the value 1, the same as
                // RecyclerView.SCROLL_STATE_DRAGGING, so the flag is set when the user drags the
                // list with a finger.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.order_recycle).addOnScrollListener(scrollListener)



    }


}
