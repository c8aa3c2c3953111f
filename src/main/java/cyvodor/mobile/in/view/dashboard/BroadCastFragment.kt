package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMValueCallback
import de.hdodenhof.circleimageview.CircleImageView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.ChatAdapter
import cyvodor.mobile.`in`.signature.GenerateTestUserSig
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.viewmodel.PollViewModel
import cyvodor.mobile.`in`.viewmodel.ProfileViewModel

/**
 * A group's broadcast tab: the messages of the group's broadcast channel, newest at the bottom,
 * polls among them (ChatAdapter shows them). The group's admin posts texts and polls there;
 * followers read them and vote. One that the system recreates has no group, until the group page,
 * which shows its last tab again, puts a new one in its place.
 */
class BroadCastFragment(
    private val groupId: String = "",
    private val isAdmin: Boolean = false,
    private val title: String = "",
    private val phone: String = ""
) : Fragment(R.layout.fragment_broad_cast) {

    companion object {
        /**
         * Starts a broadcast text that is a poll; its fields follow, separated by '#': topic,
         * options 1 to 4, poll id, group id and the creator's phone.
         */
        const val pollIdentifier = "@POLL"
    }

    private val preference = SharedPreferencesHelper()
    private lateinit var pollViewModel: PollViewModel
    private lateinit var profileViewModel: ProfileViewModel
    private lateinit var msgadapter: ChatAdapter

    /** The user's vote in each poll of this group, by poll id ("" for none). */
    private val selections = HashMap<String, String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pollViewModel = ViewModelProvider(this)[PollViewModel::class.java]
        profileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        msgadapter = ChatAdapter(this, phone, pollViewModel) {}

        view.findViewById<RecyclerView>(R.id.mgs_recycle).apply {
            adapter = msgadapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
        }
        view.findViewById<LinearLayout>(R.id.post_layout).visibility = if (isAdmin) View.VISIBLE else View.GONE

        view.findViewById<CircleImageView>(R.id.send_btn).setOnClickListener {
            val text = view.findViewById<EditText>(R.id.chatbox).text.trim()
            if (text.isNotEmpty()) {
                send(text.toString())
            }
        }
        view.findViewById<MaterialButton>(R.id.poll_btn).setOnClickListener {
            val form = view.findViewById<LinearLayout>(R.id.poll_layout)
            form.visibility = if (form.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        view.findViewById<Button>(R.id.save_poll).setOnClickListener {
            createPoll()
        }

        if (V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {
            getAllmgs()
        } else {
            login()
        }
        pollViewModel.getFollowerspollList(groupId)

        ObserveViewModel()
    }

    /** Signs in to IM as the stored phone, as the chat tab does, then loads the messages. */
    private fun login() {
        val config = V2TIMSDKConfig()
        config.logLevel = 4
        V2TIMManager.getInstance().initSDK(requireContext(), GenerateTestUserSig.SDKAPPID, config)
        val userID = preference.getPhone().toString()
        V2TIMManager.getInstance().login(userID, GenerateTestUserSig.genTestUserSig(userID), object : V2TIMCallback {
            override fun onSuccess() {
                getAllmgs()
            }

            override fun onError(code: Int, desc: String?) {
                context?.let { Toast.makeText(it, desc ?: code.toString(), Toast.LENGTH_LONG).show() }
            }
        })
    }

    /** Loads the broadcast channel's texts into the list. */
    fun getAllmgs() {
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(
            "@TGS#_${groupId}_broadcast", 1000, null,
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(res: List<V2TIMMessage>?) {
                    msgadapter.getoldMgsList(res.orEmpty().filter {
                        it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && !it.textElem.text.isNullOrEmpty()
                    })
                }

                override fun onError(code: Int, desc: String?) {
                    context?.let { Toast.makeText(it, desc ?: code.toString(), Toast.LENGTH_LONG).show() }
                }
            })
    }

    fun getSelectionStatusForPoll(pollId: String): String = selections[pollId] ?: ""

    /**
     * Drops this tab's view models, so that the poll created last isn't posted again when the
     * tab's view comes back.
     */
    fun clearLiveData() {
        viewModelStore.clear()
    }

    private fun createPoll() {
        val field = { id: Int -> requireView().findViewById<TextInputLayout>(id).editText!!.text.toString() }
        // Topic and the first two options are needed; options 3 and 4 may stay empty.
        if (field(R.id.topic_edt).isNotBlank() && field(R.id.option1_edt).isNotBlank() && field(R.id.option2_edt).isNotBlank()) {
            pollViewModel.CreatePoll(
                field(R.id.topic_edt), field(R.id.option1_edt), field(R.id.option2_edt),
                field(R.id.option3_edt), field(R.id.option4_edt), groupId
            )
        }
    }

    /** Posts a text to the broadcast channel, then records it as the group's last message. */
    private fun send(mgs: String) {
        V2TIMManager.getInstance().sendGroupTextMessage(
            mgs, "@TGS#_${groupId}_broadcast", V2TIMMessage.V2TIM_PRIORITY_NORMAL,
            object : V2TIMValueCallback<V2TIMMessage> {
                override fun onSuccess(message: V2TIMMessage?) {
                    view?.findViewById<EditText>(R.id.chatbox)?.text?.clear()
                    getAllmgs()
                    profileViewModel.sendMessage(mgs, preference.getName().toString(), title, groupId)
                }

                override fun onError(code: Int, desc: String) {
                    context?.let { Toast.makeText(it, desc, Toast.LENGTH_LONG).show() }
                }
            })
    }

    private fun ObserveViewModel() {
        pollViewModel.pollList.observe(viewLifecycleOwner) { polls ->
            polls.result.forEach { selections[it.id] = it.statusSelection }
            msgadapter.notifyDataSetChanged()
        }
        pollViewModel.pollCreate.observe(viewLifecycleOwner) {
            if (it.statusCode == 200) {
                val poll = it.result
                send(listOf(pollIdentifier, poll.topic, poll.options1, poll.options2, poll.options3,
                    poll.options4, poll.id, poll.groupId, poll.creatorPhone).joinToString("#"))
                listOf(R.id.topic_edt, R.id.option1_edt, R.id.option2_edt, R.id.option3_edt, R.id.option4_edt)
                    .forEach { id -> requireView().findViewById<TextInputLayout>(id).editText!!.text.clear() }
                requireView().findViewById<LinearLayout>(R.id.poll_layout).visibility = View.GONE
            }
        }
    }
}
