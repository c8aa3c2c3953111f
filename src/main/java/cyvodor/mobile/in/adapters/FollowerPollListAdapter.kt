/*
 * Shows polls as rows, each with a question and up to four option buttons, and sends a vote when a
 * button is tapped. The list passed in is kept and refilled in place by getPollList, which then
 * redraws every row. Binding fills the texts, hides the third and fourth options when their text
 * is empty, and disables all buttons once a selection is recorded. A tap disables the row, then
 * votePoll sends the vote off the main thread and handles the reply on it. On success the view
 * model reloads the group's follower polls; any other outcome rebinds the current rows.
 */
package cyvodor.mobile.`in`.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.api.PollAPIService
import cyvodor.mobile.`in`.model.GetPoll.Result
import cyvodor.mobile.`in`.model.votepoll.VotePoll
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.viewmodel.PollViewModel

class FollowerPollListAdapter(private val list: MutableList<Result>, private val viewModel: PollViewModel) :
    RecyclerView.Adapter<FollowerPollListAdapter.actorViewHolder>() {
    /**
     * Supplies the phone number sent as the voter with each vote request.
     */
    private val preferencesHelper = SharedPreferencesHelper()
    /**
     * Collects the subscription of every vote request sent from this adapter.
     */
    private val disposable = CompositeDisposable()
    private val pollAPIService = PollAPIService()

    /**
     * Clears and refills the same list object given to the constructor, so a caller holding that
     * list sees the new polls too. It then redraws every row.
     */
    fun getPollList(poll: List<Result>) {
        list.clear()
        list.addAll(poll)
        notifyDataSetChanged()
    }

    class actorViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): actorViewHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.follow_poll_list, parent, false)
        return actorViewHolder(view)
    }

    /**
     * Any exception while binding is caught and printed, so a failing row keeps whatever its
     * recycled views showed before.
     */
    override fun onBindViewHolder(holder: actorViewHolder, position: Int) {
        try {
            val polldetails = list.get((position))
            holder.itemView.findViewById<MaterialTextView>(R.id.questionTextView).setText(polldetails.topic)
            holder.itemView.findViewById<MaterialButton>(R.id.option1Button).setText(polldetails.options1)
            holder.itemView.findViewById<MaterialButton>(R.id.option2Button).setText(polldetails.options2)
            // An empty options3 hides the button, and non-empty text shows it. Both branches are
            // needed because rows are recycled: a view that showed a third option for one poll
            // would keep it for a poll that has only two.
            val Option3Count = polldetails.options3.length
            if (Option3Count > 0) {
                holder.itemView.findViewById<MaterialButton>(R.id.option3Button).setText(polldetails.options3)
                holder.itemView.findViewById<MaterialButton>(R.id.option3Button).visibility = View.VISIBLE

            } else {
                holder.itemView.findViewById<MaterialButton>(R.id.option3Button).visibility = View.GONE
            }
            val Option4Count = polldetails.options4.length
            if (Option4Count > 0) {
                holder.itemView.findViewById<MaterialButton>(R.id.option4Button).setText(polldetails.options4)
                holder.itemView.findViewById<MaterialButton>(R.id.option4Button).visibility = View.VISIBLE

            } else {
                holder.itemView.findViewById<MaterialButton>(R.id.option4Button).visibility = View.GONE
            }

            // A poll that was already answered cannot be voted on again
            if (polldetails.statusSelection.length > 0) {
                ButtonsDisabled(holder.itemView)

            } else {
                // Re-enabling is explicit because a recycled row may have been disabled by an
                // answered poll or an earlier tap.
                holder.itemView.findViewById<MaterialButton>(R.id.option1Button).isEnabled = true
                holder.itemView.findViewById<MaterialButton>(R.id.option2Button).isEnabled = true
                holder.itemView.findViewById<MaterialButton>(R.id.option3Button).isEnabled = true
                holder.itemView.findViewById<MaterialButton>(R.id.option4Button).isEnabled = true
            }

            // Each listener captures the poll of this bind and sends the vote values "1" to "4" in
            // button order. Rebinding replaces these listeners.
            holder.itemView.findViewById<MaterialButton>(R.id.option1Button).setOnClickListener {
                ButtonsDisabled(holder.itemView)
                votePoll(polldetails.id, polldetails.creatorPhone, polldetails.groupId, "1",holder.itemView.context)

            }

            holder.itemView.findViewById<MaterialButton>(R.id.option2Button).setOnClickListener {
                ButtonsDisabled(holder.itemView)
                votePoll(polldetails.id, polldetails.creatorPhone, polldetails.groupId, "2",holder.itemView.context)


            }

            holder.itemView.findViewById<MaterialButton>(R.id.option3Button).setOnClickListener {
                ButtonsDisabled(holder.itemView)
                votePoll(polldetails.id, polldetails.creatorPhone, polldetails.groupId, "3",holder.itemView.context)

            }

            holder.itemView.findViewById<MaterialButton>(R.id.option4Button).setOnClickListener {
                ButtonsDisabled(holder.itemView)
                votePoll(polldetails.id, polldetails.creatorPhone, polldetails.groupId, "4",holder.itemView.context)

            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Disables all four buttons, including a hidden third or fourth, so one tap blocks the whole
     * row until it is rebound.
     */
    private fun ButtonsDisabled(itemview: View) {
        itemview.findViewById<MaterialButton>(R.id.option1Button).isEnabled=false
        itemview.findViewById<MaterialButton>(R.id.option2Button).isEnabled=false
        itemview.findViewById<MaterialButton>(R.id.option3Button).isEnabled=false
        itemview.findViewById<MaterialButton>(R.id.option4Button).isEnabled=false
    }

    override fun getItemCount(): Int {
        return list.size
    }
    /**
     * The request runs on a new thread, and its result is observed on the main thread because the
     * callbacks show toasts and redraw rows. The context comes from the tapped row's view.
     */
    private fun votePoll(pollId: String, crtphn: String, grpId: String, vote:String, context: Context) {
        disposable.add(
            pollAPIService.putVotePoll(pollId,preferencesHelper.getPhone().toString(),crtphn,grpId,vote)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<VotePoll>() {
                    override fun onSuccess(res: VotePoll) {
                        // Only statusCode 200 counts as success, and the group's follower poll
                        // list is then reloaded. Any other code shows nothing and rebinds the rows,
                        // so the buttons can be tapped again.
                        if(res.statusCode==200){
                            Toast.makeText(context, "Success", Toast.LENGTH_LONG).show()
                            viewModel.getFollowerspollList(grpId)

                        } else {
                            notifyDataSetChanged()
                        }

                    }
                    // The error text is shown as it is, and the rows are rebound so the buttons
                    // can be tapped again.
                    override fun onError(e: Throwable) {
                        Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show()
                        notifyDataSetChanged()
                    }

                })
        )
    }
}
