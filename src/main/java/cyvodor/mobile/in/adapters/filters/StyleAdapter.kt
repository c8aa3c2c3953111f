package cyvodor.mobile.`in`.adapters.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.OttPage.Item

/**
 * The items of one rail, drawn with the rail's style layout (style_<styleId>, else pageott) as
 * SeeAllPageAdapter draws a see-all page. A tap hands the item to clickListener.
 */
class StyleAdapter(
    private val styleId: String,
    private val clickListener: (Item) -> Unit
) : RecyclerView.Adapter<StyleAdapter.ViewHolder>() {

    private val contents = mutableListOf<Any>()

    fun getData(data: List<Any>) {
        contents.clear()
        contents.addAll(data)
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentImage: ImageView? = itemView.findViewById(R.id.contentImage)
        val ivOTTLogo: ImageView? = itemView.findViewById(R.id.ivOTTLogo)
        val title: TextView? = itemView.findViewById(R.id.title)
        val subTitle: TextView? = itemView.findViewById(R.id.sub_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val styleLayout = context.resources.getIdentifier("style_$styleId", "layout", context.packageName)
        val layout = if (styleLayout != 0) styleLayout else R.layout.pageott
        return ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = contents[position] as Item
        holder.contentImage?.let {
            Glide.with(it).load(item.media.thumbnail).fitCenter()
                .placeholder(R.drawable.place_holder).error(R.drawable.place_holder).into(it)
        }
        holder.ivOTTLogo?.let {
            Glide.with(it).load(item.media.pageOTTLogo).fitCenter().into(it)
        }
        holder.title?.text = item.text.title
        holder.subTitle?.text = item.text.subtitle1
        holder.itemView.setOnClickListener { clickListener(item) }
    }

    override fun getItemCount(): Int = contents.size
}
