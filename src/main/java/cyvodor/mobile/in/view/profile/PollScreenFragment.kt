/*
 * Shows the polls of group grpid with no form, and on a successful poll creation broadcasts the
 * poll topic to the group's chat. The pollCreate observer calls sendMessage, which sends the topic
 * through the Tencent IM SDK. Only when that send succeeds does callSendAPI pass the text, the
 * saved user name, grpName and grpid to ProfileViewModel.sendMessage.
 */
package cyvodor.mobile.`in`.view.profile

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.PollListAdapter
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.viewmodel.PollViewModel
import cyvodor.mobile.`in`.viewmodel.ProfileViewModel

// One that the system recreates has no group, until the group page, which shows its last tab again,
// puts a new one in its place.
class PollScreenFragment(private val grpid:String = "", private val grpName:String = "") : Fragment(R.layout.fragment_poll_screen) {

    private val prefernce = SharedPreferencesHelper()
    private lateinit var pollAdapter: PollListAdapter
    private lateinit var viewModel: PollViewModel
    private lateinit var profileViewModel: ProfileViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pollAdapter = PollListAdapter(arrayListOf())

        requireView().findViewById<RecyclerView>(R.id.poll_recycle).apply {

            adapter = pollAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        // Both view models are scoped to this fragment, so their data lasts as long as the
        // fragment and not as long as the activity.
        viewModel = ViewModelProvider(this).get(PollViewModel::class.java)
        viewModel.getpollList(grpid)

        profileViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)

        ObserveViewModel()
    }

    private fun ObserveViewModel() {

        viewModel.pollList.observe(viewLifecycleOwner, androidx.lifecycle.Observer {

            pollAdapter.getPollList(it.result)
        })

        viewModel.pollCreate.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (it.statusCode == 200){
                Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                // Reloads the list first, then broadcasts the new poll's topic as chat text.
                viewModel.getpollList(grpid)
                sendMessage(it.result.topic)
            }
        })

    }

    private fun sendMessage(mgs:String){

        // If the IM SDK is not logged in, nothing is sent and no error is shown.
        if (V2TIMManager.getInstance()
                .loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED
        ) {

            V2TIMManager.getInstance().sendGroupTextMessage(
                mgs, "@TGS#_$grpid" + "_broadcast",
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                object : V2TIMValueCallback<V2TIMMessage?> {

                    override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                        println("ALEX IN POLL SCREEN FRAGMENT sendMessage() onSuccess() : $v2TIMMessage")
                        // Called only after the IM send succeeds, so a failed send never reaches
                        // ProfileViewModel.
                        callSendAPI(mgs,grpid)
                    }

                    override fun onError(code: Int, desc: String) {
                        println("ALEX IN POLL SCREEN FRAGMENT sendMessage() onError()" +
                                " : $desc")
                        // The callback may arrive after the fragment has been detached; in that
                        // case context ?: return skips the toast.
                        Toast.makeText(context ?: return, desc.toString(), Toast.LENGTH_LONG).show()
                    }

                })

        }

    }

    private fun callSendAPI(mgs: String, grpid: String) {

        // The sender name comes from saved preferences, not from the IM message.
        profileViewModel.sendMessage(mgs,prefernce.getName().toString(),grpName,grpid)

    }

}
