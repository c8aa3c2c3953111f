/*
 * Binds OttPage items to thumbnails using the style_11 layout, and works the same way as
 * Style10Adapter. getData replaces the shared data list and redraws every row. A tap on the image
 * sends the item's id and typeId to one of two details destinations from the filter-by-language
 * screen, depending on whether typeId is 4 or 96. Any other typeId is ignored.
 */
package cyvodor.mobile.`in`.adapters.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.OttPage.Item
import cyvodor.mobile.`in`.view.language.FilterByLanguageFragmentDirections

class Style11Adapter(

):RecyclerView.Adapter<Style11Adapter.ViewHolder>(){

    /**
     * Binding and the item count both read this list. It is only changed through getData.
     */
    private val data: MutableList<Item> = mutableListOf()

    inner class ViewHolder(itemView:View):RecyclerView.ViewHolder(itemView) {

    }

    /**
     * Clearing first means the adapter shows exactly the items passed in. An empty list leaves
     * zero rows.
     */
    fun getData(data:List<Item>){
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(R.layout.style_11,parent,false)
        return ViewHolder(inflater)
    }

    /**
     * A position beyond the list would throw here, outside the try block, so it relies on
     * getItemCount matching the list size.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val styleData = data[position]
        Glide.with(holder.itemView).load(styleData.media.thumbnail).fitCenter().into(holder.itemView.findViewById<ImageView>(R.id.contentImage))
        // The lambda captures styleData from this bind, so a recycled view navigates with the item
        // it was most recently bound to.
        holder.itemView.findViewById<ImageView>(R.id.contentImage).setOnClickListener {
            try {
                // Only 4 and 96 lead anywhere. With no else branch, other types do nothing.
                when(styleData.typeId){
                    4 ->{
                        val action = FilterByLanguageFragmentDirections.actionFilterByLanguageFragmentToDetailsFragment()
                        action.content = styleData.id
                        action.typeId = styleData.typeId
                        Navigation.findNavController(holder.itemView).navigate(action)
                    }
                    96 ->{
                        val action = FilterByLanguageFragmentDirections.actionFilterByLanguageFragmentToDetailsPageFragment()
                        action.content = styleData.id
                        // This destination takes typeId as a String, so 96 becomes "96".
                        action.typeId = styleData.typeId.toString()
                        Navigation.findNavController(holder.itemView).navigate(action)
                    }
                }
            }
            catch (e:Exception){
                e.printStackTrace()
            }

        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
