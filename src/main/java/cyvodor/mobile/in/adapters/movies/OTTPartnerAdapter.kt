/*
 * Shows a list of partner Item entries as circular images and, on tap, opens the
 * filter-by-language screen with that entry's query, page, name and id as arguments. The adapter
 * keeps the list passed to its constructor and replaces its contents in getPartnerList.
 * onBindViewHolder reads one entry per position and loads its thumbnail through Glide.
 */
package cyvodor.mobile.`in`.adapters.movies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.Item
import cyvodor.mobile.`in`.view.dashboard.DashboardFragmentDirections

class OTTPartnerAdapter(val partner:MutableList<Item>):RecyclerView.Adapter<OTTPartnerAdapter.ViewHolder>() {



    /**
     * Clears and refills the same list object the adapter was built with, so any other holder of
     * that list sees the new contents too; every row is then rebound, because no changed range is
     * reported.
     */
    fun getPartnerList(partnerlist : List<Item>)
    {
        partner.clear()
        partner.addAll(partnerlist)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.partnerlist,parent,false)
        return ViewHolder(view)
     }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        var partnerdata = partner[position]

        Glide.with(holder.itemView).load(partnerdata.media.thumbnail).fitCenter().into(holder.partner_img)
       holder.partner_img.setOnClickListener {
            // Any exception while building the navigation arguments or navigating is caught and
            // only printed, so a tap that cannot navigate leaves the current screen as it is.
            try {
                val action =
                    DashboardFragmentDirections.actionDashboardFragmentToFilterByLanguageFragment()
                action.moreQuery = partnerdata.pages.three
                action.page = partnerdata.misc.page
                action.name = partnerdata.misc.name
                action.providerId = partnerdata.id
                Navigation.findNavController(holder.itemView).navigate(action)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getItemCount(): Int {
        return partner.size
    }

    class ViewHolder(itemview:View):RecyclerView.ViewHolder(itemview)
    {
     val partner_img = itemview.findViewById<CircleImageView>(cyvodor.mobile.app.`in`.R.id.partner_img)
    }

}
