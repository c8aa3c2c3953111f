/*
 * Shows BrandHubList results as circular images with a brand caption and, on tap, opens the story
 * screen for that entry's group. Contents are replaced as a whole through getPartnerList, which
 * refills the constructor's list and redraws every row. Each bind loads the entry's media through
 * Glide, or the bundled xclusive drawable when that media is null, and picks the caption from
 * operatorName, falling back to name.
 */
package cyvodor.mobile.`in`.adapters.movies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.BrandHubList.Result
import cyvodor.mobile.`in`.view.dashboard.DashboardFragmentDirections

class PartnerAdapter(val partner: MutableList<Result>) :
    RecyclerView.Adapter<PartnerAdapter.ViewHolder>() {

    fun getPartnerList(partnerlist: List<Result>) {
        partner.clear()
        partner.addAll(partnerlist)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.partnerlist, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var partnerdata = partner[position]
        // Image loading errors are caught and printed here, so the caption and click listener
        // below are still set for the row.
        try {
            if (!partnerdata.media.equals(null)) {
                Glide.with(holder.itemView).load(partnerdata.media).fitCenter()
                    .into(holder.partner_img)
            } else {
                Glide.with(holder.itemView).load(R.drawable.xclusive).fitCenter()
                    .into(holder.partner_img)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // When operatorName is null or empty the caption shows name instead. The navigation name
        // below uses the same rule, so the caption and the destination title match.
        holder.itemView.findViewById<TextView>(R.id.brand_name).text =
            if (partnerdata.operatorName.isNullOrEmpty()) {
                partnerdata.name
            } else {
                partnerdata.operatorName
            }

        holder.partner_img.setOnClickListener {
            val action = DashboardFragmentDirections.actionDashboardFragmentToStoryFragment()
            // groupId is widened to Long for the navigation id, and media is passed in its string
            // form as imgUrl.
            action.id = partnerdata.groupId.toLong()
            action.name = if (partnerdata.operatorName.isNullOrEmpty()) {
                partnerdata.name
            } else {
                partnerdata.operatorName
            }
            action.imgUrl = partnerdata.media.toString()
            Navigation.findNavController(it).navigate(action)
        }
    }

    override fun getItemCount(): Int {
        return partner.size
    }

    class ViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        val partner_img = itemview.findViewById<CircleImageView>(cyvodor.mobile.app.`in`.R.id.partner_img)
    }

}
