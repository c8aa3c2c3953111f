/*
 * Displays language thumbnails in a grid, and tapping a thumbnail opens a filtered listing. Data
 * comes in through getLanguageList, which replaces the held items and redraws. A tap copies the
 * item's query, page, name and type id into a navigation action that leads from the dashboard to
 * the language filter screen.
 */
package cyvodor.mobile.`in`.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.Item
import cyvodor.mobile.`in`.view.dashboard.DashboardFragmentDirections

class LanguageListAdapter(val langs: MutableList<Item>, val activity: AppCompatActivity): RecyclerView.Adapter<LanguageListAdapter.LanguageViewHolder>() {

    fun getLanguageList(langslist: List<Item>) {
        langs.clear()
        langs.addAll(langslist)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.language_grid2, parent, false)
        return LanguageViewHolder(view)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val languageDetails = langs[position]
        Glide.with(holder.itemView)
            .load(languageDetails.media.thumbnail).fitCenter().into(holder.language_img)
        // The navigation controller is found from the row's view, so this works only while the
        // list sits inside a navigation host whose current destination is the dashboard, where
        // that action is defined.
        holder.language_img.setOnClickListener {
            val action =DashboardFragmentDirections.actionDashboardFragmentToFilterByLanguageFragment()
            action.moreQuery = languageDetails.misc.moreQuery
            action.page =  languageDetails.misc.page
            action.name = languageDetails.misc.name
            action.typeId = languageDetails.typeid.toString()
            Navigation.findNavController(holder.itemView).navigate(action)
        }

    }


    override fun getItemCount(): Int = langs.size

    class LanguageViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        val language_img: ImageView = itemView.findViewById(cyvodor.mobile.app.`in`.R.id.language_img)

    }
}
