/*
 * Shows the phone number from the navigation arguments, collects a one-time code and sends it to
 * OTPVerifyViewModel. The verification result decides whether the screen moves to the dashboard or
 * the language screen. A three-minute countdown hides the resend button until it runs out. Resend
 * asks LoginViewModel for a new code and restarts the countdown. millisLeft is shared by the timer
 * callbacks and the pause and resume hooks, so a paused countdown continues from the time left
 * rather than starting over.
 */
package cyvodor.mobile.`in`.view.auth.view

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.telephony.TelephonyManager
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextClock
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.airbnb.lottie.LottieAnimationView

import `in`.aabhasjindal.otptextview.OTPListener
import `in`.aabhasjindal.otptextview.OtpTextView

import java.util.Locale

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.Auth.OTPRequest
import cyvodor.mobile.`in`.model.groupRes.GroupRes
import cyvodor.mobile.`in`.utils.CheckPackage
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.viewmodel.LoginViewModel
import cyvodor.mobile.`in`.viewmodel.OTPVerifyViewModel
import cyvodor.mobile.`in`.viewmodel.OTTViewModel
import cyvodor.mobile.`in`.viewmodel.ProfileViewModel

class OTPFragment : Fragment(R.layout.fragment_otp) {
    private lateinit var viewModel: OTPVerifyViewModel
    private lateinit var loginviewModel: LoginViewModel
    private lateinit var ottViewModel: OTTViewModel
    private lateinit var profileViewModel: ProfileViewModel
    /**
     * These stay empty unless an arguments bundle is present, in which case verification and
     * resend go out with an empty phone value.
     */
    private var phoneArgs = ""
    private var ccArgs = ""
    private var prefHelper = SharedPreferencesHelper()
    private lateinit var countDownTimer: CountDownTimer
    private val otpTimerDuration = 180000L // 3 minutes in milliseconds
    /**
     * Holds the time remaining, updated on each tick and set to 0 when the timer finishes. It
     * starts at the full duration, so the first startTimer counts the whole 180000 ms.
     */
    private var millisLeft = otpTimerDuration
    /**
     * Only onPause sets this, so onResume can tell a real pause from the first resume after the
     * view is created.
     */
    private var timerPaused = false
    /**
     * Holds the last complete code entered, which the verify button sends again.
     */
    private var otp_value = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(OTPVerifyViewModel::class.java)
        loginviewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        ottViewModel = ViewModelProvider(this).get(OTTViewModel::class.java)
        profileViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        // The setup below still runs on this view after this navigate call returns.
        if(prefHelper.getIsVerified() == true){
            findNavController().navigate(OTPFragmentDirections.actionOTPFragmentToDashboardFragment())
        }

        // Retrieve arguments
        arguments?.let {
            phoneArgs = OTPFragmentArgs.fromBundle(it).phone
            ccArgs = OTPFragmentArgs.fromBundle(it).countryCode
            requireView().findViewById<TextView>(R.id.phone_number_cc).text = "${ccArgs} ${phoneArgs}"
        }



        // Set up back button
        requireView().findViewById<ImageButton>(R.id.otp_back).setOnClickListener {
            findNavController().navigate(OTPFragmentDirections.actionOTPFragmentToLoginFragment())
        }



        // Set up OTP input listener
        requireView().findViewById<OtpTextView>(R.id.otp_view).otpListener = object : OTPListener {
            override fun onInteractionListener() {
                // Fired when OTP fields are clicked
            }

            // Verification starts by itself as soon as every field is filled, without the user
            // pressing the button.
            override fun onOTPComplete(otp: String) {
                // Fired when all OTP inputs are filled
                viewModel.verifyOTP(phoneArgs, otp, CheckPackage().checkCountryCode(requireContext()))
                otp_value = otp
            }
        }

        // Verify OTP button
        requireView().findViewById<Button>(R.id.otp_button).setOnClickListener {
            viewModel.verifyOTP(phoneArgs, otp_value, CheckPackage().checkCountryCode(requireContext()))
        }

        // Resend OTP button
        requireView().findViewById<Button>(R.id.resend_btn).setOnClickListener {
            // The new code is requested before the countdown restarts, and the timer always
            // restarts whatever the request returns.
            loginviewModel.getOTP(phoneArgs, CheckPackage().checkCountryCode(requireContext()))
            restartTimer()
        }

        // Start the timer
        startTimer()


        observeViewModel()
    }

    /**
     * Tries the SIM country first. It asks for the network country only on phones that are not
     * CDMA. It returns a lowercase two-letter code, or null when neither value has exactly two
     * letters or any exception is thrown.
     */
    private fun getUserCountry(context: Context): String? {
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simCountry = tm.simCountryIso
            if (simCountry != null && simCountry.length == 2) { // SIM country code is available
                return simCountry.lowercase(Locale.ROOT)
            } else if (tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA) { // Not a CDMA device
                val networkCountry = tm.networkCountryIso
                if (networkCountry != null && networkCountry.length == 2) { // Network country code is available
                    return networkCountry.lowercase(Locale.ROOT)
                }
            }
        } catch (e: Exception) {
            // Country could not be determined
        }
        return null
    }
    private fun startTimer() {
        try {
            requireView().findViewById<Button>(R.id.resend_btn).visibility = View.INVISIBLE
            requireView().findViewById<TextClock>(R.id.timer).visibility = View.VISIBLE

            // A new timer is built on each call from millisLeft rather than from the full
            // duration, so a restart after a pause continues where it stopped. It ticks once per
            // second.
            countDownTimer = object : CountDownTimer(millisLeft, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    millisLeft = millisUntilFinished
                    // For example, 125000 ms left gives 125 seconds, so minutes is 2 and seconds
                    // is 5, shown as "02:05".
                    val minutes = (millisUntilFinished / 1000) / 60
                    val seconds = (millisUntilFinished / 1000) % 60

                    val timeLeft = String.format("%02d:%02d", minutes, seconds)
                    requireView().findViewById<TextClock>(R.id.timer).text = timeLeft
                }

                override fun onFinish() {
                    // Setting this to 0 stops onResume from starting a countdown that has already
                    // finished.
                    millisLeft = 0L
                    requireView().findViewById<TextClock>(R.id.timer).text = "00:00"
                    requireView().findViewById<Button>(R.id.resend_btn).visibility = View.VISIBLE
                    requireView().findViewById<TextClock>(R.id.timer).visibility = View.INVISIBLE
                }
            }
            countDownTimer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun restartTimer() {
        // The old timer is cancelled first so two timers never write to the same views.
        countDownTimer.cancel()
        // Resets to the full three minutes, so each resend gets a full window even if the last one
        // ran down to 0.
        millisLeft = otpTimerDuration
        startTimer()
    }

    override fun onResume() {
        super.onResume()
        // Restarts only after a real pause with time left. On the first resume after
        // onViewCreated, timerPaused is false, so the timer already running is not started a
        // second time.
        if (timerPaused && millisLeft > 0L) {
            countDownTimer.cancel()
            startTimer()
        }
        timerPaused = false
    }

    override fun onPause() {
        super.onPause()
        // Stops ticks from calling requireView after the view is gone. onResume continues the
        // countdown from the time that was left.
        timerPaused = true
        countDownTimer.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }

    private fun observeViewModel() {
        // Observe OTP verification response
        viewModel.otpdata.observe(viewLifecycleOwner) { otpres: OTPRequest? ->
            otpres?.let { otpres ->
                when {
                    // Success needs both the exact message "success" and status 200. Any other
                    // response shows the server's message as a toast and stays on this screen.
                    otpres.message == "success" && otpres.statusCode == 200 -> {
                        // A user who has already set a language goes straight to the dashboard;
                        // otherwise they are sent to choose one.
                        if (otpres.data.languagePreferenceStatus) {
                            findNavController().navigate(OTPFragmentDirections.actionOTPFragmentToDashboardFragment())
                        } else {
                            findNavController().navigate(OTPFragmentDirections.actionOTPFragmentToLanguageFragment())
                        }
                    }

                    else -> {
                        Toast.makeText(requireContext(), otpres.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        profileViewModel.joingrp.observe(viewLifecycleOwner){ joingrp: GroupRes ->
            joingrp.statusCode
        }





        // Observe loading state
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            loading?.let {
                // While loading, the form is hidden and the animation shown; when loading ends,
                // the two are swapped back.
                if (it) {
                    requireView().findViewById<LottieAnimationView>(R.id.verified_ani).visibility =
                        View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.main_otp_layout).visibility =
                        View.GONE
                } else {
                    requireView().findViewById<LottieAnimationView>(R.id.verified_ani).visibility =
                        View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.main_otp_layout).visibility =
                        View.VISIBLE
                }

            }
        }

        viewModel.error.observe(viewLifecycleOwner) {

        }
    }
}
