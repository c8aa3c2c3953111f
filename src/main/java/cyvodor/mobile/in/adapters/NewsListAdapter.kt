/*
 * Shows ten news cards from the news_list layout with no data bound to them. Tapping any card
 * navigates from the government news list screen to the news detail screen, using a generated
 * action that takes no arguments.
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
import cyvodor.mobile.`in`.view.dashboard.GovNewsListFragmentDirections

class NewsListAdapter: RecyclerView.Adapter<NewsListAdapter.actorViewHolder>() {

    fun getArtistList(artist: List<Actor>) {
    }


    class actorViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): actorViewHolder {

        val view =LayoutInflater.from(parent.context).inflate(R.layout.news_list,parent,false)
        return actorViewHolder(view)
    }

    override fun onBindViewHolder(holder: actorViewHolder, position: Int) {

        // The listener uses the clicked view to find the NavController, so it resolves the
        // controller of the screen that hosts this list.
        holder.itemView.findViewById<MaterialCardView>(R.id.news_card).setOnClickListener {
                val action = GovNewsListFragmentDirections.actionGovNewsListFragmentToNewsDetailFragment()
                it.findNavController().navigate(action)
        }
    }

    override fun getItemCount(): Int {
        return 10
    }


}
