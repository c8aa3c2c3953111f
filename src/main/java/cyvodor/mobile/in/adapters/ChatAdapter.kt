/*
 * Binds a list of V2TIMMessage objects into chat rows. Every row uses one inflated chat_list view,
 * and the adapter picks a text, poll, image, sound or video look from the message element type.
 * The list arrives whole through getoldMgsList. onBindViewHolder then sets visibility on the
 * content views, so a recycled row shows only the part for its current type. A text body that
 * contains BroadCastFragment.pollIdentifier is split on '#' into poll fields and drawn either as a
 * result card or as up to four radio options, depending on whether phoneArgs matches the stored
 * phone. Tapping an option disables the options and sends the vote through PollAPIService on a new
 * thread, with results handled on the main thread; the subscription is held in a
 * CompositeDisposable that is cleared when the host fragment is destroyed.
 */
package cyvodor.mobile.`in`.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale
import cyvodor.mobile.R
import cyvodor.mobile.`in`.api.PollAPIService
import cyvodor.mobile.`in`.model.votepoll.VotePoll
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.view.dashboard.BroadCastFragment
import cyvodor.mobile.`in`.view.dashboard.GroupDetailsFragmentDirections
import cyvodor.mobile.`in`.viewmodel.PollViewModel

/**
 * argFrag supplies the lifecycle and, when it is a BroadCastFragment, the stored selections and
 * reload calls. phoneArgs is compared with the stored phone to pick the poll layout.
 * argPollViewModel reloads the poll list after an accepted vote. playAudio receives the message
 * when an image, the sound button or the video area is tapped.
 */
class ChatAdapter(
    val argFrag: Fragment,
    private  val phoneArgs:String,
    val argPollViewModel: PollViewModel,
    private val playAudio: (V2TIMMessage) -> Unit
    )
    : RecyclerView.Adapter<ChatAdapter.actorViewHolder>()  {

    /**
     * Backing list for all rows. Only getoldMgsList changes it, and getItemCount reports its size.
     */
    private var msg : MutableList<V2TIMMessage> = ArrayList()

    private var prefer:SharedPreferencesHelper = SharedPreferencesHelper()
    /**
     * Holds each vote subscription so all of them can be cleared in one call from the lifecycle
     * observer in init.
     */
    private val disposable = CompositeDisposable()

    private var pollAPIService = PollAPIService()

    init {
        // Clearing on ON_DESTROY disposes pending vote requests, so their observers no longer run
        // Toast or notifyDataSetChanged. clear, unlike dispose, leaves the container usable for
        // later votes.
        argFrag.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) disposable.clear()
        })
    }


    /**
     * Replaces the whole list rather than appending, so an empty argument empties the chat.
     * notifyDataSetChanged then rebinds every visible row, because no per-item change is worked
     * out.
     */
    fun getoldMgsList(artist : List<V2TIMMessage> ) {

        this.msg.clear()

        this.msg.addAll(artist)


        notifyDataSetChanged()

    }

    /**
     * Caches no views: every bind looks its views up with findViewById on itemView.
     */
    class actorViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview)


    /**
     * Every row inflates the same chat_list layout whatever the message type, so viewType is not
     * read and onBindViewHolder decides what is shown.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): actorViewHolder {
        val itemview = LayoutInflater.from(parent.context).inflate(R.layout.chat_list,parent, false)

        return actorViewHolder(itemview)
    }

    override fun onBindViewHolder(holder: actorViewHolder, position: Int) {
        // Any exception while binding is caught below and only printed, such as an index past the
        // end of a split poll or sound string. The row then keeps whatever the partial bind had
        // already set.
        try
        {
            val mgsdetails = msg[position]

            // Falls back to the sender id when nameCard is null or empty.
            holder.itemView.findViewById<TextView>(R.id.username).text =
                if(mgsdetails.nameCard.isNullOrEmpty())mgsdetails.sender else mgsdetails.nameCard

            // timestamp is multiplied by 1000 to give milliseconds, which SimpleDateFormat.format
            // accepts when given a Number. The formatter is built on every bind, in the device's
            // default locale.
            val time = mgsdetails.timestamp*1000
            val formattedValue = SimpleDateFormat("dd MMM yyyy - hh:mm aa",Locale.getDefault()).format(time)
            holder.itemView.findViewById<TextView>(R.id.timeline_txt).text = formattedValue


            // Each branch sets visibility on every content view it handles because holders are
            // reused: a row that last showed a video must hide video_layout when it is rebound as
            // text. Element types not listed here only get name and time updated; their content
            // views keep the previous bind's state.
            when(mgsdetails.elemType)
            {
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ->
                {
                    holder.itemView.findViewById<ImageView>(R.id.usr_img).visibility = View.GONE

                    holder.itemView.findViewById<MaterialButton>(R.id.audio_btn).visibility = View.GONE
                    holder.itemView.findViewById<MaterialButton>(R.id.play_btn).visibility = View.GONE

                    holder.itemView.findViewById<ConstraintLayout>(R.id.video_layout).visibility = View.GONE
                    // Poll detection is a substring match, so any text containing the identifier
                    // takes the poll path.
                    if(mgsdetails.textElem.text.contains(BroadCastFragment.pollIdentifier)){
                        holder.itemView.findViewById<TextView>(R.id.usrmgs).visibility = View.GONE
                        // poll fields are separated by '#'
                        val listPollData = mgsdetails.textElem.text.split("#")
                        // The code below reads these field positions: 1 is the question or card
                        // title, 2 to 5 are the options, 6 is the poll id, 7 is the group id, and
                        // 8 is passed to the API as crtphn. For a body a#b#c, listPollData is [a,
                        // b, c], and reading index 6 throws into the catch. When phoneArgs equals
                        // the stored phone, only the result card is shown; otherwise the voting
                        // card is shown.
                        if (phoneArgs == prefer.getPhone())
                        {
                            holder.itemView.findViewById<MaterialCardView>(R.id.lay_poll).visibility =
                                View.GONE

                            holder.itemView.findViewById<MaterialCardView>(R.id.grp_card).visibility =
                                View.VISIBLE

                            holder.itemView.findViewById<TextView>(R.id.group_name).text = listPollData[1]

                            holder.itemView.findViewById<CircleImageView>(R.id.group_img).visibility =
                                View.GONE

                            // The listener captures this bind's listPollData, so it navigates with
                            // the ids of the poll last bound to this row.
                            holder.itemView.findViewById<MaterialCardView>(R.id.grp_card)
                                .setOnClickListener {

                                    val action =
                                        GroupDetailsFragmentDirections.actionGroupDetailsFragmentToVoteResultFragment()

                                    action.pollId = listPollData[6]

                                    action.grpId = listPollData[7]

                                    Navigation.findNavController(holder.itemView).navigate(action)
                                    // clearLiveData runs after the navigate call, and only when
                                    // the host is a BroadCastFragment.
                                    if(argFrag is BroadCastFragment){
                                        argFrag.clearLiveData()
                                    }

                                }

                        }
                        else
                        {
                            holder.itemView.findViewById<MaterialCardView>(R.id.lay_poll).visibility =
                                View.VISIBLE

                            holder.itemView.findViewById<MaterialCardView>(R.id.grp_card).visibility =
                                View.GONE

                            holder.itemView.findViewById<MaterialTextView>(R.id.questionTextView).text =
                                listPollData[1]

                            holder.itemView.findViewById<MaterialRadioButton>(R.id.option1Button).text =
                                listPollData[2]//Option 1

                            holder.itemView.findViewById<MaterialRadioButton>(R.id.option2Button).text =
                                listPollData[3]//Option 2

                            // Options 3 and 4 are optional: an empty field between two '#' hides
                            // the button, and a value shows it. Both cases must be set because the
                            // button may have been hidden by an earlier bind of this holder.
                            if (listPollData[4].isNullOrEmpty())
                            {
                                holder.itemView.findViewById<MaterialRadioButton>(R.id.option3Button).visibility =
                                    View.GONE
                            }
                            else
                            {
                                holder.itemView.findViewById<MaterialRadioButton>(R.id.option3Button).visibility =
                                    View.VISIBLE
                                holder.itemView.findViewById<MaterialRadioButton>(R.id.option3Button).text =
                                    listPollData[4] //Option 3
                            }

                            if (listPollData[5].isNullOrEmpty())
                            {
                                holder.itemView.findViewById<MaterialRadioButton>(R.id.option4Button).visibility =
                                    View.GONE
                            }
                            else
                            {
                                holder.itemView.findViewById<MaterialRadioButton>(R.id.option4Button).visibility =
                                    View.VISIBLE
                                holder.itemView.findViewById<MaterialRadioButton>(R.id.option4Button).text =
                                    listPollData[5] //Option 4
                            }
                            // Resets all four options to enabled and unchecked before any stored
                            // choice is applied. Without this, a recycled row would keep the
                            // disabled or checked state of another poll.
                            for (optionId in listOf(R.id.option1Button, R.id.option2Button, R.id.option3Button, R.id.option4Button)) {
                                holder.itemView.findViewById<MaterialRadioButton>(optionId).isEnabled = true
                                holder.itemView.findViewById<MaterialRadioButton>(optionId).isChecked = false
                            }
                            if(argFrag is BroadCastFragment){
                                // A non-empty status for this poll id locks the options and checks
                                // the matching button. An empty result leaves the reset state from
                                // the loop above.
                                val selectionStatus = argFrag.getSelectionStatusForPoll(listPollData[6])
                                if(selectionStatus.isNotEmpty()){
                                    ButtonsDisabled(holder.itemView)
                                    setSelection(holder.itemView,selectionStatus)
                                }
                            }

                            // Each option listener disables all four buttons before sending, and
                            // only a later rebind enables them again. The vote values "1" to "4"
                            // sent by these four listeners are the same strings setSelection
                            // matches.
                            holder.itemView.findViewById<MaterialRadioButton>(R.id.option1Button)
                                .setOnClickListener {
                                    ButtonsDisabled(holder.itemView)
                                    votePoll(
                                        listPollData[6],
                                        listPollData[8],
                                        listPollData[7],
                                        "1",
                                        holder.itemView.context
                                    )


                                }

                            holder.itemView.findViewById<MaterialRadioButton>(R.id.option2Button)
                                .setOnClickListener {
                                    ButtonsDisabled(holder.itemView)

                                    votePoll(
                                        listPollData[6],
                                        listPollData[8],
                                        listPollData[7],
                                        "2",
                                        holder.itemView.context
                                    )


                                }

                            holder.itemView.findViewById<MaterialRadioButton>(R.id.option3Button)
                                .setOnClickListener {
                                    ButtonsDisabled(holder.itemView)
                                    votePoll(
                                        listPollData[6],
                                        listPollData[8],
                                        listPollData[7],
                                        "3",
                                        holder.itemView.context
                                    )


                                }

                            holder.itemView.findViewById<MaterialRadioButton>(R.id.option4Button)
                                .setOnClickListener {
                                    ButtonsDisabled(holder.itemView)
                                    votePoll(
                                        listPollData[6],
                                        listPollData[8],
                                        listPollData[7],
                                        "4",
                                        holder.itemView.context
                                    )


                                }

                        }
                    }
                    else
                    {
                        // Plain text hides both poll cards and shows the body in usrmgs.
                        holder.itemView.findViewById<MaterialCardView>(R.id.lay_poll).visibility = View.GONE

                        holder.itemView.findViewById<MaterialCardView>(R.id.grp_card).visibility = View.GONE

                        holder.itemView.findViewById<TextView>(R.id.usrmgs).visibility = View.VISIBLE
                        holder.itemView.findViewById<TextView>(R.id.usrmgs).text =  if(mgsdetails.textElem.text.isNullOrEmpty()) "" else mgsdetails.textElem.text

                    }



                }

                // Shows only the image view and hides the text, audio, video and poll views.
                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE ->
                {
                    holder.itemView.findViewById<ImageView>(R.id.usr_img).visibility =
                        View.VISIBLE

                    holder.itemView.findViewById<TextView>(R.id.usrmgs).visibility = View.GONE

                    holder.itemView.findViewById<MaterialButton>(R.id.audio_btn).visibility = View.GONE
                    holder.itemView.findViewById<MaterialButton>(R.id.play_btn).visibility = View.GONE

                    holder.itemView.findViewById<ConstraintLayout>(R.id.video_layout).visibility = View.GONE

                    holder.itemView.findViewById<MaterialCardView>(R.id.lay_poll).visibility = View.GONE

                    holder.itemView.findViewById<MaterialCardView>(R.id.grp_card).visibility = View.GONE

                    // Loads the URL at index V2TIM_IMAGE_TYPE_LARGE of imageList. If the list is
                    // shorter than that index, the exception goes to the outer catch.
                    Glide.with(holder.itemView.context)
                        .load(mgsdetails.imageElem.imageList[V2TIMImageElem.V2TIM_IMAGE_TYPE_LARGE].url)
                        .fitCenter()
                        .into(holder.itemView.findViewById<ImageView>(R.id.usr_img))
                    // Tapping the image passes the message to playAudio, the same callback used
                    // for sound and video rows.
                    holder.itemView.findViewById<ImageView>(R.id.usr_img).setOnClickListener {
                        playAudio(mgsdetails)
                    }

                }

                V2TIMMessage.V2TIM_ELEM_TYPE_SOUND ->

                {

                    // Shows only audio_btn; the text, image, video and poll views are hidden.
                    holder.itemView.findViewById<ImageView>(R.id.usr_img).visibility = View.GONE

                    holder.itemView.findViewById<TextView>(R.id.usrmgs).visibility = View.GONE

                    holder.itemView.findViewById<MaterialButton>(R.id.audio_btn).visibility = View.VISIBLE
                    holder.itemView.findViewById<MaterialButton>(R.id.play_btn).visibility = View.GONE

                    holder.itemView.findViewById<ConstraintLayout>(R.id.video_layout).visibility = View.GONE

                    holder.itemView.findViewById<MaterialCardView>(R.id.lay_poll).visibility = View.GONE

                    holder.itemView.findViewById<MaterialCardView>(R.id.grp_card).visibility = View.GONE

                    // The listener is set on every bind, so it always carries the message
                    // currently bound to this row.
                    holder.itemView.findViewById<MaterialButton>(R.id.audio_btn).setOnClickListener {
                        playAudio(mgsdetails)
                    }
                    // The button label is the third '_'-separated segment of the sound uuid: a
                    // uuid a_b_c_d gives c, and one with fewer than two underscores throws into
                    // the catch.
                    holder.itemView.findViewById<MaterialButton>(R.id.audio_btn).text =  mgsdetails.soundElem.uuid.split("_")[2]

                }

                V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO ->
                {
                    Log.d("video",mgsdetails.toString())

                    // Shows the video layout and play button; the text, image, audio and poll
                    // views are hidden.
                    holder.itemView.findViewById<ImageView>(R.id.usr_img).visibility = View.GONE

                    holder.itemView.findViewById<TextView>(R.id.usrmgs).visibility = View.GONE

                    holder.itemView.findViewById<MaterialButton>(R.id.audio_btn).visibility = View.GONE
                    holder.itemView.findViewById<MaterialButton>(R.id.play_btn).visibility = View.VISIBLE

                    holder.itemView.findViewById<ConstraintLayout>(R.id.video_layout).visibility = View.VISIBLE

                    holder.itemView.findViewById<MaterialCardView>(R.id.lay_poll).visibility = View.GONE

                    holder.itemView.findViewById<MaterialCardView>(R.id.grp_card).visibility = View.GONE

                    // The first load shows the placeholder until getSnapshot's value loads. The
                    // callback below loads the snapshot URL again once getSnapshotUrl delivers it.
                    Glide.with(holder.itemView.context)
                        .load(getSnapshot(mgsdetails))
                        .placeholder(R.drawable.place_holder)
                        .fitCenter()
                        .into(holder.itemView.findViewById<ImageView>(R.id.video_img))
                    mgsdetails.videoElem.getSnapshotUrl(object: V2TIMValueCallback<String>{
                        override fun onSuccess(url: String?) {
                            // adapterPosition differs from the bound position when the holder was
                            // recycled for another row before the URL arrived. Returning then
                            // keeps this snapshot off the wrong row.
                            if (holder.adapterPosition != position) return
                            val videoImg = holder.itemView.findViewById<ImageView>(R.id.video_img)
                            Glide.with(videoImg).load(url).placeholder(R.drawable.place_holder).fitCenter().into(videoImg)
                        }
                        // On error nothing is loaded, so the result of the first Glide call stays.
                        override fun onError(code: Int, desc: String?) {
                        }
                    })

                    // duration is converted to Int and formatted by SecondsToText; for example, 75
                    // gives 1:15.
                    holder.itemView.findViewById<TextView>(R.id.duration_txt).text = SecondsToText(((mgsdetails.videoElem.duration.toInt())))

                    // Both the video area and the play button hand the same message to playAudio.
                    holder.itemView.findViewById<ConstraintLayout>(R.id.video_layout).setOnClickListener {
                        playAudio(mgsdetails)
                    }

                    holder.itemView.findViewById<MaterialButton>(R.id.play_btn).setOnClickListener {
                        playAudio(mgsdetails)
                    }


                }
            }

        }

        catch ( e:Exception)
        {
            e.printStackTrace()
        }

    }

    private fun getSnapshot(mgsdetails: V2TIMMessage): String {
        var img =""
        mgsdetails.videoElem.getSnapshotUrl(object: V2TIMValueCallback<String>{
            override fun onSuccess(url: String?) {
                img=  url.toString()
            }
            override fun onError(code: Int, desc: String?) {
                img=  ""
            }

        })
        return img
    }

    /**
     * Splits seconds into hours, minutes and seconds without zero padding, and leaves out hours
     * when they are zero. For example, 3725 gives 1:2:5, 125 gives 2:5 and 0 gives 0:0.
     */
    private fun SecondsToText(sec:Int): String {
        val h=sec/(60*60)
        val m=(sec%(60*60))/60
        val s=sec%(60)
        val output = StringBuilder()
        if (h != 0) {
            output.append(h)
            output.append(':')
        }
        output.append(m)
        output.append(':')
        output.append(s)
        return output.toString()

    }

    /**
     * The count follows msg, which only getoldMgsList replaces.
     */
    override fun getItemCount(): Int {

        return msg.size

    }
    /**
     * Passes pollId, the stored phone as text, crtphn, grpId and the option number to putVotePoll.
     * The request is subscribed on a new thread and observed on the main thread, where context is
     * used for the Toast.
     */
    private fun votePoll(pollId: String,crtphn:String,grpId:String,vote:String,context: Context) {


        // Adding the observer to disposable lets the ON_DESTROY observer in init dispose it.
        disposable.add(
            pollAPIService.putVotePoll(pollId,prefer.getPhone().toString(),crtphn,grpId,vote)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<VotePoll>() {


                    override fun onSuccess(res: VotePoll) {

                        // Only status 200 shows the toast and reloads the poll list and messages.
                        // Other codes show no message and rebind the rows so the options can be tapped again.
                        if (res.statusCode == 200) {
                            Toast.makeText(context,"Success", Toast.LENGTH_LONG).show()
                            argPollViewModel.getFollowerspollList(grpId)
                            if(argFrag is BroadCastFragment){
                                argFrag.getAllmgs()
                            }

                        } else {
                            notifyDataSetChanged()
                        }

                    }
                    override fun onError(e: Throwable) {

                        // Any failure shows the throwable's text and rebinds all rows. Rebinding
                        // re-enables the options, unless the host reports a stored selection for
                        // that poll.
                        Toast.makeText(context,e.toString(), Toast.LENGTH_LONG).show()
                        notifyDataSetChanged()
                    }

                })
        )

    }
    /**
     * Only disables the buttons. Checked state is left to setSelection and to the reset loop in
     * onBindViewHolder.
     */
    private fun ButtonsDisabled(itemview: View){
        itemview.findViewById<MaterialRadioButton>(R.id.option1Button).isEnabled = false
        itemview.findViewById<MaterialRadioButton>(R.id.option2Button).isEnabled = false
        itemview.findViewById<MaterialRadioButton>(R.id.option3Button).isEnabled = false
        itemview.findViewById<MaterialRadioButton>(R.id.option4Button).isEnabled = false
    }
    /**
     * Checks the button for "1" to "4"; any other string checks nothing. No button is unchecked
     * here, because the reset loop runs before this is called.
     */
    private fun setSelection(argItemview: View,argSelection: String) {
        when (argSelection) {
            "1" -> {
                argItemview.findViewById<MaterialRadioButton>(R.id.option1Button).isChecked =
                    true
            }
            "2" -> {
                argItemview.findViewById<MaterialRadioButton>(R.id.option2Button).isChecked =
                    true

            }
            "3" -> {
                argItemview.findViewById<MaterialRadioButton>(R.id.option3Button).isChecked =
                    true

            }
            "4" -> {
                argItemview.findViewById<MaterialRadioButton>(R.id.option4Button).isChecked =
                    true

            }
            else -> {

            }
        }
    }

}
