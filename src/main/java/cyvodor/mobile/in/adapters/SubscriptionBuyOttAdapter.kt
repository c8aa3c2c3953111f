package cyvodor.mobile.`in`.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.databinding.OfferRowItemBinding
import cyvodor.mobile.`in`.databinding.SubListNewBinding
import cyvodor.mobile.`in`.model.subscription.Offer
import cyvodor.mobile.`in`.model.subscription.PlansItem
import cyvodor.mobile.`in`.model.subscription.RowsItem

/**
 * Each card is either a fixed plan (OTT grid, validity tabs, offers and promo code) or a flexi
 * plan, chosen by flexiPlanStatus. Taps are reported through the callbacks.
 */
class SubscriptionBuyOttAdapter(
    val plans: ArrayList<RowsItem?>,
    val context: AppCompatActivity,
    val clickinfo: (String?) -> Unit,
    val clickFlexi: (RowsItem?, PlansItem?) -> Unit,
    val clickPayment: (PlansItem?) -> Unit,
    private val validateCoupon: (PlansItem, String, (Offer?) -> Unit) -> Unit,
) : RecyclerView.Adapter<SubscriptionBuyOttAdapter.ViewHolder>() {

    // Set in onAttachedToRecyclerView; used to dismiss the promo keyboard the moment the user
    // scrolls the page. Cleared on detach.
    private var recyclerView: RecyclerView? = null

    // Dismiss the keyboard when the list starts being dragged.
    private val scrollListener = PromoDismissScrollListener(this)

    // Clear focus from the focused row and hide the soft keyboard.
    fun hideKeyboard() {
        val rv = recyclerView ?: return
        val focused = rv.focusedChild ?: return
        focused.clearFocus()
        val imm = rv.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The RecyclerView's window token serves every view in its window, so it hides the
        // keyboard whichever row had focus.
        imm.hideSoftInputFromWindow(rv.windowToken, 0)
    }

    /** The plan currently chosen for a card (the selected validity tab), or null. */
    private fun selectedPlan(item: RowsItem): PlansItem? =
        item.plans?.firstOrNull { it?.isSelected == true }

    // Validate the entered promo code for [plan] and apply the verified offer.
    private fun applyPromoCode(holder: ViewHolder, item: RowsItem, plan: PlansItem) {
        // A second submit is ignored while a check is still pending.
        if (item.promoLoading) return
        // The code is normalised before checking, so " super20 " is sent as "SUPER20".
        val code = item.promoCode.trim().uppercase()
        if (code.isEmpty()) {
            item.promoError = "Enter a promo code."
            refreshRow(holder, item)
            return
        }
        // A null applied offer compares as not equal, so the first code always goes through to
        // validation.
        if (plan.appliedOffer?.coupon_code.equals(code, ignoreCase = true)) {
            item.promoError = "This code is already applied."
            refreshRow(holder, item)
            return
        }

        // Dismiss the keyboard while the code is being checked.
        val binding = holder.binding.offerWindow
        val root = binding.root.context
        val inputManager = root.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(binding.promoInput.windowToken, 0)

        // Setting loading before the call makes the rebind disable the Buy button at half alpha.
        item.promoLoading = true
        item.promoError = null
        refreshRow(holder, item)
        // The callback may fire after the holder shows another row; the item state is still
        // updated and refreshRow skips the stale view.
        validateCoupon(plan, code) { matched ->
            item.promoLoading = false
            if (matched != null) {
                // The verified offer replaces any auto-applied one.
                plan.appliedOffer = matched
                plan.offerTouched = true
                plan.offerAutoApplied = false
                item.promoError = null
            } else {
                item.promoError = "That code isn't available. Please retry."
            }
            refreshRow(holder, item)
        }
    }

    /**
     * Rebind a single card so completing/clearing an offer's loading state is reflected in the UI
     * (Buy button, amount, save line). The guard skips the rebind when the view holder has been
     * recycled to another row by the time an async callback fires.
     */
    private fun refreshRow(holder: ViewHolder, item: RowsItem) {
        // This is an identity check: a recycled holder, or a flexi row (item is null there), makes
        // this a no-op.
        if (holder.item !== item) {
            return
        }
        // The validity tabs are redrawn too, since the applied offer and the loading state change
        // what they show.
        holder.binding.planTime.adapter?.notifyDataSetChanged()
        bindOffers(holder, item, selectedPlan(item))
    }

    /** Binds the buy button label and the offer panel of a card for [plan]. */
    private fun bindOffers(holder: ViewHolder, item: RowsItem, plan: PlansItem?) {
        val buy = holder.binding.paymentBtn
        // Buy button shows the plan's payable amount.
        buy.text = if (plan != null) "Buy Plan at ₹${plan.payableAmount}" else "Buy Plan"
        val sheet = holder.binding.offerWindow

        if (plan == null) {
            sheet.root.visibility = View.GONE
            return
        }
        sheet.root.visibility = View.VISIBLE
        val ctx = sheet.root.context

        val applied = plan.appliedOffer
        // Offers are listed only for coupon-applicable plans.
        val baseOffers = if (plan.couponApplicable) (plan.offers ?: emptyList()) else emptyList()
        // The applied offer may not be part of the available list; always surface it as an option
        // so the user can see and remove the offer that's already applied.
        var offers: List<Offer> = baseOffers
        if (applied != null ) {
            // The match ignores case; an applied offer missing from the list is appended at the
            // end.
            offers = if (baseOffers.any { it.coupon_code.equals(applied.coupon_code, ignoreCase = true) }) baseOffers else baseOffers + applied
        }

        val list = sheet.offerList
        // The container is refilled on every rebind; without clearing it, rows would pile up.
        list.removeAllViews()
        for (o in offers) {
            val row = OfferRowItemBinding.inflate(LayoutInflater.from(ctx), list, true)
            val best = row.offerBest
            val note = row.offerNote
            val radio = row.offerRadio
            val remove = row.offerRemove
            val select = row.offerSelect
            val title = row.offerTitle
            val isApplied = applied != null && o.coupon_code.equals(applied.coupon_code, ignoreCase = true)
            // The applied row shows the applied offer itself; others use the listed offer.
            val displayOffer = if (isApplied) applied!! else o
            val price = displayOffer.final_price
            val amount = plan.amount
            // A missing validity falls to the default label, "Monthly".
            val validity = validityLabel(plan.validity ?: "")

            title.text = displayOffer.getLabel()
            best.visibility = if (o.is_best == true) View.VISIBLE else View.GONE
            radio.setImageResource(if (isApplied) R.drawable.ic_radio_selected_red else R.drawable.ic_radio_normal)
            radio.imageTintList = if (isApplied) null else ColorStateList.valueOf(Color.parseColor("#8A93A6"))
            // "₹39.00  ₹27  Code SUPER20. Applies to Monthly." — code only when show_code or when
            // the offer is not in the plan's own list.
            note.text = SpannableStringBuilder().apply {
                append("₹$amount", StrikethroughSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(" ")
                val priceStart = length
                append("₹$price")
                setSpan(ForegroundColorSpan(Color.parseColor("#54E3A0")), priceStart, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(StyleSpan(Typeface.BOLD), priceStart, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                append("  ")
                val labelStart = length
                val code = displayOffer.coupon_code
                // Among listed offers, only the appended applied offer fails contains, so its code
                // is always shown.
                if (!code.isNullOrEmpty() && (o.show_code == true || baseOffers.contains(o).not())) {
                    append("Code ${displayOffer.coupon_code}. ")
                }
                // Gold: "Applies to …" (not applied) vs "Applied on …" / "Auto-applied on …" (applied).
                append(if (isApplied && plan.offerAutoApplied == true) "Auto-applied on $validity" else if (isApplied) "Applied on $validity" else "Applies to $validity")
                setSpan(ForegroundColorSpan(Color.parseColor("#FFC83A")), labelStart, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // Tapping the row applies this offer, or removes it when it is already applied.
            select.setOnClickListener {
                plan.appliedOffer = if (isApplied) null else o
                plan.offerTouched = true
                plan.offerAutoApplied = false
                refreshRow(holder, item)
            }

            // Remove button: only shown on the applied offer row.
            remove.visibility = if (isApplied) View.VISIBLE else View.GONE
            remove.paintFlags = remove.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            remove.setOnClickListener {
                plan.appliedOffer = null
                plan.offerTouched = true
                plan.offerAutoApplied = false
                refreshRow(holder, item)
            }
        }

        // The section stays open while a code is typed or an error is shown, even if promoOpen is
        // false.
        val expanderOpen = item.promoOpen || item.promoCode.isNotEmpty() || !item.promoError.isNullOrEmpty()
        sheet.promoLink.visibility = if (expanderOpen) View.GONE else View.VISIBLE
        sheet.promoRow.visibility = if (expanderOpen) View.VISIBLE else View.GONE
        sheet.promoError.visibility = if (!item.promoError.isNullOrEmpty()) View.VISIBLE else View.GONE
        sheet.promoError.text = item.promoError
        val enable = !item.promoLoading
        sheet.promoApply.isEnabled = enable
        sheet.promoApply.alpha = if (item.promoLoading) 0.5f else 1.0f

        // "Apply now" opens the promo section and focuses the input.
        sheet.promoLink.paintFlags = sheet.promoLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        sheet.promoLink.setOnClickListener {
            item.promoOpen = true
            // The rebind swaps the open/close labels first, so focus goes to the input once it is
            // visible.
            bindOffers(holder, item, plan)
            sheet.promoInput.requestFocus()
            val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(sheet.promoInput, InputMethodManager.SHOW_IMPLICIT)
        }

        // Detach the watcher added in the previous bind before (re)attaching; otherwise it keeps
        // writing into the previously bound item.
        val promoInput = sheet.promoInput
        (holder.promoWatcher as? TextWatcher)?.let { promoInput.removeTextChangedListener(it) }

        // The old watcher is already removed, so this setText does not write back into any item.
        // Skipping equal text keeps the cursor position.
        if (promoInput.text.toString() != item.promoCode) {
            promoInput.setText(item.promoCode)
        }
        val watcher = PromoTextWatcher(item)
        promoInput.addTextChangedListener(watcher)
        holder.promoWatcher = watcher
        // Every editor action submits the code and is consumed.
        promoInput.setOnEditorActionListener { _, _, _ ->
            applyPromoCode(holder, item, plan)
            true
        }
        sheet.promoApply.setOnClickListener { applyPromoCode(holder, item, plan) }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(scrollListener)
        this.recyclerView = null
    }

    override fun getItemCount(): Int {
        return plans.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SubListNewBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Plan the pay buttons act on; updated when a validity tab is tapped.
        var selectedPlan: PlansItem? = null
        var subplan: PlansItem? = null
        try {
            // An empty plans list throws here; the catch logs it and returns before the buttons
            // are wired.
            subplan = plans[position]?.plans?.get(0)
            // A null flexiPlanStatus takes the flexi branch.
            if (plans[position]?.flexiPlanStatus == false) {
                holder.binding.planCv.visibility = View.VISIBLE
                holder.binding.flexiCv.visibility = View.GONE
                val gridLayoutManager = GridLayoutManager(context, 6)
                gridLayoutManager.spanSizeLookup = OttSpanSizeLookup(this, position)
                val rv = holder.binding.ottList
                rv.apply {
                    // Null images throw here and end the bind through the catch.
                    adapter = BuyOTTAdapter(plans[position]?.images!!)
                    layoutManager = gridLayoutManager
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                }

                val row = plans[position]!!
                // holder.item is set only for non-flexi rows, because only they receive async
                // promo results.
                holder.item = row
                // A tab selected earlier survives rebinds; otherwise the first plan is selected.
                val defaultPlan = selectedPlan(row) ?: row.plans?.get(0)
                selectedPlan = defaultPlan
                defaultPlan?.isSelected = true
                // Auto-apply an auto_apply offer (best first) for every validity tab up front.
                row.plans?.forEach { p ->
                    if (p != null) {
                        autoApplyOffer(p)
                    }
                }

                holder.binding.planTime.apply {
                    adapter = PlanTimeBuyOTTAdapter(row.plans!!,
                        { _, planItem ->
                            selectedPlan = planItem
                            // refreshRow picks the plan from the isSelected flags, not from this
                            // local variable.
                            refreshRow(holder, row)
                        })
                    layoutManager = LinearLayoutManager(context)
                }
                bindOffers(holder, row, selectedPlan)
            } else {
                holder.item = null
                holder.binding.planCv.visibility = View.GONE
                holder.binding.flexiCv.visibility = View.VISIBLE
                val flexiRow = plans[position]
                selectedPlan = flexiRow?.let { selectedPlan(it) } ?: flexiRow?.plans?.get(0)
                selectedPlan?.isSelected = true
                val rv = holder.binding.flexiplanTime
                rv.apply {
                    adapter = PlanTimeBuyOTTAdapter(plans[position]?.plans!!,
                        { _, planItem ->
                            selectedPlan = planItem
                        })
                    layoutManager = LinearLayoutManager(context)
                }
                // The count is set once per bind from the selected plan; tapping a tab does not
                // update it.
                holder.binding.tvOTTCount.text =
                    "Select any\n" + selectedPlan?.total_otts_count + " OTTs"
            }
        } catch (e: Exception) {
            Log.d("error_ott", e.toString())
            return
        }
        try {
            holder.binding.flexiTitleTxt.text = plans[position]?.group_name
            holder.binding.packTxt.text = plans[position]?.group_name
            // Plan descriptions use "~" as a line marker; it is stripped before display.
            val info = subplan?.text?.description?.split("~")?.joinToString("")
            holder.binding.infoBtn.setOnClickListener {
                clickinfo(info)
            }
            val info2 = subplan?.text?.description?.split("~")?.joinToString("")
            holder.binding.info2Btn.setOnClickListener {
                clickinfo(info2)
            }
            holder.binding.paymentBtn.setOnClickListener {
                // The plan is read at tap time, so it reflects the last tapped tab.
                clickPayment(selectedPlan)
            }
            // A single "extra" entry is appended to the model list; the check keeps rebinds from
            // adding more. Null images throw into the catch.
            if (!plans[position]?.images?.contains("extra")!!) {
                plans[position]?.images?.add("extra")
            }
            holder.binding.payBtn.setOnClickListener {
                // position is the one captured at bind time.
                clickFlexi(plans[position], selectedPlan)
            }
        } catch (e: Exception) {
            Log.d("error_ott", e.toString())
        }
    }

    class ViewHolder(val binding: SubListNewBinding) : RecyclerView.ViewHolder(binding.root) {
        /** The row currently bound to this (recycled) holder; used to drop stale async results. */
        var item: RowsItem? = null

        /** The promo-code watcher attached to this holder's input, removed before re-binding. */
        var promoWatcher: TextWatcher? = null
    }

    companion object {

        /**
         * Auto-applies an auto_apply offer to [plan], preferring the one marked is_best, else the
         * first. Plans whose offers the user touched, or that already have an applied offer, are
         * left alone.
         */
        private fun autoApplyOffer(plan: PlansItem) {
            if (!plan.couponApplicable || plan.offerTouched || plan.appliedOffer != null) return
            val offers = plan.offers ?: return
            val eligible = offers.filter { it.auto_apply }
            // is_best wins only among auto_apply offers. With none eligible, nothing is applied.
            val chosen = eligible.firstOrNull { it.is_best } ?: eligible.firstOrNull() ?: return

            plan.appliedOffer = chosen
            // This flag turns the label into "Auto-applied on …" until the user changes the offer.
            plan.offerAutoApplied = true
        }

        /** Validity in days -> customer label "Monthly" / "Quarterly" / "Yearly" / "Half Year". */
        private fun validityLabel(validity: String): String {
            // Unlisted values such as "60" show as "Monthly".
            return when (validity) {
                "30","28","31" -> "Monthly"
                "7" -> "7 Days"
                "90" -> "Quarterly"
                "180" -> "Half Year"
                "365","366" -> "Yearly"
                else -> "Monthly"
            }
        }
    }
}
