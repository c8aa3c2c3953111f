/*
 * Lets the user claim a voucher code: the claim button sends the entered text to
 * SubscriptionViewModel.getClaim, and an observer on the voucher LiveData reacts to the response.
 * handledVoucher remembers the response already acted on, and a saved-state flag carries this
 * across recreation, so a redelivered value does not reopen the dialog or rewrite preferences. A
 * 200 status stores the returned IDs and shows a dialog whose OK navigates back into the
 * subscription screen.
 */
package cyvodor.mobile.`in`.view.subscription

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.viewmodel.SubscriptionViewModel

class VoucherFragment: Fragment(R.layout.fragment_voucher) {

    private lateinit var viewModel: SubscriptionViewModel
    private val prefHelper = SharedPreferencesHelper()
    private var handledVoucher: Any? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(SubscriptionViewModel::class.java)

        requireView().findViewById<MaterialButton>(R.id.claim_button).setOnClickListener {
            // Input that is empty or only whitespace puts an error on the field and sends no
            // request.
            if(requireView().findViewById<EditText>(R.id.voucher_edt)?.text.toString().trim().length == 0){
                requireView().findViewById<EditText>(R.id.voucher_edt).error = "Please enter Coupon Code"
            }else{
                viewModel.getClaim(requireView().findViewById<EditText>(R.id.voucher_edt)?.text.toString())
            }
        }

        // The marker is restored only when the saved flag says the current value was already
        // handled; otherwise the observer processes the existing value again.
        if (savedInstanceState?.getBoolean("voucher_handled") == true) {
            handledVoucher = viewModel.voucher.value
        }
        ObserveViewModel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::viewModel.isInitialized) {
            outState.putBoolean("voucher_handled", viewModel.voucher.value != null && viewModel.voucher.value === handledVoucher)
        }
    }


    private fun ObserveViewModel() {
        viewModel.voucher.observe(viewLifecycleOwner, { voucher ->
            if (voucher === handledVoucher) return@observe
            voucher?.let {
                handledVoucher = voucher
                if(voucher.statusCode == 200){
                    prefHelper.saveOperatorID(voucher.data.operatorId)
                    prefHelper.saveDistributorID(voucher.data.distributorId)
                    prefHelper.saveCustomerID(voucher.data.id.toString())
                    showDialog(voucher.message, true)
                }else{
                    showDialog(voucher.message, false)
                }
            }
        })
    }

    fun showDialog(msg: String,success: Boolean){
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("")
            .setMessage(msg)
            .setPositiveButton("OK") { dialog, which ->
                if(success){
                    // After a successful claim, OK navigates to the subscription destination again
                    // through its self action.
                    val action = SubscriptionFragmentDirections.actionSubscriptionFragmentSelf()
                    findNavController().navigate(action)
                }
            }
            .show()
    }
}
