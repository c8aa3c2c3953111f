/*
 * Hosts a two-tab subscription screen whose content area swaps between CurrentFragment and
 * OTTFragment. onCreate shows the OTT view and selects tab 1 before the tab listener is attached.
 * After that, each tab selection goes through replacFragments, which replaces whatever is in
 * fragment_container.
 */
package cyvodor.mobile.`in`.view.subscription

import android.os.Bundle
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.tabs.TabLayout
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.ui.CurrentFragment
import cyvodor.mobile.`in`.ui.OTTFragment

class SubscriptionActivity: AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)

        replacFragments(OTTFragment())
        // Selecting the tab before the listener is added means this call does not trigger a second
        // replace of the fragment just shown.
        findViewById<TabLayout>(R.id.Subscription_tabLayout).getTabAt(1)?.select()

        findViewById<ImageButton>(R.id.sub_backbtn).setOnClickListener{
            onBackPressed()
        }

        findViewById<TabLayout>(R.id.Subscription_tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
               // Position 0 shows CurrentFragment, and any other position shows OTTFragment.
               if(findViewById<TabLayout>(R.id.Subscription_tabLayout).selectedTabPosition == 0){
                   replacFragments(CurrentFragment())
               }else{
                   replacFragments(OTTFragment())
               }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }


    private fun replacFragments(fragment: Fragment){
        val fragmentmanager : FragmentManager = supportFragmentManager
        val fragmentTransaction : FragmentTransaction = fragmentmanager.beginTransaction()
        // No back stack entry is added, so pressing back does not step back through tab switches,
        // and the commit is applied asynchronously.
        fragmentTransaction.replace(R.id.fragment_container,fragment)
        fragmentTransaction.commit()
    }
}
