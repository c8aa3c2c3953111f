/*
 * Lists the user's subscription packs. Each row shows the price, pack name and expiry text, plus a
 * horizontal strip of the pack's OTTs drawn by PackOTTAdapter with the shared
 * SubscriptionViewModel. getPlansList replaces the held list in place and redraws everything.
 * Views are looked up with findViewById on every bind rather than kept in the holder.
 */
package cyvodor.mobile.`in`.adapters

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.currentpack.Expired
import cyvodor.mobile.`in`.viewmodel.SubscriptionViewModel

class PlansAdapter(private val plans: MutableList<Expired>, val activity: Activity, val viewmodel: SubscriptionViewModel) : RecyclerView.Adapter<PlansAdapter.ViewHolder>() {
    /**
     * plans is the constructor's list, so the caller's list changes as well. Passing that same
     * list in would clear it before copying.
     */
    fun getPlansList(list: List<Expired>){
        plans.clear()
        plans.addAll(list)
        notifyDataSetChanged()
    }
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each bind makes a new PackOTTAdapter for data.otts, so a recycled row never keeps the
         * previous pack's OTTs.
         */
        fun bind(data: Expired,context: Activity,viewmodel: SubscriptionViewModel) {
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.ott_list)
            recyclerView.adapter = PackOTTAdapter(data.otts,context,viewmodel)
            recyclerView.layoutManager = LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL,
                false)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
       val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.current_plan, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val plansDetails = plans[position]
       // An exception from a missing view or bad data is logged and stops the rest of this row's
       // binding. Fields not yet reached keep whatever a recycled row held.
       try {
           // An amount of 0 blanks the price and hides the icon; 199, for example, shows as the
           // text 199 with the icon visible.
           if (plansDetails.amount == 0) {
               holder.itemView.findViewById<TextView>(R.id.price_txt).text =""
               holder.itemView.findViewById<ImageView>(R.id.imageView2).visibility = View.GONE
           } else {
               holder.itemView.findViewById<TextView>(R.id.price_txt).text =plansDetails.amount.toString()
               // Recycled rows may have hidden the icon for a free pack
               holder.itemView.findViewById<ImageView>(R.id.imageView2).visibility = View.VISIBLE
           }
           holder.bind(plansDetails,activity,viewmodel)
           holder.itemView.findViewById<TextView>(R.id.date_txt).text = "Pack Expire on "+plansDetails.expiryAt
           holder.itemView.findViewById<TextView>(R.id.plan_txt).text = plansDetails.pack_name
       }catch (e:Exception){
           Log.e("pack_error",e.toString())
       }
    }

    override fun getItemCount(): Int {
        return plans.size
    }
}
