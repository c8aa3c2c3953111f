/*
 * Lists groups or channels as cards with a name and avatar and, in details mode, an owner,
 * verification badge, follower count and follow button. getGrpList sets both the rows and the
 * isDetails mode, which then applies to every row on the next bind. Taps go out through three
 * callbacks: the card to profileInfo, the info button to chennalInfo and the follow button to
 * clickBtn.
 */
package cyvodor.mobile.`in`.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import de.hdodenhof.circleimageview.CircleImageView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.BrandHubList.Result

class SearchDetailsAdapter(
    val list: MutableList<Result>,
    private val chennalInfo: (data: Result) -> Unit,
    private val profileInfo: (data: Result) -> Unit,
    private val clickBtn: (data: Result) -> Unit
) : RecyclerView.Adapter<SearchDetailsAdapter.actorViewHolder>() {

    /**
     * False until getGrpList is first called; it is shared by all rows rather than stored per
     * item.
     */
    private var isDetails: Boolean = false

    /**
     * isChannel must come with the new list, since the mode is set before notifyDataSetChanged
     * triggers the rebinds.
     */
    fun getGrpList(grps: List<Result>, isChannel: Boolean) {
        list.clear()
        list.addAll(grps)
        isDetails = isChannel
        notifyDataSetChanged()
    }

    class actorViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): actorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.listgroups3, parent, false)
        return actorViewHolder(view)
    }

    override fun onBindViewHolder(holder: actorViewHolder, position: Int) {
        try {
            val grpdetails = list[position]

            // Each branch sets visibility explicitly because holders are recycled, and a row bound
            // in the other mode would otherwise keep its old state.
            if (isDetails) {
                holder.itemView.findViewById<LinearLayout>(R.id.grp_linear).visibility = View.VISIBLE

                holder.itemView.findViewById<TextView>(R.id.owner_txt).text = grpdetails.creatorName

                // verified is loaded by Glide as the badge image; a null or empty value hides the
                // badge.
                if (!grpdetails.verified.isNullOrEmpty()) {
                    holder.itemView.findViewById<ImageView>(R.id.ststus_img).visibility = View.VISIBLE
                    Glide.with(holder.itemView.context).load(grpdetails.verified).fitCenter()
                        .into(holder.itemView.findViewById<ImageView>(R.id.ststus_img))
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.ststus_img).visibility = View.GONE
                }

                // Visibility depends on totalUser while the text shows totalUserFollowers, so
                // totalUser 3 with totalUserFollowers 12 shows "12 followers".
                if (grpdetails.totalUser > 0) {
                    holder.itemView.findViewById<TextView>(R.id.folloers_txt).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.folloers_txt).text =
                        "${grpdetails.totalUserFollowers} followers"

                    holder.itemView.findViewById<MaterialDivider>(R.id.div_line).visibility =
                        View.VISIBLE
                } else {
                    holder.itemView.findViewById<MaterialDivider>(R.id.div_line).visibility =
                        View.GONE
                    holder.itemView.findViewById<TextView>(R.id.folloers_txt).visibility =
                        View.GONE
                }

                holder.itemView.findViewById<MaterialButton>(R.id.info_btn).visibility = View.GONE

                if (grpdetails.isChannelUser) {
                    holder.itemView.findViewById<MaterialButton>(R.id.fow_btn).visibility =
                        View.GONE
                } else {
                    holder.itemView.findViewById<MaterialButton>(R.id.fow_btn).visibility =
                        View.VISIBLE
                }

            } else {

                // INVISIBLE, unlike GONE, keeps the section's space in the layout; outside details
                // mode only the info button is offered.
                holder.itemView.findViewById<LinearLayout>(R.id.grp_linear).visibility = View.INVISIBLE

                holder.itemView.findViewById<MaterialButton>(R.id.fow_btn).visibility = View.GONE

                holder.itemView.findViewById<MaterialButton>(R.id.info_btn).visibility = View.VISIBLE
            }

            // Listeners are set in both modes, since a hidden button cannot be tapped anyway, and
            // each lambda captures this row's item.
            holder.itemView.findViewById<MaterialButton>(R.id.fow_btn).setOnClickListener {

                clickBtn(grpdetails)
            }

            holder.itemView.findViewById<MaterialCardView>(R.id.grp_card).setOnClickListener {
                profileInfo(grpdetails)
            }

            holder.itemView.findViewById<MaterialButton>(R.id.info_btn).setOnClickListener {
                chennalInfo(grpdetails)
            }

            holder.itemView.findViewById<TextView>(R.id.group_name).text = grpdetails.name

            // An empty media string falls back to the bundled globe drawable.
            if (grpdetails.media.isNotEmpty() && grpdetails.media.length > 0) {
                Glide.with(holder.itemView).load(grpdetails.media).fitCenter()
                    .into(holder.itemView.findViewById<CircleImageView>(R.id.group_img))
            } else {
                Glide.with(holder.itemView).load(R.drawable.globe).fitCenter()
                    .into(holder.itemView.findViewById<CircleImageView>(R.id.group_img))
            }

        } catch (e: Exception) {
            // Any exception during binding is printed, and the row keeps whatever was set before
            // the throw.
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
