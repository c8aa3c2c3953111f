/*
 * Shows a list of OTT provider entries and loads each entry's rectangular thumbnail into the row
 * image with Glide. The list is given once in the constructor and is only read; no method here
 * replaces it.
 */
package cyvodor.mobile.`in`.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.currentpack.CompanyName

class OTTAdapter(
    private val otts : List<CompanyName>
) : RecyclerView.Adapter<OTTAdapter.ViewHolder>() {




    /**
     * The holder looks up the row's views once, when it is created, so binding does not repeat the
     * lookups.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This view is nullable because the row layout may lack this id. onBindViewHolder skips
         * the image load when it is null.
         */
        val ott_img: ImageView? = itemView.findViewById(R.id.ott_img)
        val ott_title: TextView = itemView.findViewById(R.id.ott_title)
        /**
         * activate_title and claim_btn resolve through the cyvodor.mobile.app.`in` R class, not
         * the R imported above.
         */
        val activate_txt: TextView = itemView.findViewById(cyvodor.mobile.app.`in`.R.id.activate_title)
        val claim_btn: Button = itemView.findViewById(cyvodor.mobile.app.`in`.R.id.claim_btn)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.ott_list, parent, false)
        return ViewHolder(itemView)
    }


    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        val otts_details = otts[position]

        val image = holder.ott_img
        if (image != null) {
            // fitCenter scales the image to fit inside the view while keeping its aspect ratio.
            // The placeholder drawable shows while the load is in progress.
            Glide.with(image)
                .load(otts_details.thumbnailRectangle)
                .fitCenter()
                .placeholder(R.drawable.place_holder)
                .into(image)
        }
    }

    override fun getItemCount(): Int {
        return otts.size
    }

}
