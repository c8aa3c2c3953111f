/*
 * Shows a vertical list of news items. When the view is created, a fresh NewsListAdapter is
 * attached to gov_list_recycle together with a vertical, non-reversed LinearLayoutManager. This
 * file hands no data to the adapter.
 */
package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.NewsListAdapter

class GovNewsListFragment : Fragment(R.layout.fragment_gov_news_list) {

    private lateinit var govListadapter: NewsListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is built every time the view is created, so a recreated view starts with a
        // new one.
        govListadapter = NewsListAdapter()

        requireView().findViewById<RecyclerView>(R.id.gov_list_recycle).apply {
            adapter = govListadapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

}
