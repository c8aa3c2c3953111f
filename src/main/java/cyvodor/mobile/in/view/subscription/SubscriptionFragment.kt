/*
 * Acts as the navigation-destination version of the subscription screen, with three tabs mapped to
 * CurrentFragment, BuyOTTFragment and VoucherFragment. onViewCreated puts CurrentFragment in
 * fragment_container and wires the back button to navigate up. After that, each tab selection
 * calls replacFragments with the matching fragment.
 */
package cyvodor.mobile.`in`.view.subscription

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.ui.CurrentFragment

class SubscriptionFragment : Fragment(R.layout.fragment_subscription) {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        replacFragments(CurrentFragment())

        requireView().findViewById<ImageButton>(R.id.sub_backbtn).setOnClickListener{
            NavHostFragment.findNavController(this).navigateUp()
        }

        requireView().findViewById<TabLayout>(R.id.Subscription_tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Positions outside 0 to 2 match no branch and leave the current fragment in
                // place, and reselecting a tab does nothing.
                when(requireView().findViewById<TabLayout>(R.id.Subscription_tabLayout).selectedTabPosition){
                    0 -> replacFragments(CurrentFragment())
                    1 -> replacFragments(BuyOTTFragment())
                    2 -> replacFragments(VoucherFragment())
                }

            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun replacFragments(fragment: Fragment){
        // The transaction uses the host activity's fragment manager rather than this fragment's
        // child manager, and it adds no back stack entry, so back does not undo tab switches.
        val fragmentmanager : FragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction : FragmentTransaction = fragmentmanager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_container,fragment)
        fragmentTransaction.commit()
    }
}
