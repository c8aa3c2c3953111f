/*
 * Lists purchasable packs from SubscriptionViewModel for the reported country code and reports
 * voucher results in an alert dialog. onViewCreated requests the details first, then sets up the
 * animation, pull-to-refresh and list, and attaches three observers. The subs observer fills the
 * adapter or shows packsMessage, the loading observer swaps the content with the animation, and
 * the voucher observer saves the operator, distributor and customer IDs on status 200. showDialog
 * is the shared exit point: the adapter's callback and failed vouchers call it with success false,
 * and only a successful voucher makes OK navigate.
 */
package cyvodor.mobile.`in`.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.SubscriptionAdapter
import cyvodor.mobile.`in`.utils.CheckPackage
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.view.subscription.SubscriptionFragmentDirections
import cyvodor.mobile.`in`.viewmodel.SubscriptionViewModel

class OTTFragment : Fragment(R.layout.fragment_ott) {


    private lateinit var viewModel: SubscriptionViewModel
    /**
     * Built when the fragment is constructed, with a callback that passes the adapter's value
     * straight to showDialog as the message with success false, so OK only closes the dialog.
     */
    private val subscriptionAdapter = SubscriptionAdapter(ArrayList(), AppCompatActivity()) { amount ->
        showDialog(amount, false)
    }
    private val prefHelper = SharedPreferencesHelper()

    private val appDetails = CheckPackage()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this@OTTFragment)[SubscriptionViewModel::class.java]
        // Requested before ObserveViewModel attaches the observers; LiveData delivers the latest
        // value when an observer registers.
        viewModel.getSubDetails(appDetails.checkCountryCode(requireContext()))

        requireView().findViewById<LottieAnimationView>(R.id.packs_animation).apply {
            setMinAndMaxProgress(0.4f,0.8f)
            playAnimation()
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshPlans).setOnRefreshListener {
            viewModel.getSubDetails(appDetails.checkCountryCode(requireContext()))
            // Cleared at once; the loading observer shows progress instead.
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshPlans).isRefreshing = false
        }

        requireView().findViewById<RecyclerView>(R.id.packs_recycle).apply {
            adapter = subscriptionAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL,false)
        }

        ObserveViewModel()
    }

    private fun ObserveViewModel(){
        viewModel.subs.observe(viewLifecycleOwner, Observer { subs->
            subs?.let {
                // An empty pack list shows the server's packsMessage instead of the list;
                // pageDescription replaces the title only when it is non-null.
                if (it.data.packs.isNotEmpty())
                {
                    requireView().findViewById<TextView>(R.id.plans_txt).visibility = View.GONE
                    subscriptionAdapter.getPacksList(it.data.packs)
                    it.data.pageDescription?.let { title->
                        requireView().findViewById<TextView>(R.id.txt_title).text = title
                    }
                }
                else
                {
                    requireView().findViewById<TextView>(R.id.plans_txt).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.plans_txt).text = it.data.packsMessage
                }
            }
        })
        viewModel.loading.observe(viewLifecycleOwner, Observer { loading->
            loading?.let {
                requireView().findViewById<LottieAnimationView>(R.id.packs_animation).visibility = if (it) View.VISIBLE else View.GONE
                requireView().findViewById<NestedScrollView>(R.id.packs_layout).visibility = if (it) View.GONE else View.VISIBLE
            }
        })
        viewModel.voucher.observe(viewLifecycleOwner, Observer { voucher->
            voucher?.let {
                // Only status 200 counts as success; any other code shows the response message
                // with success false and saves nothing.
                if (it.statusCode == 200)
                {
                    prefHelper.saveOperatorID(it.data.operatorId)
                    prefHelper.saveDistributorID(it.data.distributorId)
                    // The numeric id is stored as text, so 42 is saved as "42".
                    prefHelper.saveCustomerID(it.data.id.toString())
                    showDialog(it.message, true)
                }
                else
                {
                    showDialog(it.message, false)
                }
            }
        })
    }

    fun showDialog(msg : String, success : Boolean)
    {
        val positiveButtonClick = { _: DialogInterface, _: Int ->
            if (success)
            {
                // Navigates the subscription destination to itself, but only when success is true.
                val action = SubscriptionFragmentDirections.actionSubscriptionFragmentSelf()
                findNavController().navigate(action)
            }
        }
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("")
            .setMessage(msg)
            .setPositiveButton("OK",positiveButtonClick)
            .show()
    }
}
