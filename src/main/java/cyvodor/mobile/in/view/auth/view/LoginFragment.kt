/*
 * Runs a phone-number login screen. When the view is created it reads the app identifier and
 * country, sets the dialing prefix on the input, and sends a user whom preferences mark as
 * verified straight on, either to group details built from the launching intent's extras or to the
 * dashboard. Send-OTP checks for a ten-character number and asks the view model for an OTP. The
 * call it makes depends on appInfo. observeViewModel then either moves to the OTP screen or shows
 * a toast or a store dialog. Skip, back, privacy and terms navigate or open custom tabs, and on
 * API 33+ notification permission is requested.
 */
package cyvodor.mobile.`in`.view.auth.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.util.Locale

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.utils.CheckPackage
import cyvodor.mobile.`in`.utils.Inappbrowser
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.viewmodel.LoginViewModel

class LoginFragment : Fragment(R.layout.fragment_login) {
    /**
     * Filled in onViewCreated. The send-OTP handler matches it against "3", "13" and "3.1", so it
     * must be set before any click.
     */
    private var appInfo:String=""
    private lateinit var viewModel: LoginViewModel
    private val appDetails=CheckPackage()
    private val preferHelper = SharedPreferencesHelper()
    /**
     * Set by the launcher callback, or set to true directly below API 33.
     */
    var hasNotificationPermissionGranted = false
    /**
     * Registered during field initialisation so it exists before the fragment is created, which
     * AndroidX requires. The callback only records the result.
     */
    private val notificationPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        hasNotificationPermissionGranted = isGranted
        if (!isGranted) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var openBrowser= Inappbrowser()

        appInfo=appDetails.checkIdentifier(requireContext())

        // The view model is scoped to this fragment. It must exist before observeViewModel and the
        // click handlers use it.
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        val mobile: TextInputLayout = requireView().findViewById(R.id.mobile_login)
        mobile.setPrefixText(getPrefix())
        // Comparing with true means a null result counts as not verified, so the login form stays.
        if(preferHelper.getIsVerified()==true){

            try{
                // The extras are null when the activity was started without extras, which leads to
                // the dashboard branch.
                var data = activity?.intent?.extras
                // Intent extras describe a group to open directly
                if (data!=null) {

                    var action = LoginFragmentDirections.actionLoginFragmentToGroupDetailsFragment()
                    action.groupId = data.getString("id").toString()
                    // An empty "group" value becomes the title "no".
                    action.title = if(data.getString("group").toString().isEmpty()) "no" else data.getString("group").toString()
                    action.ownerPhone = data.getString("phone").toString()
                    // toBoolean gives true only for "true", ignoring case. Any other text gives
                    // false.
                    action.isAdmin = data.getString("isChannelOwner").toString().toBoolean()
                    action.ownerName = data.getString("creatorName").toString()
                    // A missing "totalUser" throws here through !!, and non-numeric text throws on
                    // toInt. The catch below then logs it and the user stays on this screen.
                    action.followers = data.getString("totalUser")?.toInt()!!

                    // Replacing the intent leaves it with no extras. A later onViewCreated
                    // therefore goes to the dashboard instead of reopening the same group.
                    activity?.intent = Intent();
                    findNavController().navigate(action)
                } else {

                    var action = LoginFragmentDirections.actionDashboardFragment()
                    findNavController().navigate(action)
                }
            }catch (e:Exception){
                Log.d("error",e.toString())
            }
        }




        requireView().findViewById<Button>(R.id.sendOTP_btn).setOnClickListener {
            val mobileText: TextInputLayout = requireView().findViewById(R.id.mobile_login)
            // Empty input is checked first, so a blank field shows the "enter" error, not the
            // length error.
            if (mobileText.editText?.text.toString().trim().isEmpty()) {
                requireView().findViewById<TextInputLayout>(R.id.mobile_login)
                    .setError("Please enter Mobile Number")
            } else if (mobileText.editText?.text.toString().trim().length !=10) {
                requireView().findViewById<TextInputLayout>(R.id.mobile_login)
                    .setError("Mobile number contains 10 digits")
            }
            else {
                // The number is read again from mobile_edit and trimmed.
                val NUMBER = requireView().findViewById<TextInputEditText>(R.id.mobile_edit).text.toString().trim()


                // "3" requests with "in" and "13" with "bd". "3.1" uses getRadinetOTP. Any other
                // value sends nothing and shows no message.
                when(appInfo){
                    "3"-> viewModel.getOTP(NUMBER,"in")
                    "13"-> viewModel.getOTP(NUMBER,"bd")
                    "3.1"->viewModel.getRadinetOTP(NUMBER)
                }

            }
        }

        requireView().findViewById<Button>(R.id.skip_btn).setOnClickListener {
          // !! throws if no language flag is stored. Otherwise a chosen language leads to the
          // dashboard and no choice leads to the language screen.
          if(preferHelper.getLangSelected()!!){
                var action = LoginFragmentDirections.actionDashboardFragment()
                findNavController().navigate(action)
            }
            else{
                var action = LoginFragmentDirections.actionLanguageFragment()
                findNavController().navigate(action)

            }
        }
        requireView().findViewById<ImageButton>(R.id.back_btn).setOnClickListener {
            var action = LoginFragmentDirections.actionAlertFragment()
            findNavController().navigate(action)
        }


        // Opens the policy page in a custom tab with a purple_200 toolbar through Inappbrowser.
        // The terms handler below works the same way.
        requireView().findViewById<TextView>(R.id.privacy).setOnClickListener{
            val customTabsBuilder= CustomTabsIntent.Builder()
            val url = "https://acmestream.example/privacy-policy.html"
            customTabsBuilder.setToolbarColor(ContextCompat.getColor(requireContext(), R.color.purple_200))
            openBrowser.openCustomTab(requireContext(),customTabsBuilder.build(),Uri.parse(url))
        }
        requireView().findViewById<TextView>(R.id.terms).setOnClickListener{
            val customTabsBuilder= CustomTabsIntent.Builder()
            val url = "https://acmestream.example/terms-of-use.html"
            customTabsBuilder.setToolbarColor(ContextCompat.getColor(requireContext(), R.color.purple_200))
            openBrowser.openCustomTab(requireContext(),customTabsBuilder.build(),Uri.parse(url))
        }

        // Observers use viewLifecycleOwner, so they stop when this view is destroyed and are added
        // again on the next onViewCreated.
        observeViewModel()


        // POST_NOTIFICATIONS is a runtime permission only from API 33. Earlier versions are
        // treated as granted without asking.
        if (Build.VERSION.SDK_INT >= 33) {
            // Android 13 or later
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            // Android version is below 13
            hasNotificationPermissionGranted = true
        }



    }

    fun showDialog(msg:String){
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("")
            .setMessage(msg)
            .setPositiveButton("OK") { dialog, which ->
                val PACKAGE_NAME = "cyvodor.mobile.in"

                requireContext().startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "market://details?id=$PACKAGE_NAME"
                        )
                    )
                )
            }.show()
    }

    /**
     * Maps checkCountryCode's result to a dialing code: "in" gives +91, "bd" gives +880, and
     * anything else falls back to +91. It is used both for the input prefix and the OTP screen
     * argument, so the two always match.
     */
    private fun getPrefix(): String {
        val json = appDetails.checkCountryCode(requireContext())



        when (json) {
        "in"->{
            return  "+91"
        }"bd"->{
            return  "+880"
        }
        else -> {
            return  "+91"
        }
    }
    }

    /**
     * Returns the SIM country in lowercase when it is exactly two letters. Otherwise, on non-CDMA
     * phones only, it tries the network country the same way. Any exception is swallowed and null
     * is returned.
     */
    private fun getUserCountry(context: Context): String? {
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simCountry = tm.simCountryIso
            if (simCountry != null && simCountry.length == 2) {
                return simCountry.lowercase(Locale.ROOT)
            } else if (tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                val networkCountry = tm.networkCountryIso
                if (networkCountry != null && networkCountry.length == 2) {
                    return networkCountry.lowercase(Locale.ROOT)
                }
            }
        } catch (e: Exception) {
        }
        return null
    }

    fun observeViewModel() {
        viewModel.otpdata.observe(viewLifecycleOwner, Observer {
            if (it != null) {

                // Success needs both the exact message "success" and statusCode 200. Any other
                // response shows its message as a toast.
                if (it.message.equals("success") && it.statusCode == 200) {

                    var action = LoginFragmentDirections.actionOTPFragment()
                    // The number is read again from the field when the response arrives, not when
                    // the button was pressed.
                    action.phone = requireView().findViewById<TextInputEditText>(R.id.mobile_edit).text.toString().trim()
                    action.countryCode = getPrefix()
                    // The controller is found from the button's view, which sits in the same
                    // navigation host as this fragment.
                    var nav = Navigation.findNavController(
                        requireView().findViewById<Button>(
                            R.id.sendOTP_btn
                        )
                    )
                    nav.navigate(action)
                } else {

                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }
            }


        })
        viewModel.errorMsg.observe(viewLifecycleOwner, Observer {
            if (it != null) {

                // Only an error that equals "HTTP 400" after trimming shows the store dialog. All
                // other errors are ignored.
                if (it.trim().equals("HTTP 400")) {

                    showDialog("You are not an existing Contoso customer. To enjoy Acme Stream services, please click on link below to get Acme Stream app from the Google Play Store.")
                }
            }


        })
    }
    /**
     * OK opens this app's system details page, built from a "package:" URI with the activity's
     * package name.
     */
    private fun showSettingDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle("Notification Permission")
            .setMessage("Notification permission is required, Please allow notification permission from setting")
            .setPositiveButton("Ok") { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.parse("package:" + requireActivity().packageName)
                intent.data = uri
                startActivity(intent)
            }
            .setNegativeButton("Cancel", null)
            .show()
    }
    /**
     * OK requests the notification permission again, only on API 33+.
     */
    private fun showNotificationPermissionRationale() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle("Alert")
            .setMessage("Notification permission is required, to show notification")
            .setPositiveButton("Ok") { _, _ ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
            .setNegativeButton("Cancel", null)
            .show()

    }

    }
