package cyvodor.mobile.`in`.view.subscription

import android.os.Bundle
import androidx.navigation.NavArgs

/** The payment screen's arguments (Safe Args form): the chosen plan as JSON, whether it is a flexi plan, and its OTTs. */
data class PaymentFragmentArgs(
    val amountDetails: String,
    val isFlexi: Boolean,
    val selectedOTT: IntArray?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentFragmentArgs {
            bundle.classLoader = PaymentFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("isFlexi")) throw IllegalArgumentException("Required argument \"isFlexi\" is missing")
            if (!bundle.containsKey("selectedOTT")) throw IllegalArgumentException("Required argument \"selectedOTT\" is missing")
            return PaymentFragmentArgs(
                bundle.getString("amountDetails") ?: throw IllegalArgumentException("Required argument \"amountDetails\" is missing"),
                bundle.getBoolean("isFlexi"),
                bundle.getIntArray("selectedOTT")
            )
        }
    }
}
