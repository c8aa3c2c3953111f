/*
 * Shows a list of plan logo images that Glide loads from the URLs in images, and lets the user
 * pick up to topOttsCount of them. Picks are kept as adapter positions in selectedIds. A tap on a
 * card toggles its position, reports the whole set to the OttSelectionListener and redraws every
 * card. Once the limit is reached, each unselected card is disabled and dimmed, so only selected
 * cards can still be tapped to free a slot.
 */
package cyvodor.mobile.`in`.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import cyvodor.mobile.`in`.databinding.PlansListBinding
import cyvodor.mobile.`in`.model.subscription.PlansItem
import cyvodor.mobile.`in`.view.subscription.OttSelectionListener

class TopOTTAdapter(
    plansDetailsArgs: PlansItem,
    private val selectedOTT: OttSelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled by the caller; selectedIds holds positions into this list, so reordering it leaves
     * picks on the old positions.
     */
    val images = ArrayList<String>()
    /**
     * Falls back to a limit of 3 picks when the plan gives none.
     */
    private val topOttsCount: Int = plansDetailsArgs.top_otts_count ?: 3 // top_otts_count
    private val selectedIds = mutableSetOf<Int>()

    override fun getItemCount(): Int = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PlansListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
        return Viewholder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewholder = holder as Viewholder

        try {
            Glide.with(viewholder.itemView)
                .load(images[position])
                .fitCenter()
                .into(viewholder.binding.plansImage)

            // Runs on every bind so a recycled card does not keep the tick or dim state of the
            // position it last showed.
            viewholder.updateSelectionState(position)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    inner class Viewholder(val binding: PlansListBinding) : RecyclerView.ViewHolder(binding.rootCard){
        init {
            binding.cardView.setOnClickListener {
                val index = bindingAdapterPosition
                // Ignores taps on a card whose position is pending, such as during a data change.
                if (index == RecyclerView.NO_POSITION)
                    return@setOnClickListener
                if(selectedIds.contains(index)){
                    selectedIds.remove(index)
                }else{
                    // At the limit, a tap on an unselected card changes nothing, yet the listener
                    // is still called with the unchanged set.
                    if(selectedIds.size<topOttsCount){
                        selectedIds.add(index)
                    }
                }
                selectedOTT.selected(selectedIds)
                // Every card is redrawn, so the others pick up their enabled or dimmed state now.
                notifyDataSetChanged()
            }
        }
        fun updateSelectionState(index: Int) {
            val isSelected = selectedIds.contains(index)
            if (isSelected) {
                binding.tickIcon.visibility = View.VISIBLE
            }else{
                binding.tickIcon.visibility = View.GONE
            }
            // Example: with a limit of 3 and positions 0, 2 and 5 picked, card 1 is disabled at
            // 0.6 alpha while cards 0, 2 and 5 stay enabled.
            if (selectedIds.size >= topOttsCount && !isSelected) {
                binding.cardView.isEnabled = false
                binding.cardView.alpha = 0.6f
            } else {
                binding.cardView.isEnabled = true
                binding.cardView.alpha = 1.0f
            }
        }
    }

}
