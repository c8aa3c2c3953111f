/*
 * Restores the profile tab saved in preferences and places the matching child fragment in
 * self_container. Selecting tab 0 or 2 swaps in ProfileEditFragment or QRCodeFragment and saves
 * the position. Tab 1 only saves its position and leaves whatever child is already shown.
 */
package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.view.profile.ProfileEditFragment
import cyvodor.mobile.`in`.view.profile.QRCodeFragment

class SelfProfileFragment : Fragment(R.layout.fragment_self_profile) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val preferencesHelper = SharedPreferencesHelper()
        val pos = preferencesHelper.getCreatorPoa()
        val tabLayout = requireView().findViewById<TabLayout>(R.id.self_tabLayout)
        // A saved position must exist; an out-of-range value makes getTabAt return null, so
        // nothing is selected.
        tabLayout.getTabAt(pos!!)?.select()

        // Runs before the listener is added, so the select call above neither replaces nor saves;
        // a saved 1 shows no child here.
        if (pos == 0) {
            replacFragments(ProfileEditFragment())
        }else if (pos==2){
            replacFragments(QRCodeFragment(""))
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tabLayout.selectedTabPosition) {

                    0 -> {
                        replacFragments(ProfileEditFragment())
                        preferencesHelper.saveCreatorPos(0)
                    }
                    1 -> {
                        preferencesHelper.saveCreatorPos(1)
                    }
                    2 -> {
                        replacFragments(QRCodeFragment(""))
                        preferencesHelper.saveCreatorPos(2)
                    }
                }            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }
    private fun replacFragments(fragment: Fragment) {
        // Uses the activity's fragment manager rather than this fragment's child manager.
        val fragmentmanager = requireActivity().supportFragmentManager
        val fragmentTransaction = fragmentmanager.beginTransaction()
        fragmentTransaction.replace(R.id.self_container, fragment)
        // No addToBackStack, so pressing back does not undo a tab switch.
        fragmentTransaction.commit()
    }
}
