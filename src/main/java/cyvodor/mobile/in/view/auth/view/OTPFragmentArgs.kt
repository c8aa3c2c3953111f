package cyvodor.mobile.`in`.view.auth.view

import android.os.Bundle
import androidx.navigation.NavArgs

/** The OTP screen's arguments (Safe Args form): the phone number and its country prefix. */
data class OTPFragmentArgs(val phone: String = "", val countryCode: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OTPFragmentArgs {
            bundle.classLoader = OTPFragmentArgs::class.java.classLoader
            return OTPFragmentArgs(bundle.getString("phone") ?: "", bundle.getString("countryCode") ?: "")
        }
    }
}
