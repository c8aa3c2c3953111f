/*
 * Shows a payment screen for one plan that arrives as navigation arguments, and turns a tap on the
 * UPI or card option into a payment request sent through PaymentViewModel. The view model's live
 * data then drives the next step. A paymentLiveData answer opens its URL in a Chrome custom tab. A
 * upiPaymentLiveData answer opens its link as an ACTION_VIEW intent through upiLauncher, and the
 * loading flag swaps a loader animation for the content. The launcher's callback reads the UPI
 * app's reply with getUpiPaymentStatus and, on success, returns to MainActivity and sends a
 * tracking event. onViewCreated must read the arguments first, because the request builders and
 * event helpers all read payDetailsArgs.
 */
package cyvodor.mobile.`in`.view.subscription

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.trackier.sdk.TrackierEvent
import com.trackier.sdk.TrackierSDK
import kotlin.collections.ArrayList
import java.util.HashMap
import java.util.Locale
import cyvodor.mobile.`in`.MainActivity
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.databinding.FragmentPaymentBinding
import cyvodor.mobile.`in`.eventanalytic.event.EventType
import cyvodor.mobile.`in`.model.payment.PaymentBody
import cyvodor.mobile.`in`.model.subscription.PlansItem
import cyvodor.mobile.`in`.utils.CheckPackage
import cyvodor.mobile.`in`.utils.CleverTapEvents
import cyvodor.mobile.`in`.utils.Logger
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.viewmodel.PaymentViewModel

class PaymentFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView. The binding getter
     * unwraps it with !!, so it may only be read while the view exists.
     */
    private var _binding: FragmentPaymentBinding? = null
    private lateinit var paymentViewModel: PaymentViewModel

    /**
     * The plan is decoded from the JSON string in paymentArgs during onViewCreated. Both are
     * lateinit, so reading them before the arguments are parsed throws.
     */
    private lateinit var payDetailsArgs: PlansItem
    private lateinit var paymentArgs: String

    /**
     * When the flexi flag is true, both click handlers send selectedOTTArgs and set
     * is_lionaire_plan on the request.
     */
    private var isFlexiArgs : Boolean = false
    private var selectedOTTArgs : ArrayList<Int> = ArrayList()

    /**
     * Supplies the stored phone number and operator id and name used in requests and analytics
     * events.
     */
    private val prefHelper : SharedPreferencesHelper = SharedPreferencesHelper()

    // Handles the result returned by the UPI app (auto-renewal mandate setup)
    private val upiLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data: Intent? = result.data
        val response = result.resultCode
        // Accepts RESULT_OK or a result code of 11, and needs returned data. Any other outcome,
        // including a null intent, leaves the screen with no message.
        if ((response == Activity.RESULT_OK || response == 11) && data != null) {
            // A missing "response" extra gives a null status, which falls to the else branch and
            // is shown as a cancellation.
            val status = data.getStringExtra("response")?.let { getUpiPaymentStatus(it) }
            when (status) {
                "SUCCESS" -> {
                    Toast.makeText(requireContext(), "Auto-renewal set up successfully!", Toast.LENGTH_SHORT).show()
                    val intent = Intent(requireContext(), MainActivity::class.java)
                    // With CLEAR_TOP, an existing MainActivity in the task has the activities
                    // above it removed, which takes the user out of the payment flow.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)

                    // The Trackier event is keyed by a fixed id, and the stored phone is sent as
                    // both mobileNumber and user_id.
                    val event = TrackierEvent("02H4qfqUbj")
                    val eventParamsTrack = mutableMapOf<String, Any>()
                    eventParamsTrack["mobileNumber"] = prefHelper.getPhone().toString()
                    eventParamsTrack["user_id"] = prefHelper.getPhone().toString()
                    eventParamsTrack["app_version"] = CheckPackage().checkVersion(requireContext())
                    event.ev = eventParamsTrack
                    TrackierSDK.trackEvent(event)

                }
                "FAILURE" -> Toast.makeText(requireContext(), "Failed to set up auto-renewal. Please try again.", Toast.LENGTH_SHORT).show()
                else -> Toast.makeText(requireContext(), "Auto-renewal setup cancelled by user.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * All three observers use viewLifecycleOwner, so they stop when the view is destroyed. This is
     * called last in onViewCreated, after the binding and the view model exist.
     */
    private fun ObserveViewModel() {
        paymentViewModel.paymentLiveData.observe(viewLifecycleOwner) { payment ->

            if (payment.statusCode == 200) {

                val builder = CustomTabsIntent.Builder()
                val color = ContextCompat.getColor(requireContext(), R.color.purple_200)
                builder.setToolbarColor(color)
                val customTabsIntent = builder.build()
                // The response's data.url is opened as the custom tab's address, with the toolbar
                // tinted purple_200.
                val paymentSessionId = payment.data.url

                val uri = Uri.parse(paymentSessionId)
                openCustomTab(customTabsIntent, uri)
            }
        }

        paymentViewModel.loadingLiveData.observe(viewLifecycleOwner) { load ->

            if (load) {
                // INVISIBLE keeps rootView's layout space while the animation is shown, so the
                // content does not shift when loading ends.
                binding.animation.visibility = View.VISIBLE
                binding.rootView.visibility = View.INVISIBLE
            }else{
                binding.animation.visibility = View.GONE
                binding.rootView.visibility = View.VISIBLE
            }

        }

        paymentViewModel.upiPaymentLiveData.observe(viewLifecycleOwner) { payment ->

            if (payment.statusCode == 200) {
                // A 200 status hands the returned link to openUPI. Any other status shows the
                // server's message as a long toast.
                val paymentSessionId = payment.url
                openUPI(paymentSessionId)
            }else{
                Toast.makeText(requireContext(),payment.message,Toast.LENGTH_LONG).show()
            }
        }

    }


    private val binding get() = _binding!!

    private fun openCustomTab(customTabsIntent: CustomTabsIntent, uri: Uri) {

        // Pins the intent to the Chrome package, so no other browser is offered.
        customTabsIntent.intent.setPackage("com.android.chrome")

        // An empty URL string gets a toast instead of a launch.
        if(uri.toString() == ""){
            Toast.makeText(getContext(), "No url is found to open", Toast.LENGTH_LONG).show()
        }else{
            customTabsIntent.launchUrl(requireContext(),uri)
        }
    }

    private fun openUPI(upiUrl: String?){

        // Parse or launch failures, such as no installed app handling the UPI link, are
        // printed and shown to the user as a message.
        try {
            val uri: Uri = Uri.parse(upiUrl)
            val upiIntent = Intent(Intent.ACTION_VIEW, uri)
            // The outcome returns to upiLauncher's callback, which decides the toast and the
            // navigation.
            upiLauncher.launch(upiIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(requireContext(), "No UPI app found to complete the payment.", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Builds CleverTap parameters for a failure. The amount is added only when the plan has one,
     * converted with toInt; otherwise the key is left out.
     */
    private fun sendPaymentFailedEvent(errorMsg : String, code : String){

        val params = HashMap<String, Any>()
        params["user_id"] = prefHelper.getPhone() ?: ""
        params["platform"] = "Android"
        params["error_code"] = code
        params["error_message"] = errorMsg


        payDetailsArgs.amount?.let {
            params["amount"] = payDetailsArgs?.amount?.toInt() ?: 0
        }
        CleverTapEvents.pushEvent("payment failed", EventType.PAYMENT_INITIATED, params)

    }

    /**
     * Runs at the start of both click handlers, before any request is built. Each optional plan
     * field is added only when non-null, so a plan without validity sends no plan_duration key. A
     * Trackier event with its own fixed id follows the CleverTap push.
     */
    private fun sendPaymentInitEvent(paymethod : String){


        val params = HashMap<String, Any>()
        params["user_id"] = prefHelper.getPhone() ?: ""
        params["partner_id"] = prefHelper.getOperatorID() ?: ""
        params["partner_name"] = prefHelper.getOperatorName() ?: ""
        params["platform"] = "Android"
        params["payment_method"] = paymethod

        payDetailsArgs.packId?.let {
            params["plan_id"] = payDetailsArgs?.packId?.toInt() ?: 0
        }
        payDetailsArgs.amount?.let {
            params["amount"] = payDetailsArgs?.amount?.toInt() ?: 0
        }
        payDetailsArgs.name?.let {
            params["plan_name"] = payDetailsArgs?.name ?: ""
        }
        payDetailsArgs.validity?.let {
            params["plan_duration"] = payDetailsArgs?.validity?: ""
        }


        CleverTapEvents.pushEvent("payment Initiated", EventType.PAYMENT_INITIATED, params)

        val event = TrackierEvent("WfRhV5nzUJ")
        val eventParamsTrack = mutableMapOf<String, Any>()
        eventParamsTrack["mobileNumber"] = prefHelper.getPhone().toString()
        eventParamsTrack["user_id"] = prefHelper.getPhone().toString()
        eventParamsTrack["app_version"] = CheckPackage().checkVersion(requireContext())
        event.ev = eventParamsTrack
        TrackierSDK.trackEvent(event)

    }

    /**
     * Sends only the user, the platform and, when present, the plan amount.
     */
    private fun sendPaymentSuccessEvent(){

        val params = HashMap<String, Any>()
        params["user_id"] = prefHelper.getPhone() ?: ""
        params["platform"] = "Android"
        payDetailsArgs.amount?.let {
            params["amount"] = payDetailsArgs?.amount?.toInt() ?: 0
        }
        CleverTapEvents.pushEvent("payment success", EventType.PAYMENT_INITIATED, params)

    }

    /**
     * Splits a query-style reply into lowercase keys and raw values. For example,
     * "txnId=T1&Status=SUCCESS" gives txnid→T1 and status→SUCCESS, and the lowercased "success"
     * maps to SUCCESS. A bare key maps to "", and a part with two "=" signs, such as "a=b=c", is
     * dropped. A repeated key keeps its last value.
     */
    fun getUpiPaymentStatus(response: String): String {
        val params = response
            .split("&")
            .mapNotNull {
                val parts = it.split("=")
                when (parts.size) {
                    2 -> parts[0].lowercase(Locale.ROOT) to parts[1]
                    1 -> parts[0].lowercase(Locale.ROOT) to ""
                    else -> null
                }
            }
            .toMap()

        // A missing status or any value other than success, failure or cancelled yields CANCELLED.
        return when (params["status"]?.lowercase(Locale.ROOT)) {
            "success" -> "SUCCESS"
            "failure" -> "FAILURE"
            "cancelled" -> "CANCELLED"
            else -> "CANCELLED"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching; the container only supplies layout parameters.
        _binding =
            FragmentPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val gson = Gson()
        // With no arguments bundle, the lateinit fields stay unset, and the first read of
        // payDetailsArgs below throws. selectedOTT must also be present because of the !!.
        arguments?.let {
            paymentArgs = PaymentFragmentArgs.fromBundle(it).amountDetails
            payDetailsArgs = gson.fromJson(paymentArgs, PlansItem::class.java)
            isFlexiArgs = PaymentFragmentArgs.fromBundle(it).isFlexi
            selectedOTTArgs = PaymentFragmentArgs.fromBundle(it).selectedOTT!!.toCollection(ArrayList())
        }

        paymentViewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
        Logger.logWithTag("payment", "isFlexi:${isFlexiArgs}")
        Logger.logWithTag("payment", "selectedOTT:${selectedOTTArgs}")


        binding.payBtn.text = payDetailsArgs.amount.toString()
        binding.payBackbtn.setOnClickListener { view ->
            findNavController().popBackStack()
        }

        // The card option is hidden only when the host MainActivity reports a free-trial result
        // with runPromotion true; with no result it stays visible. The cast requires the fragment
        // to be hosted by MainActivity.
        if ((activity as MainActivity).freeTrailDetails?.result != null) {

            if ((activity as MainActivity).freeTrailDetails?.result?.runPromotion!!) {
                binding.cardMc.visibility = View.GONE
            } else {
                binding.cardMc.visibility = View.VISIBLE
            }

        }else{
            binding.cardMc.visibility = View.VISIBLE
        }

        binding.upiMc.setOnClickListener { view ->

            sendPaymentInitEvent("upi")

            // Builds one of three request shapes. Flexi sends the plan with selected OTTs.
            // Promotion sends the trial amount, packId1 as the plan, packId2 in trialPackIds, and
            // auto-renew with run_promotion on. Otherwise, the plain plan is sent.
            if(isFlexiArgs){

                // If no phone is stored, let returns null and no request is sent.
                val paymentReq = prefHelper.getPhone()?.let {

                    PaymentBody(
                        amount = payDetailsArgs.amount!!,
                        mobile_number = it.toLong(),
                        planIds = arrayListOf(payDetailsArgs.packId),
                        is_custom_plan = false,
                        partnerId = prefHelper.getOperatorID()?.toLong(),
                        selectedOtts = selectedOTTArgs,
                        is_lionaire_plan = isFlexiArgs
                    )

                }

                paymentReq?.let { paymentViewModel.fetchUpiPayment(it) }

            }else{

                if (
                    (activity as MainActivity).freeTrailDetails?.result != null &&
                    (activity as MainActivity).freeTrailDetails?.result?.runPromotion!!
                ) {

                    // Unlike the other branches, this one needs a stored phone and trial details
                    // through !!, rather than skipping when a value is missing.
                    val freeTrailUpiReq = PaymentBody(
                        amount = (activity as MainActivity).freeTrailDetails?.result?.trialDetails?.trialPackAmount?.toInt()!!,
                        mobile_number = prefHelper.getPhone()?.toLong()!!,
                        planIds = arrayListOf((activity as MainActivity).freeTrailDetails?.result?.trialDetails?.packId1?.toInt()),
                        is_custom_plan = false,
                        partnerId = prefHelper.getOperatorID()?.toLong(),
                        is_autorenew_enabled = true,
                        selectedOtts = emptyList(),
                        is_lionaire_plan = false,
                        run_promotion = true,
                        trialPackIds = arrayListOf((activity as MainActivity).freeTrailDetails?.result?.trialDetails?.packId2?.toInt()) as List<Int>
                    )

                    paymentViewModel.fetchUpiPayment(freeTrailUpiReq)

                }else{

                    val paymentReq = prefHelper.getPhone()?.let {

                        PaymentBody(
                            amount = payDetailsArgs.amount!!,
                            mobile_number = it.toLong(),
                            planIds = arrayListOf(payDetailsArgs.packId),
                            is_custom_plan = false,
                            partnerId = prefHelper.getOperatorID()?.toLong()
                        )

                    }

                    paymentReq?.let { paymentViewModel.fetchUpiPayment(it) }

                }

            }

        }

        binding.cardMc.setOnClickListener { view ->

            sendPaymentInitEvent("card")

            // Mirrors the UPI handler, but the flexi and plain branches call fetchPayment, so they
            // end in the custom tab. These card requests carry no partnerId.
            if(isFlexiArgs){

                val paymentReq = prefHelper.getPhone()?.let {

                    PaymentBody(
                        amount = payDetailsArgs.amount!!,
                        mobile_number = it.toLong(),
                        planIds = arrayListOf(payDetailsArgs.packId),
                        is_custom_plan = false,
                        selectedOtts = selectedOTTArgs,
                        is_lionaire_plan = isFlexiArgs
                    )

                }

                paymentReq?.let { paymentViewModel.fetchPayment(it) }

            }else{

                if (
                    (activity as MainActivity).freeTrailDetails?.result != null &&
                    (activity as MainActivity).freeTrailDetails?.result?.runPromotion!!
                ) {

                    val freeTrailRequest = PaymentBody(
                        amount = (activity as MainActivity).freeTrailDetails?.result?.trialDetails?.trialPackAmount?.toInt()!!,
                        mobile_number = prefHelper.getPhone()?.toLong()!!,
                        planIds = arrayListOf((activity as MainActivity).freeTrailDetails?.result?.trialDetails?.packId1?.toInt()),
                        is_custom_plan = false,
                        partnerId = prefHelper.getOperatorID()?.toLong(),
                        is_autorenew_enabled = true,
                        selectedOtts = emptyList(),
                        is_lionaire_plan = false,
                        run_promotion = true,
                        trialPackIds = arrayListOf((activity as MainActivity).freeTrailDetails?.result?.trialDetails?.packId2?.toInt()) as List<Int>
                    )

                    // Promotional trial always goes through the UPI auto-renewal flow
                    paymentViewModel.fetchUpiPayment(freeTrailRequest)

                }else{

                    val paymentReq = prefHelper.getPhone()?.let {

                        PaymentBody(
                            amount = payDetailsArgs.amount!!,
                            mobile_number = it.toLong(),
                            planIds = arrayListOf(payDetailsArgs.packId),
                            is_custom_plan = false
                        )
                    }

                    paymentReq?.let { paymentViewModel.fetchPayment(it) }
                }

            }



        }

        // Observers are registered only after the click listeners are in place, and both use the
        // same view model instance.
        ObserveViewModel()

    }

}
