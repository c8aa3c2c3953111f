/*
 * Shows selectable provider logos and lets the user pick up to a limit of them. Each tap on a card
 * toggles its position in selectedPositions, passes that set to the OttSelectionListener and
 * redraws every row. Binding then shows the tick on chosen rows and, once the set reaches the
 * limit, disables and dims the rest. The limit comes from the plan's other_otts_count, or 12 when
 * that is null. The selection is stored as adapter positions, so it refers to whatever string sits
 * at those indexes in ottList.
 */
package cyvodor.mobile.`in`.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.databinding.PlansListBinding
import cyvodor.mobile.`in`.model.subscription.PlansItem
import cyvodor.mobile.`in`.view.subscription.OttSelectionListener

class OtherOTTAdapter(
    plansDetailsArgs: PlansItem,
    private val selectedOTT: OttSelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val ottList = ArrayList<String>()
    private val maxSelection: Int = plansDetailsArgs.other_otts_count ?: 12
    private val selectedPositions = mutableSetOf<Int>()
    inner class Viewholder(val binding: PlansListBinding) :
        RecyclerView.ViewHolder(binding.rootCard) {

        init {
            binding.cardView.setOnClickListener {
                val position = bindingAdapterPosition
                // Ignores taps that arrive while the holder has no adapter position, such as
                // during a removal.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // Toggle the tapped item in or out of the selection
                if (!selectedPositions.remove(position)) {
                    selectedPositions.add(position)
                }
                selectedOTT.selected(selectedPositions)
                notifyDataSetChanged()
            }
        }

        fun updateSelection(position: Int) {
            val isSelected = selectedPositions.contains(position)
            binding.tickIcon.visibility = if (isSelected) View.VISIBLE else View.GONE

            // With a limit of 2 and positions 0 and 3 chosen, every other card is disabled at 0.6
            // alpha, while 0 and 3 stay tappable so they can be deselected.
            if (selectedPositions.size >= maxSelection && !isSelected) {
                binding.cardView.isEnabled = false
                binding.cardView.alpha = 0.6F
            } else {
                binding.cardView.isEnabled = true
                binding.cardView.alpha = 1.0F
            }
        }
    }

    companion object {
        const val UNSET = 0
    }

    override fun getItemCount(): Int {
        return ottList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as Viewholder
        try {
            val image = ottList[position]
            Glide.with(viewHolder.itemView).load(image).fitCenter().placeholder(R.drawable.place_holder)
                .into(viewHolder.binding.plansImage)
            viewHolder.updateSelection(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: PlansListBinding =
            PlansListBinding.inflate(LayoutInflater.from(parent.context), parent)
        return Viewholder(binding)
    }
}
