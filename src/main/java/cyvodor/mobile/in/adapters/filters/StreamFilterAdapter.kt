/*
 * Creates outer rows from stream_layout, each holding two nested RecyclerViews, one for streams
 * and one for shorts. onCreateViewHolder finds both lists once and stores them on the holder for
 * the rest of its life.
 */
package cyvodor.mobile.`in`.adapters.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cyvodor.mobile.`in`.R

class StreamFilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = throw NullPointerException()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as ViewHolder

        val item =  throw NullPointerException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.stream_layout, parent, false)
        val holder = ViewHolder(view)

        // The !! makes creation fail at once if stream_layout lacks either list id, so a holder
        // built here always has both fields set.
        holder.streamRecycle = view.findViewById<RecyclerView>(R.id.streamRecycle)!!
        holder.shortsRecycle = view.findViewById<RecyclerView>(R.id.shortsRecycle)!!

        return holder

    }

    /**
     * A nested class, not inner, so the holder keeps no reference to the adapter.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var streamRecycle: RecyclerView? = null
        var shortsRecycle: RecyclerView? = null
    }
}
