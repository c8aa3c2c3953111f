/*
 * Renders each subscription plan as a card with its name, its amount after a rupee sign, a style
 * tag and two subtitle lines. Empty or null optional texts hide their views. A tap anywhere on the
 * card hands the plan to the ContentClickListener as the middle argument, with null for the other
 * two.
 */
package cyvodor.mobile.`in`.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.slientlogin.Plan
import cyvodor.mobile.`in`.view.dashboard.ContentClickListener

class TrailPacksAdapter(
    private val plans: ArrayList<Plan>,
    private val paymentClickListener: ContentClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById(R.id.titleTxt)
        val priceText: TextView = itemView.findViewById(R.id.priceTxt)
        val styleText: TextView = itemView.findViewById(R.id.styleTxt)
        val subtitle1Text: TextView = itemView.findViewById(R.id.subtitle1)
        val subtitle2Text: TextView = itemView.findViewById(R.id.subtitle2)
        val rootCard: MaterialCardView = itemView.findViewById(R.id.rootCV)
    }

    override fun getItemCount(): Int = plans.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.trail_pack, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val plan = plans[position]

        viewHolder.titleText.text = plan.name
        // Example: an amount of 199 shows as "₹ 199".
        viewHolder.priceText.text = "₹ ${plan.amount}"

        // The style tag uses GONE so its space collapses, while the subtitles use INVISIBLE so
        // they keep their space and the card keeps the same layout with or without them.
        val styleVisibility = if (plan.styleText?.isNotEmpty() == true) View.VISIBLE else View.GONE
        val subtitle1Visibility =
            if (plan.subtitle1?.isNotEmpty() == true) View.VISIBLE else View.INVISIBLE
        val subtitle2Visibility =
            if (plan.subtitle2?.isNotEmpty() == true) View.VISIBLE else View.INVISIBLE

        viewHolder.styleText.visibility = styleVisibility
        viewHolder.subtitle1Text.visibility = subtitle1Visibility
        viewHolder.subtitle2Text.visibility = subtitle2Visibility

        // The style text falls back to an empty string, while null subtitles are set as they are,
        // and a TextView shows null text as empty.
        viewHolder.styleText.text = plan.styleText ?: ""
        viewHolder.subtitle1Text.text = plan.subtitle1
        viewHolder.subtitle2Text.text = plan.subtitle2

        // Reassigned on every bind so a recycled card reports the plan at its current position.
        viewHolder.rootCard.setOnClickListener {
            paymentClickListener.contentClicked(null, plan, null)
        }
    }
}
