/*
 * Lists Result groups as cards, each with a name and a round image, and passes the tapped Result
 * to grpListener. getGrpList replaces the whole list, which is the caller's own MutableList. Every
 * bind runs inside a try, so an error only prints a stack trace and may leave that row partly
 * filled.
 */
package cyvodor.mobile.`in`.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView

import de.hdodenhof.circleimageview.CircleImageView

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.BrandHubList.Result

class CreatorListAdapter(private val list: MutableList<Result>,
                         private val grpListener: (Result) -> Unit
):
    RecyclerView.Adapter<CreatorListAdapter.actorViewHolder>() {
    fun getGrpList(grps: List<Result>) {
        list.clear()
        list.addAll(grps)
        notifyDataSetChanged()
    }

    class actorViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): actorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.listgroups2, parent, false)
        return actorViewHolder(view)
    }

    override fun onBindViewHolder(holder: actorViewHolder, position: Int) {
        try {
            val grpdetails = list[position]
            // The listener captures this row's Result. A recycled card therefore reports the item
            // it was most recently bound to.
            holder.itemView.findViewById<MaterialCardView>(R.id.grp_card).setOnClickListener {
                grpListener(grpdetails)

            }
            holder.itemView.findViewById<TextView>(R.id.group_name).text = grpdetails.name

            // An empty media string falls back to the bundled globe drawable. Otherwise the string
            // is handed to Glide as the image source.
            if (grpdetails.media.length > 0) {
                Glide.with(holder.itemView).load(grpdetails.media).fitCenter()
                    .into(holder.itemView.findViewById<CircleImageView>(R.id.group_img))
            } else {
                Glide.with(holder.itemView).load(R.drawable.globe).fitCenter()
                    .into(holder.itemView.findViewById<CircleImageView>(R.id.group_img))
            }
        }
        catch (e : java.lang.Exception)
        {
            e.printStackTrace()
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }
}
