/*
 * Shows a fixed three-column grid backed by a GovAdapter that is built without any data passed in.
 */
package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.GovAdapter

class egovFragment : Fragment(R.layout.fragment_egov) {
    private lateinit var govadapter: GovAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        govadapter = GovAdapter()
        requireView().findViewById<RecyclerView>(R.id.gov_recycle).apply {
            adapter = govadapter
            // The grid has three columns, so items fill rows of three.
            layoutManager = GridLayoutManager(context,3)
        }
    }

}
