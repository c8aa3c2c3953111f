/*
 * Exposes two static factories that build direction objects from AppDetailsDirections through
 * their no-argument constructors, sharing those classes instead of declaring its own; the private
 * constructor prevents instances of this holder.
 */
package cyvodor.mobile.in.ui.bottomsheet;

import androidx.annotation.NonNull;

import cyvodor.mobile.in.AppDetailsDirections;

public class OverviewFragmentDirections {
    private OverviewFragmentDirections() {
    }

    @NonNull
    public static AppDetailsDirections.ActionFreeTrialFragmentToPaymentFragment actionFreeTrialFragmentToPaymentFragment() {
        return new AppDetailsDirections.ActionFreeTrialFragmentToPaymentFragment();
    }

    @NonNull
    public static AppDetailsDirections.ActionGlobalCreateChannelFragment actionGlobalCreateChannelFragment() {
        return new AppDetailsDirections.ActionGlobalCreateChannelFragment();
    }
}
