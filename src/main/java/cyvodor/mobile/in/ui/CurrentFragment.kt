/*
 * Shows the user's subscription plans in a vertical list, loaded through SubscriptionViewModel for
 * the country code that CheckPackage reports. onViewCreated builds the adapter and list, wires
 * pull-to-refresh and starts the loading animation, then requests the details, and only after that
 * attaches the observers. The subs observer feeds plans to PlansAdapter and toggles the no-plan
 * text, while the loading observer swaps the scroll content with the animation.
 */
package cyvodor.mobile.`in`.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.PlansAdapter
import cyvodor.mobile.`in`.utils.CheckPackage
import cyvodor.mobile.`in`.viewmodel.SubscriptionViewModel

class CurrentFragment : Fragment(R.layout.fragment_current) {

    private lateinit var viewModel: SubscriptionViewModel
    private lateinit var plansAdapter: PlansAdapter
    private val appDetails = CheckPackage()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so this instance is separate from the one OTTFragment gets.
        viewModel = ViewModelProvider(this)[SubscriptionViewModel::class.java]
        plansAdapter = PlansAdapter(ArrayList(), AppCompatActivity(), viewModel)
        requireView().findViewById<RecyclerView>(R.id.plans_recycle).apply {
            adapter = plansAdapter
            layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshPacks).setOnRefreshListener {
            viewModel.getSubDetails(appDetails.checkCountryCode(requireContext()))
            // The spinner is cleared right after the request is issued and does not wait for the
            // reply; the loading observer shows progress instead.
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshPacks).isRefreshing = false
        }
        requireView().findViewById<LottieAnimationView>(R.id.loading_animation).apply {
            setMinAndMaxProgress(0.4f,0.8f)
            playAnimation()
        }

        // The request goes out before the observers attach; LiveData hands its latest value to an
        // observer when it registers, so an early reply still reaches the screen.
        viewModel.getSubDetails(appDetails.checkCountryCode(requireContext()))
        ObserveViewModel()
    }
    private fun ObserveViewModel(){
        viewModel.subs.observe(viewLifecycleOwner, Observer { subs->
            subs?.let {
                // When both lists have items, the next branch overwrites this call: 2 active and 3
                // expired plans give a 2-item list here, then a 5-item list with the active plans
                // first.
                if (it.data.plan.notExpired.isNotEmpty()){
                    plansAdapter.getPlansList(it.data.plan.notExpired)
                    requireView().findViewById<TextView>(R.id.no_plan).visibility = View.GONE
                }
                if (it.data.plan.expired.isNotEmpty()){
                    plansAdapter.getPlansList(it.data.plan.notExpired + it.data.plan.expired)
                    requireView().findViewById<TextView>(R.id.no_plan).visibility = View.GONE
                }
                // The no-plan text appears only when both lists are empty; otherwise an earlier
                // branch has already hidden it.
                if (it.data.plan.notExpired.isEmpty() && it.data.plan.expired.isEmpty())
                {
                    requireView().findViewById<TextView>(R.id.no_plan).visibility = View.VISIBLE
                }
            }
        })
        viewModel.loading.observe(viewLifecycleOwner, Observer { loading->
            loading?.let {
                requireView().findViewById<NestedScrollView>(R.id.main_layout).visibility = if (it) View.GONE else View.VISIBLE
                requireView().findViewById<LottieAnimationView>(R.id.loading_animation).visibility = if (it) View.VISIBLE else View.GONE
            }
        })
    }
}
