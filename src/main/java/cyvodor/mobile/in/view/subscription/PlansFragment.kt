package cyvodor.mobile.`in`.view.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.OtherOTTAdapter
import cyvodor.mobile.`in`.adapters.TopOTTAdapter
import cyvodor.mobile.`in`.model.subscription.PlansItem
import cyvodor.mobile.`in`.model.subscription.RowsItem

/**
 * A flexi plan's OTTs to pick from, up to the plan's counts of its top and other OTTs. The button
 * opens the payment screen for the chosen plan with the ids of the OTTs picked.
 */
class PlansFragment : Fragment() {
    private var topPicks: Set<Int> = emptySet()
    private var otherPicks: Set<Int> = emptySet()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_plans, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // BuyOTTFragment.clickFlexi passes the row and the chosen plan as JSON of these models.
        val gson = Gson()
        val row = gson.fromJson(requireArguments().getString("plansDetails"), RowsItem::class.java)
        val planJson = requireArguments().getString("selectedPlansItem")
        val plan = gson.fromJson(planJson, PlansItem::class.java)
        val topOtts = plan.company_top_otts.orEmpty()
        val otherOtts = plan.company_other_otts.orEmpty()
        view.findViewById<TextView>(R.id.plans_title).text = row.group_name

        val top = TopOTTAdapter(plan) { topPicks = it }
        top.images.addAll(topOtts.map { it?.logo.orEmpty() })
        val other = OtherOTTAdapter(plan) { otherPicks = it }
        other.ottList.addAll(otherOtts.map { it?.logo.orEmpty() })
        view.findViewById<RecyclerView>(R.id.top_otts_recycle).apply {
            adapter = top
            layoutManager = GridLayoutManager(context, 3)
        }
        view.findViewById<RecyclerView>(R.id.other_otts_recycle).apply {
            adapter = other
            layoutManager = GridLayoutManager(context, 3)
        }

        view.findViewById<Button>(R.id.plans_pay_btn).setOnClickListener {
            // The grids report positions; the payment screen takes the OTTs' ids.
            val picked = topPicks.mapNotNull { topOtts[it]?.ottId } + otherPicks.mapNotNull { otherOtts[it]?.ottId }
            findNavController().navigate(R.id.paymentFragment, bundleOf(
                "amountDetails" to planJson,
                "isFlexi" to true,
                "selectedOTT" to picked.toIntArray()
            ))
        }
    }
}
