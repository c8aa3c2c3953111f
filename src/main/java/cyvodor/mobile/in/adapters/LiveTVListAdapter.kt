/*
 * Builds a vertical list of category rows, each holding a title and a nested LiveTVAdapter list of
 * channels. Binding a row creates a new inner adapter and layout manager, then passes the row's
 * items and styleId to getSearch. The two callbacks are forwarded unchanged, so clicks in any
 * inner list reach the same handlers. Each inner adapter keeps its own selection, so a highlight
 * in one row does not clear one in another.
 */
package cyvodor.mobile.`in`.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.Item
import cyvodor.mobile.`in`.model.Rows

class LiveTVListAdapter(private val tvlist: MutableList<Rows>, private val activity: AppCompatActivity, private val channalItem: (Item) -> Unit, private val channelChange: (Item) -> Unit): RecyclerView.Adapter<LiveTVListAdapter.ContentAdapterVH>() {



    @SuppressLint("NotifyDataSetChanged")
    fun getLivelist(list:List<Rows>){
        tvlist.clear()
        tvlist.addAll(list)
        notifyDataSetChanged()

    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): ContentAdapterVH {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.livetv_list, parent, false)
        return ContentAdapterVH(itemView)
    }

    override fun onBindViewHolder(@NonNull holder: ContentAdapterVH, position: Int) {
        val contentData = tvlist[position]
        // The first row's title is hidden and all others are shown; both branches are needed
        // because holders are recycled.
        if (position == 0){
            holder.categoryText?.visibility =  View.GONE
        }else{
            holder.categoryText?.visibility =  View.VISIBLE
        }

        // The title is set even when hidden, so a recycled holder moved to a later row shows the
        // right text.
        holder.categoryText?.text = contentData.text.title
        holder.bind(contentData, activity, channalItem, channelChange, contentData.styleId)


    }

    override fun getItemCount(): Int {
        return tvlist.size
    }


    class ContentAdapterVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recycleMovie:RecyclerView? = itemView.findViewById(cyvodor.mobile.app.`in`.R.id.movie_scroll)
        val categoryText: TextView? = itemView.findViewById(cyvodor.mobile.app.`in`.R.id.title_movie_txt)
        val seeAllBtn: ImageButton = itemView.findViewById(cyvodor.mobile.app.`in`.R.id.see_all_btn)
        private lateinit var tvAdapter: LiveTVAdapter

        fun bind(data: Rows, activity: AppCompatActivity, channelItem: (Item) -> Unit, channelChange: (Item) -> Unit, style: Int?) {
            // A new inner adapter is made on every bind, so a row's highlighted channel is lost
            // whenever the row is rebound.
            tvAdapter = LiveTVAdapter(mutableListOf(), activity, channelItem, channelChange)

            recycleMovie?.apply {
                adapter = tvAdapter
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }
            // Data is loaded after the adapter is attached, so its notifyDataSetChanged redraws
            // the attached list; a null style becomes StyleId 0.
            tvAdapter.getSearch(data.items, style)
        }
    }
}
