package cyvodor.mobile.`in`.adapters.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cyvodor.mobile.`in`.R

/** Grid adapter for style 31 of a see-all page; MorePageFragment holds one but gives it no rows. */
class Style31Adapter : RecyclerView.Adapter<Style31Adapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.style_31, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {}

    override fun getItemCount(): Int = 0
}
