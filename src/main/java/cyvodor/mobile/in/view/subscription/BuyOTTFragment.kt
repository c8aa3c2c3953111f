/*
 * Shows the subscription packs offered for the stored operator and lets the user validate coupons,
 * open a plan's details or pay for a plan, sending analytics events along the way. onResume
 * requests the customer plans, and the observers set up in ObserveViewModel push the returned rows
 * into the adapter. The adapter's callbacks lead to validateCoupon, clickFlexi and clickPayment,
 * and each of them first checks isLoggedIn, which is read in onViewCreated. clickPayment records
 * the chosen plan in paymentDetails and asks PaymentViewModel for an order. The order LiveData
 * then hands the order to MainActivity.startPayment, which reports back through onSuccess or
 * onFailure.
 */
package cyvodor.mobile.`in`.view.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.razorpay.PaymentData
import com.trackier.sdk.TrackierEvent
import com.trackier.sdk.TrackierSDK

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import cyvodor.mobile.`in`.MainActivity
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.SubscriptionBuyOttAdapter
import cyvodor.mobile.`in`.databinding.FragmentBuyottBinding
import cyvodor.mobile.`in`.eventanalytic.event.EventType
import cyvodor.mobile.`in`.model.payment.OrderBody
import cyvodor.mobile.`in`.model.payment.razorPayBody
import cyvodor.mobile.`in`.model.subscription.CouponValidateBody
import cyvodor.mobile.`in`.model.subscription.CouponValidateRes
import cyvodor.mobile.`in`.model.subscription.CustomerPlanResp
import cyvodor.mobile.`in`.model.subscription.Offer
import cyvodor.mobile.`in`.model.subscription.PlansItem
import cyvodor.mobile.`in`.model.subscription.RowsItem
import cyvodor.mobile.`in`.utils.CheckPackage
import cyvodor.mobile.`in`.utils.CleverTapEvents
import cyvodor.mobile.`in`.utils.Logger
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.viewmodel.CustomerPlanObserver
import cyvodor.mobile.`in`.viewmodel.PaymentViewModel
import cyvodor.mobile.`in`.viewmodel.SubscriptionViewModel
import cyvodor.mobile.`in`.viewmodel.ValidateCouponObserver

/**
 * Implementing PaymentListener lets this fragment be passed to MainActivity.startPayment, so the
 * payment result comes back to onSuccess or onFailure here.
 */
class BuyOTTFragment : Fragment(), PaymentListener {
    private var _binding: FragmentBuyottBinding? = null
    /**
     * Throws whenever _binding is null, so it may only be used once onCreateView has run; the
     * coupon callback checks _binding itself before touching the view.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated; validateCoupon, ObserveViewModel and onResume all rely on it
     * being set by then.
     */
    private lateinit var viewModel: SubscriptionViewModel
    private lateinit var paymentViewModel: PaymentViewModel
    private val prefHelper = SharedPreferencesHelper()
    /**
     * Holds the last response that had at least one row; a response with no rows leaves it
     * unchanged.
     */
    private var allSubs: CustomerPlanResp? = null

    /**
     * Set by sendSelectPlanEvent when a plan is clicked and read later by sendPaymentSuccessEvent,
     * because the payment callback does not carry the plan.
     */
    private var paymentDetails: PlansItem? = null
    /**
     * Read once in onViewCreated from the verified flag, with a missing value counted as logged
     * out.
     */
    private var isLoggedIn = false


    /**
     * The four lambdas route adapter actions here: a message dialog (a null message becomes empty
     * and is never treated as success), opening a plan, paying for a plan, and validating a
     * coupon. The !! in the two click lambdas throws if the adapter passes a null row or plan.
     */
    private val subscriptionAdapter = SubscriptionBuyOttAdapter(
        ArrayList(),
        AppCompatActivity(),
        { showDialog(it.orEmpty(), false) },
        { rowsItem, plansItem -> clickFlexi(rowsItem!!, plansItem!!) },
        { clickPayment(it!!) },
        { plan, code, onResult -> validateCoupon(plan, code, onResult) }
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // root itself.
        _binding = FragmentBuyottBinding.inflate(inflater, container, false)


        return binding.root

    }

// ====== COUPON HELPERS (UI -> API -> UI) ======
    private fun validateCoupon(
        plan: PlansItem,
        code: String,
        onResult: (Offer?) -> Unit
    ) {
        // Are we logged in?
        val loggedIn = isLoggedIn
        // onResult(null) is called before going to login so the adapter still gets an answer for
        // the coupon it asked about.
        if (!loggedIn) {
            onResult(null)
            findNavController().navigate(R.id.loginFragment)
            return
        }

        // Pull required fields from plan/session
        val packId = plan.packId ?: 0

        // A missing or non-numeric stored value becomes 0. For example, a stored phone containing
        // any non-digit character is sent as 0L.
        val userId = prefHelper.getPhone()?.toLongOrNull() ?: 0L
        val partnerId = prefHelper.getOperatorID() ?: 0
        val customerId = prefHelper.getCustomerId()?.toLongOrNull() ?: 0L

        // Combines the typed coupon code with the plan's pack and the session's phone, operator
        // and customer ids.
        val body = CouponValidateBody(
            coupon_code = code,
            pack_id = packId,
            phone = userId,
            operatorId = partnerId,
            customer_id = customerId
        )

        // Validate through the API; the result is delivered only while the view exists
        val disposable1 = viewModel.apiService.validateCoupon(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(ValidateCouponObserver { res ->
                if (_binding != null) {
                    // If the view is already gone when the response arrives, onResult is skipped
                    // and the adapter never hears back for this coupon.
                    onResult(res)
                }
            })
        // Kept in the view model's disposables, so the request belongs to the view model rather
        // than to this view.
        viewModel.disposables.add(disposable1)
    }

    /**
     * Records the selected plan, then turns the row and plan into JSON strings, because the
     * navigation action carries them as string arguments.
     */
    private fun clickFlexi(rowsItem: RowsItem, selectedPlansItem: PlansItem) {
        if (isLoggedIn) {
            sendSelectPlanEvent(selectedPlansItem)

            val gson = Gson()
            val planDetailsJson = gson.toJson(rowsItem)
            val selectedPlansItemJson = gson.toJson(selectedPlansItem)

            val action =
                SubscriptionFragmentDirections.actionSubscriptionFragmentToPlansFragment()
            action.plansDetails = planDetailsJson
            action.selectedPlansItem = selectedPlansItemJson
            findNavController().navigate(action)
        } else {
            findNavController().navigate(R.id.loginFragment)
        }
    }

    /**
     * Requests an order for the plan instead of opening the checkout directly; the checkout starts
     * when orderIdLiveData later delivers the order.
     */
    private fun clickPayment(payDetails: PlansItem) {
        if (isLoggedIn) {
            sendSelectPlanEvent(payDetails)

            val trackierId = TrackierSDK.getTrackierId()

            sendPaymentInitEvent(payDetails)

            // Each identifier goes to the server as text through toString(). The coupon code and
            // offer id come from appliedOffer, so both are null when no offer has been applied to
            // the plan.
            paymentViewModel.fetchOrderId(
                OrderBody(
                    customerId = prefHelper.getCustomerId().toString(),
                    distributorId = prefHelper.getDistributorId().toString(),
                    inApp = true,
                    operatorId = prefHelper.getOperatorID().toString(),
                    packId = payDetails.packId.toString(),
                    trackier_id = trackierId,
                    coupon_code = payDetails.appliedOffer?.coupon_code,
                    offer_id = payDetails.appliedOffer?.offer_id
                )
            )
        } else {
            findNavController().navigate(R.id.loginFragment)
        }
    }

    /**
     * Plan fields are put into the map only when they are present, because the map accepts only
     * non-null values.
     */
    private fun sendPaymentInitEvent(planDetails: PlansItem) {
        val eventMap = hashMapOf<String, Any>()
        eventMap["user_id"] = prefHelper.getPhone() ?: ""
        eventMap["partner_id"] = prefHelper.getOperatorID() ?: ""
        eventMap["partner_name"] = prefHelper.getOperatorName() ?: ""
        eventMap["platform"] = "Android"
        eventMap["payment_method"] = "razorpay"

        planDetails.packId?.let { eventMap["plan_id"] = it }
        planDetails.amount?.let { eventMap["amount"] = it }
        planDetails.name?.let { eventMap["plan_name"] = it }
        planDetails.validity?.let { eventMap["plan_duration"] = it }
        CleverTapEvents.pushEvent("payment Initiated", EventType.PAYMENT_INITIATED, eventMap)

        // Every Trackier event sent from this screen carries the same phone, user id and app
        // version extras.
        val event = TrackierEvent("WfRhV5nzUJ")
        val extraMap = mutableMapOf<String, Any>(
            "mobileNumber" to prefHelper.getPhone().toString(),
            "user_id" to (prefHelper.getPhone().toString()),
            "app_version" to CheckPackage().checkVersion(requireContext())
        )
        event.ev = extraMap
        TrackierSDK.trackEvent(event)
    }


    /**
     * The plan fields come from paymentDetails, which was set when the plan was clicked. Absent
     * ids are left out of the map, and absent validity, payment id or order id are sent as "N/A".
     */
    private fun sendPaymentSuccessEvent(paymentId: String?, orderId: String?) {
        // ✅ CleverTap Event
        val eventMap = hashMapOf<String, Any>()
        eventMap["user_id"] = prefHelper.getPhone() ?: ""
        eventMap["platform"] = "Android"


        paymentDetails?.amount?.let { eventMap["amount"] = it }
        eventMap["partner_id"] = prefHelper.getOperatorID() ?: ""
        eventMap["partner_name"] = prefHelper.getOperatorName() ?: ""

        paymentDetails?.packId?.let { eventMap["plan_id"] = it }
        eventMap["plan_duration"] = paymentDetails?.validity ?: "N/A"
        eventMap["plan_name"] = paymentDetails?.name.toString()
        eventMap["payment_id"] = paymentId ?: "N/A"
        eventMap["order_id"] = orderId ?: "N/A"
        eventMap["currency"] = "INR"


        CleverTapEvents.pushEvent("payment success", EventType.PAYMENT_INITIATED, eventMap)

        val event = TrackierEvent("02H4qfqUbj")
        val extraMap = mutableMapOf<String, Any>(
            "mobileNumber" to prefHelper.getPhone().toString(),
            "user_id" to (prefHelper.getPhone().toString()),
            "app_version" to CheckPackage().checkVersion(requireContext())
        )
        event.ev = extraMap
        TrackierSDK.trackEvent(event)
    }


    /**
     * status is true when plan rows were shown and false when only the server's empty-state
     * message was shown.
     */
    private fun sendPlanViewedEvent(status: Boolean) {
        val eventMap = hashMapOf<String, Any>()
        eventMap["user_id"] = prefHelper.getPhone() ?: ""
        eventMap["platform"] = "Android"
        eventMap["partner_id"] = prefHelper.getOperatorID() ?: ""
        eventMap["partner_name"] = (prefHelper.getOperatorName() ?: "")
        eventMap["plan_visible"] = status

        CleverTapEvents.pushEvent("plan viewed", EventType.PLAN_VIEWED, eventMap)
        val event = TrackierEvent("yCRr3CJflL")
        val extraMap = mutableMapOf<String, Any>(
            "mobileNumber" to prefHelper.getPhone().toString(),
            "user_id" to (prefHelper.getPhone().toString()),
            "app_version" to CheckPackage().checkVersion(requireContext())
        )
        event.ev = extraMap
        TrackierSDK.trackEvent(event)
    }

    private fun sendSelectPlanEvent(planDetails: PlansItem) {
        // Besides sending the event, this remembers the plan, and both click paths call it first
        // so paymentDetails matches the plan being bought.
        paymentDetails = planDetails
        val eventMap = hashMapOf<String, Any>()
        eventMap["user_id"] = prefHelper.getPhone() ?: ""
        eventMap["platform"] = "Android"
        eventMap["plan_id"] = planDetails.packId.toString()
        eventMap["plan_name"] = planDetails.name.toString()
        eventMap["amount"] = planDetails.amount.toString()
        eventMap["partner_id"] = prefHelper.getOperatorID() ?: ""
        eventMap["partner_name"] = prefHelper.getOperatorName() ?: ""
        eventMap["plan_duration"] = planDetails.validity ?: ""


        CleverTapEvents.pushEvent("plan selected", EventType.PLAN_SELECTED, eventMap)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes both view models to this fragment.
        viewModel = ViewModelProvider(this)[SubscriptionViewModel::class.java]
        paymentViewModel = ViewModelProvider(this)[PaymentViewModel::class.java]

        // Cancelling before playing restarts the loading animation from its beginning.
        binding.packsAnimation.cancelAnimation()
        binding.packsAnimation.playAnimation()

        // Save logged-in status for use in nested UI actions
        isLoggedIn = prefHelper.getIsVerified() ?: false
        binding.packsRecycle.apply {
            adapter = subscriptionAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        // The observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again on the next onViewCreated.
        ObserveViewModel()
    }

    private fun ObserveViewModel() {
        viewModel.customerPlanLiveData.observe(viewLifecycleOwner, Observer { allSubs ->
            if ((allSubs.data?.packs?.body?.rows?.size ?: 0) > 0) {
                binding.emptyTxt.visibility = View.GONE
                binding.packsRecycle.visibility = View.VISIBLE
                this@BuyOTTFragment.allSubs = allSubs

                // Preserve appliedOffer for touched plans, then push fresh server packs
                val currentAdapterRows = subscriptionAdapter.plans
                // Gathers the plans in the current list that the user changed an offer on, keyed
                // by packId; with duplicate packIds the last one wins. For example, if pack 12 had
                // a coupon applied and the fresh response also contains pack 12, the fresh plan
                // takes over that appliedOffer, while touched packs missing from the response are
                // dropped.
                val preservedTouchedRows = currentAdapterRows
                    .flatMap { it?.plans.orEmpty() }
                    .filterNotNull()
                    .filter { it.offerTouched }
                    .associateBy { it.packId }

                allSubs.data?.packs?.body?.rows?.forEach { freshRow ->
                    freshRow?.plans?.forEach { freshPlan ->
                        val preserved = preservedTouchedRows[freshPlan?.packId]
                        if (freshPlan != null && preserved != null) {
                            freshPlan.appliedOffer = preserved.appliedOffer
                            freshPlan.offerTouched = true
                        }
                    }
                }

                // The adapter's own list is refilled in place. This must come after the preserved
                // map is built, because clearing first would leave no old plans to copy offers
                // from.
                currentAdapterRows.clear()
                currentAdapterRows.addAll(allSubs.data?.packs?.body?.rows!!)
                subscriptionAdapter.notifyDataSetChanged()
                sendPlanViewedEvent(true)
            } else {
                // With no rows and an empty or missing message, the visibility of both views is
                // left as it was.
                if ((allSubs.data?.packsMessage?.length ?: 0) > 0) {
                    binding.emptyTxt.visibility = View.VISIBLE
                    binding.packsRecycle.visibility = View.GONE

                    binding.emptyTxt.setText(allSubs.data?.packsMessage ?: null)
                    sendPlanViewedEvent(false)
                }
            }
        })


        // true hides the list and shows the animation. The payment observer below drives the same
        // two views, so the view model that posts last decides what is visible.
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                binding.packsLayout.visibility = if (it == true) View.GONE else View.VISIBLE
                binding.packsAnimation.visibility = if (it == true) View.VISIBLE else View.GONE
            }
        })

        paymentViewModel.loadingLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                binding.packsLayout.visibility = if (it == true) View.GONE else View.VISIBLE
                binding.packsAnimation.visibility = if (it == true) View.VISIBLE else View.GONE
            }
        })

        // The cast requires this fragment to be hosted by MainActivity, and this fragment is
        // passed along as the listener for the result.
        paymentViewModel.orderIdLiveData.observe(viewLifecycleOwner, Observer { orderGen ->
            orderGen?.let {
                Logger.logWithTag("payment", orderGen.toString())
                (requireActivity() as MainActivity).startPayment(orderGen, this@BuyOTTFragment)
            }
        })

        // The result sent after a successful payment is only logged; nothing on screen changes
        // here.
        paymentViewModel.razorpayLiveData.observe(viewLifecycleOwner, Observer {
            Logger.logWithTag("payment", it.data.message.toString())
            Logger.logWithTag("payment", it.data.toString())
            Logger.logWithTag("payment", it.toString())
        })



        viewModel.voucher.observe(viewLifecycleOwner, Observer { voucher ->
            voucher?.let {
                // On status 200 the voucher's operator, distributor, operator name and customer id
                // replace the stored session values before the success dialog appears, whose OK
                // reloads this screen.
                if (it.statusCode == 200) {
                    with(prefHelper) {
                        saveOperatorID(voucher.data.operatorId)
                        saveDistributorID(voucher.data.distributorId)
                        saveOperatorName(voucher.data.bboperator_name)
                        saveCustomerID(it.data.id.toString())
                    }
                    showDialog(it.message, true)
                } else {
                    showDialog(it.message, false)
                }
            }
        })
    }


    /**
     * A failed payment only shows a toast; paymentDetails keeps the selected plan.
     */
    override fun onFailure(code: Int, message: String?, paymentData: PaymentData?) {
        Toast.makeText(requireContext(), "Payment Failed", Toast.LENGTH_SHORT).show()
    }


    /**
     * Runs each time the fragment resumes, so returning from login, plan details or checkout
     * fetches the plans again. The loading flag is set before the request starts so the animation
     * shows right away.
     */
    override fun onResume() {
        super.onResume()
        val partnerId = prefHelper.getOperatorID().toString()
        viewModel._loading.value = true

        val disposable = viewModel.apiService
            .getCustomerPlanAPI(partnerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(CustomerPlanObserver(viewModel))
        viewModel.disposables.add(disposable)
    }

    override fun onSuccess(paymentId: String?, paymentData: PaymentData?) {
        Toast.makeText(requireContext(), "Payment Successful", Toast.LENGTH_SHORT).show()
        // The success event is sent before the payment details are forwarded, reading plan fields
        // from paymentDetails.
        sendPaymentSuccessEvent(paymentData?.paymentId.toString(), paymentData?.orderId.toString())
        val trackierId = TrackierSDK.getTrackierId()


        // The !! throws if the checkout reports success without PaymentData. The payment id,
        // signature and subscription id are read from its data map and forwarded to sendRazorpay
        // together with the Trackier id.
        val orderId = paymentData!!.data.get("razorpay_payment_id").toString()
        val paymentSignature = paymentData.data.get("razorpay_signature").toString()
        val subs = paymentData.data.get("razorpay_subscription_id").toString()

        paymentViewModel.sendRazorpay(
            razorPayBody(
                razorpay_payment_id = orderId,
                razorpay_signature = paymentSignature,
                razorpay_subscription_id = subs,
                trackierId = trackierId
            )
        )
    }


    /**
     * Only a success dialog acts on OK, by navigating to this screen's own destination again;
     * otherwise OK just closes the dialog.
     */
    fun showDialog(msg: String, success: Boolean) {
        MaterialAlertDialogBuilder(requireContext()).setTitle("").apply {
            setMessage(msg)
            setPositiveButton("OK") { _, _ ->
                if (success) {
                    findNavController().navigate(SubscriptionFragmentDirections.actionSubscriptionFragmentSelf())
                }
            }
            show()
        }
    }
}
