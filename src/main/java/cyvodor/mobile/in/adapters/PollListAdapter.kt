/*
 * Lists polls as cards that show each poll's topic, with the shared listgroups layout's image
 * hidden. getPollList replaces the backing list, and tapping a card opens the vote result screen
 * for that poll and its group.
 */
package cyvodor.mobile.`in`.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import de.hdodenhof.circleimageview.CircleImageView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.GetPoll.Result
import cyvodor.mobile.`in`.view.dashboard.GroupDetailsFragmentDirections

class PollListAdapter(
    private val list: MutableList<Result>
) : RecyclerView.Adapter<PollListAdapter.actorViewHolder>() {

    /**
     * Clears and refills the constructor's list in place, then redraws all rows.
     */
    fun getPollList(poll: List<Result>) {
        list.clear()
        list.addAll(poll)
        notifyDataSetChanged()
    }

    class actorViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): actorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.listgroups, parent, false)
        return actorViewHolder(view)
    }

    override fun onBindViewHolder(holder: actorViewHolder, position: Int) {
        // Only the binding is guarded; the click lambda runs later, outside this try, so an error
        // during navigation is not caught here.
        try {
            val polldetails = list[position]

            holder.itemView.findViewById<TextView>(R.id.group_name).text = polldetails.topic

            holder.itemView.findViewById<CircleImageView>(R.id.group_img).visibility = View.GONE

            holder.itemView.findViewById<MaterialCardView>(R.id.grp_card).setOnClickListener {
                val action =
                    GroupDetailsFragmentDirections.actionGroupDetailsFragmentToVoteResultFragment()
                action.pollId = polldetails.id
                action.grpId = polldetails.groupId
                // findNavController walks up from the row view, so the list must be shown inside a
                // navigation host for the tap to work.
                Navigation.findNavController(holder.itemView).navigate(action)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
