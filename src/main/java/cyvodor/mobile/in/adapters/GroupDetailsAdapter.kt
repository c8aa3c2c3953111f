/*
 * Shows groups as cards with name, owner, follower count, verification badge, latest message and
 * image. The list passed in is kept and refilled in place by getGrpList, which then redraws every
 * row. Tapping a card hands that row's Result to grpListener and does nothing else here. Any
 * exception while binding is caught and printed, leaving the rest of that row as its recycled
 * views last showed it.
 */
package cyvodor.mobile.`in`.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import de.hdodenhof.circleimageview.CircleImageView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.BrandHubList.Result
import cyvodor.mobile.`in`.view.dashboard.BroadCastFragment

class GroupDetailsAdapter(
    private val list: MutableList<Result>,
    private val grpListener: (Result) -> Unit,
) : RecyclerView.Adapter<GroupDetailsAdapter.actorViewHolder>() {

    fun getGrpList(grps: List<Result>) {
        list.clear()
        list.addAll(grps)
        notifyDataSetChanged()
    }

    class actorViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): actorViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.listgroups2, parent, false)
        return actorViewHolder(view)
    }

    override fun onBindViewHolder(holder: actorViewHolder, position: Int) {
        try {
            val grpdetails = list.get((position))
            holder.itemView.findViewById<MaterialCardView>(R.id.grp_card).setOnClickListener {
                grpListener.invoke(grpdetails)
            }

            holder.itemView.findViewById<TextView>(R.id.owner_txt).setText(grpdetails.creatorName)
            val followersTxt = holder.itemView.findViewById<TextView>(R.id.folloers_txt)
            // On the first bind of a view, the layout's own text is saved in the tag. Later rows
            // with totalUser of 0 restore it, replacing a count left over from a recycled row.
            if (followersTxt.tag == null) followersTxt.tag = followersTxt.text
            // The test uses totalUser, but the text shows totalUserFollowers. For example,
            // totalUserFollowers 12 shows "12 followers".
            if (grpdetails.totalUser>0){
                holder.itemView.findViewById<TextView>(R.id.folloers_txt).setText("${grpdetails.totalUserFollowers} followers")
            } else {
                followersTxt.setText(followersTxt.tag as CharSequence)
            }
            // A non-empty verified value is loaded as the badge image; otherwise the badge is
            // hidden.
            if (!grpdetails.verified.isNullOrEmpty()) {
                holder.itemView.findViewById<ImageView>(R.id.ststus_img).visibility = View.VISIBLE
                Glide.with(holder.itemView)
                    .load(grpdetails.verified)
                    .fitCenter().into(holder.itemView.findViewById<ImageView>(R.id.ststus_img))
            } else {
                holder.itemView.findViewById<ImageView>(R.id.ststus_img).visibility = View.GONE
            }

            holder.itemView.findViewById<TextView>(R.id.group_name).setText(grpdetails.name)
            // Poll messages carry the visible text after the '#' separator
            val message = if (grpdetails.message.contains(BroadCastFragment.pollIdentifier)) {
                val listMsgParts = grpdetails.message.split("#")
                listMsgParts[1]
            } else {
                grpdetails.message
            }
            holder.itemView.findViewById<TextView>(R.id.group_by).setText(message)


            // An empty media value loads the bundled globe drawable instead. Loading in both
            // branches replaces the image a recycled view last showed.
            val mediaCount = grpdetails.media.length
            if (mediaCount > 0) {
                Glide.with(holder.itemView)
                    .load(grpdetails.media)
                    .fitCenter().into(holder.itemView.findViewById<CircleImageView>(R.id.group_img))
            } else {
                Glide.with(holder.itemView)
                    .load(R.drawable.globe)
                    .fitCenter()
                    .into(holder.itemView.findViewById<CircleImageView>(R.id.group_img))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }


}
