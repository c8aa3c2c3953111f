/*
 * Renders a list of plain strings as rows whose text is the string and whose circular image is
 * hidden. getMbrList swaps in a new list and redraws every row, and the private list is changed
 * nowhere else, so that call is the only way to change the rows.
 */
package cyvodor.mobile.`in`.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.hdodenhof.circleimageview.CircleImageView

import cyvodor.mobile.`in`.R

class GroupMemberListAdapter : RecyclerView.Adapter<GroupMemberListAdapter.actorViewHolder>() {

    private val list = mutableListOf<String>()

    /**
     * Copies the strings, so later edits to the caller's list are not shown until it is passed in
     * again.
     */
    fun getMbrList(poll: List<String>) {
        list.clear()
        list.addAll(poll)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): actorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.listgroups, parent, false)
        return actorViewHolder(view)
    }

    override fun onBindViewHolder(holder: actorViewHolder, position: Int) {
        try {
            val polldetails = list[position]


            holder.itemView.findViewById<TextView>(R.id.group_name).text = polldetails
            holder.itemView.findViewById<CircleImageView>(R.id.group_img).visibility = View.GONE

        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    override fun getItemCount(): Int {
        return list.size
    }

    class actorViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview)
}
