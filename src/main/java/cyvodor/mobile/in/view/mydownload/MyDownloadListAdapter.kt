/*
 * Shows a list of DownloadEntity items in a RecyclerView, filling each downloaded_item row in
 * onBindViewHolder. The adapter owns one mutable list: getDownloadeVideoList appends to it and
 * redraws everything, while RefreshList only empties it and sends no notification. Taps on a row
 * and on its delete button go back to the caller through the two constructor callbacks.
 */
package cyvodor.mobile.`in`.view.mydownload

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.offline.data.db.entities.DownloadEntity

class MyDownloadListAdapter(
    private val clickRow: (DownloadEntity) -> Unit,
    private val deleteList: (DownloadEntity) -> Unit,
) :
    RecyclerView.Adapter<MyDownloadListAdapter.ViewHolder>() {
    /**
     * The rows on screen change only at the next notify, for example the one in
     * getDownloadeVideoList.
     */
    fun RefreshList() {
        movies.clear()
    }

    private val movies = mutableListOf<DownloadEntity>()

    @SuppressLint("NotifyDataSetChanged")
    fun getDownloadeVideoList(
        list: List<DownloadEntity>
    ) {
        // Appends rather than replaces, so passing the same two-item list twice shows four rows
        // unless RefreshList ran in between.
        movies.addAll(list)
        // Redraws every row, because no per-item change ranges are tracked.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return movies.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.downloaded_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            // getItemCount reads this same list, so the position RecyclerView passes in indexes
            // into it.
            val item = movies[position]
            val contentImage = holder.contentImage
            if (contentImage != null) {
                Glide.with(contentImage)
                    .load(item.mediaThumbnail)
                    .centerCrop()
                    .placeholder(R.drawable.place_holder)
                    .error(R.drawable.place_holder)
                    .into(holder.contentImage!!)
            }
            val ivOTTLogo = holder.ivOTTLogo
            if (ivOTTLogo != null) {
                Glide.with(ivOTTLogo)
                    .load(item.mediaPageOttLogo)
                    .centerCrop()
                    .placeholder(R.drawable.place_holder)
                    .error(R.drawable.place_holder)
                    .into(holder.ivOTTLogo!!)
            }
            // The null checks skip any view the layout lacks instead of failing.
            if (holder.contentTitle != null) {
                holder.contentTitle?.text = item.contentTitle
            }
            if (holder.contentSubTitle != null) {
                holder.contentSubTitle?.text = item.contentSubTitle
            }
            // Only a downloadState of 2 shows the status label. Both branches set visibility
            // because a recycled holder keeps the previous row's value.
            if (item.downloadState == 2) {
                holder.contentStatus?.visibility = View.VISIBLE
            } else {
                holder.contentStatus?.visibility = View.GONE
            }
            with(holder) {
                // Listeners are set again on every bind, so a recycled row reports its current
                // item.
                deleteBtn.setOnClickListener { deleteList.invoke(item) }
            }
            holder.itemView.setOnClickListener { clickRow.invoke(item) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Suppress("JoinDeclarationAndAssignment")
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contentImage: ImageView? = null
        var ivOTTLogo: ImageView? = null
        var contentTitle: TextView? = null
        var contentSubTitle: TextView? = null
        var contentStatus: TextView? = null
        /**
         * Unlike the optional views above, this field is non-null and gets its value in init.
         */
        var deleteBtn: MaterialButton

        init {
            contentImage = itemView.findViewById(R.id.contentImage)
            ivOTTLogo = itemView.findViewById(R.id.ivOTTLogo)
            contentTitle = itemView.findViewById(R.id.contentTitle)
            contentSubTitle = itemView.findViewById(R.id.contentSubTitle)
            contentStatus = itemView.findViewById(R.id.contentStatus)
            deleteBtn = itemView.findViewById(R.id.del_mylist)
        }
    }
}
