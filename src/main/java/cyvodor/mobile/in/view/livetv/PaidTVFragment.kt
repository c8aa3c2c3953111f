/*
 * Fetches a list of channels from the view model and shows it in a vertical list, with a looping
 * animation in place of the list while loading. The request is made when the view is created,
 * using an identifier and a country code taken from the context. Two observers then drive the
 * screen: one hands each loaded result to the adapter, the other switches between the animation
 * and the main layout.
 */
package cyvodor.mobile.`in`.view.livetv

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.PaidTVListAdapter
import cyvodor.mobile.`in`.utils.CheckPackage
import cyvodor.mobile.`in`.viewmodel.LiveTvViewModel

class PaidTVFragment(val activityContext: AppCompatActivity? = null) : Fragment(R.layout.fragment_paid_t_v) {
    private lateinit var viewModel: LiveTvViewModel
    /**
     * The list starts empty and is filled once `livelist` emits.
     */
    private  val paditvlistAdapter = PaidTVListAdapter(ArrayList(),AppCompatActivity())
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(LiveTvViewModel::class.java)
        // The view model is scoped to this fragment, so it outlives a recreated view, but this
        // request is still sent again each time the view is created.
        viewModel.getFreeTVList(CheckPackage().checkIdentifier(requireContext()), CheckPackage().checkCountryCode(requireContext()))
        requireView().findViewById<LottieAnimationView>(R.id.loading_animation).setMinAndMaxProgress(.4f, .8f)
        requireView().findViewById<LottieAnimationView>(R.id.loading_animation).playAnimation()
        requireView().findViewById<RecyclerView>(R.id.livetv_recycle).apply {
            adapter = paditvlistAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        super.onViewCreated(view, savedInstanceState)
        // Must run here rather than earlier, since `viewLifecycleOwner` and `requireView()` only
        // work once the view exists.
        ObserveViewModel()
    }
    private fun ObserveViewModel() {
       // Observers are tied to the view lifecycle so they stop when the view is destroyed; null
       // values are ignored.
       viewModel.livelist.observe(viewLifecycleOwner, Observer {
           it?.let {
               // Only the rows under `page.body` reach the adapter; how `getPaidList` merges them
               // with the current list is up to the adapter.
               paditvlistAdapter.getPaidList(it.page.body.rows)
           }
       })

        viewModel.loading.observe(viewLifecycleOwner, Observer {
            it?.let {
                // While loading, only the animation is visible; afterwards only the main layout
                // is.
                requireView().findViewById<ConstraintLayout>(R.id.main_layout).visibility = if (it)View.GONE else  View.VISIBLE
                requireView().findViewById<LottieAnimationView>(R.id.loading_animation).visibility = if (it)View.VISIBLE else  View.GONE
            }
        })
    }
}
