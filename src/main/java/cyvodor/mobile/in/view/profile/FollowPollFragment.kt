package cyvodor.mobile.`in`.view.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.FollowerPollListAdapter
import cyvodor.mobile.`in`.viewmodel.PollViewModel

/**
 * A followed group's poll tab: its polls with the user's votes, to vote in the open ones. One that
 * the system recreates has no group, until the group page, which shows its last tab again, puts a
 * new one in its place.
 */
class FollowPollFragment(private val groupId: String = "") : Fragment(R.layout.fragment_follow_poll) {

    private lateinit var viewModel: PollViewModel
    private lateinit var pollAdapter: FollowerPollListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[PollViewModel::class.java]
        pollAdapter = FollowerPollListAdapter(arrayListOf(), viewModel)
        view.findViewById<RecyclerView>(R.id.poll_recycle).apply {
            adapter = pollAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        viewModel.getFollowerspollList(groupId)
        viewModel.pollList.observe(viewLifecycleOwner) {
            pollAdapter.getPollList(it.result)
        }
    }
}
