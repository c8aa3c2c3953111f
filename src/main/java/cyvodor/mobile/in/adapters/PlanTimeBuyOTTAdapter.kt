/*
 * Lists subscription plans as radio-style rows and reports which one the user picks. Binding turns
 * each plan's validity in days into a period label and shows the payable price. When an offer
 * applies, it also shows the struck-through full amount and a rounded discount percentage. A tap
 * sets isSelected on the tapped plan and clears it on every other plan in the shared list. It then
 * redraws all rows so the radio icons follow those flags, and calls clickPlanSelected with the
 * position and plan.
 */
package cyvodor.mobile.`in`.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.subscription.PlansItem

class PlanTimeBuyOTTAdapter(
    private val plansList: List<PlansItem?>,
    private val clickPlanSelected: (Int, PlansItem) -> Unit,
) :
RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView? = view.findViewById(R.id.name)
        val priceView: TextView? = view.findViewById(R.id.price)
        val discountView: TextView? = view.findViewById(R.id.discount)
        val discountCard: View? = view.findViewById(R.id.dis_card)
        val marketPriceView: TextView? = view.findViewById(R.id.marketprice)
        val radioView: ImageView? = view.findViewById(R.id.ivRadio)
        val appliedTag: TextView? = view.findViewById(R.id.applied_tag)
    }

    override fun getItemCount(): Int = plansList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every entry must be non-null, and validity and isSelected must be set, since the !!
        // checks below throw otherwise.
        val planItem = plansList[position]!!
        val planHolder = holder as ViewHolder
        planHolder.nameView?.apply {
            // Unlisted values such as "60" fall back to "Monthly".
            text = when (planItem.validity!!) {
                "7" -> "7 Days"
                "30", "31", "28" -> "Monthly"
                "180" -> "Half Year"
                "90" -> "Quarterly"
                "365", "366" -> "Yearly"
                else -> "Monthly"
            }
        }
        val marketPrice = planItem.amount ?: 0
        // A zero or missing amount suppresses the offer display, which also keeps the division
        // below from dividing by zero.
        val hasOffer = planItem.appliedOffer != null && marketPrice > 0
        planHolder.priceView?.text = "₹${planItem.payableAmount}"
        planHolder.marketPriceView?.apply {
            paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            text = "₹$marketPrice"
            isVisible = hasOffer
        }
        planHolder.discountCard?.isVisible = hasOffer
        if (hasOffer) {
            // For example, payable 149 against amount 199 gives (1 - 0.749) * 100 = 25.1, shown as
            // "Save 25%".
            val discountPercent = ((1 - planItem.payableAmount.toDouble() / marketPrice) * 100).roundToInt()
            planHolder.discountView?.text = "Save $discountPercent%"
        }
        if (planItem.isSelected!!) {
            planHolder.radioView?.setImageResource(R.drawable.ic_radio_selected_red)
        } else {
            planHolder.radioView?.setImageResource(R.drawable.ic_radio_normal)
        }
        holder.itemView.setOnClickListener {
            // The tapped tab becomes the selected one; the card reads the selection from the flags.
            plansList.forEach { it?.isSelected = it === planItem }
            notifyDataSetChanged()
            clickPlanSelected(position, planItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.plan_time_item, parent, false)
        )

    }
}
