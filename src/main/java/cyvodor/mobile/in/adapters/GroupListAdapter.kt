/*
 * Shows groups with their name and image. The list passed in is kept and refilled in place by
 * getGrpList, which then redraws every row. Tapping a card navigates from the story screen to the
 * creator detail screen, passing the group's id, name and image URL as arguments. Any exception
 * while binding is caught and printed.
 */
package cyvodor.mobile.`in`.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import de.hdodenhof.circleimageview.CircleImageView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.BrandHubList.Result
import cyvodor.mobile.`in`.view.dashboard.StoryFragmentDirections

class GroupListAdapter(val list: MutableList<Result>) :
    RecyclerView.Adapter<GroupListAdapter.actorViewHolder>() {

    fun getGrpList(grps: List<Result>) {
        list.clear()
        list.addAll(grps)
        notifyDataSetChanged()
    }

    class actorViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): actorViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.listgroups, parent, false)
        return actorViewHolder(view)
    }

    override fun onBindViewHolder(holder: actorViewHolder, position: Int) {
        try {
            val grpdetails = list?.get((position))
            // The listener captures this bind's group, so a recycled row opens whichever group it
            // was last bound to.
            holder.itemView.findViewById<MaterialCardView>(R.id.grp_card).setOnClickListener {
                val action =
                    StoryFragmentDirections.actionStoryFragmentToCreatorDetailFragment()
                action.groupId = grpdetails.id.toString()
                action.title = grpdetails.name
                // A null or empty media value is passed as an empty string, so the destination
                // never receives null for the image URL.
                action.imgUrl = if (grpdetails.media.isNullOrEmpty()) "" else grpdetails.media
                Navigation.findNavController(holder.itemView).navigate(action)
            }
            holder.itemView.findViewById<TextView>(R.id.group_name).setText(grpdetails.name)


            val mediaCount = grpdetails.media
            // A null or empty media value loads the bundled user icon instead. Loading in both
            // branches replaces an image left by a recycled row.
            if (!mediaCount.isNullOrEmpty()) {
                Glide.with(holder.itemView)
                    .load(grpdetails.media)
                    .fitCenter().into(holder.itemView.findViewById<CircleImageView>(R.id.group_img))
            } else {
                Glide.with(holder.itemView)
                    .load(R.drawable.ic_user)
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
