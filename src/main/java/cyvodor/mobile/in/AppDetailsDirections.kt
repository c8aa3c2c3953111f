package cyvodor.mobile.`in`

import android.os.Bundle
import androidx.navigation.NavDirections

/** The global actions of the navigation graph app_details (Safe Args form). */
class AppDetailsDirections private constructor() {
    class ActionGlobalCreateChannelFragment : NavDirections {
        override val actionId: Int = R.id.action_global_createChannelFragment

        override val arguments: Bundle
            get() = Bundle()
    }

    class ActionFreeTrialFragmentToPaymentFragment : NavDirections {
        override val actionId: Int = R.id.action_freeTrialFragment_to_paymentFragment

        override val arguments: Bundle
            get() = Bundle()
    }

    companion object {
        @JvmStatic
        fun actionGlobalCreateChannelFragment(): ActionGlobalCreateChannelFragment = ActionGlobalCreateChannelFragment()
    }
}
