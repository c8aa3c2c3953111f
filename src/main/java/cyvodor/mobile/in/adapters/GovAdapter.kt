/*
 * Shows 20 identical cards no matter what data is given, because getItemCount is fixed and
 * getArtistList stores nothing. Tapping any card navigates from the dashboard to the government
 * news list.
 */
package cyvodor.mobile.`in`.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.DetailedModel.Actor
import cyvodor.mobile.`in`.view.dashboard.DashboardFragmentDirections

class GovAdapter() : RecyclerView.Adapter<GovAdapter.actorViewHolder>() {
    fun getArtistList(artist: List<Actor>) {
    }

    class actorViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): actorViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.gov_layout, parent, false)
        return actorViewHolder(view)
    }

    override fun onBindViewHolder(holder: actorViewHolder, position: Int) {

        // The listener is set again on every bind, and every card opens the same destination with
        // no arguments.
        holder.itemView.findViewById<MaterialCardView>(R.id.gov_card).setOnClickListener {
            val action = DashboardFragmentDirections.actionDashboardFragmentToGovNewsListFragment()
            it.findNavController().navigate(action)
        }
    }

    override fun getItemCount(): Int {
        return 20
    }
}
