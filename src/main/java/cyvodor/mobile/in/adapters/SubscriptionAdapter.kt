/*
 * Lists subscription packs as cards in a RecyclerView and turns a tap on a card's payment button
 * into a payment gateway request whose returned URL opens in a Chrome custom tab. The adapter owns
 * the mutable pack list, which getPacksList replaces before redrawing. onBindViewHolder fills each
 * card from the first plan of its pack and passes the description back to the caller through
 * clickinfo. ViewHolder.bind fills a nested grid of providers, and ViewHolder.callAPI runs the
 * request off the main thread, returns the result to it, and then calls openCustomTab.
 */
package cyvodor.mobile.`in`.adapters

import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.api.PaymentGatewayAPIService
import cyvodor.mobile.`in`.model.currentpack.CompanyName
import cyvodor.mobile.`in`.model.currentpack.Pack
import cyvodor.mobile.`in`.model.payment.PaymentBody
import cyvodor.mobile.`in`.model.payment.payment
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

/**
 * clickinfo receives a pack's cleaned description when that card's info button is tapped; binding
 * itself uses each holder's view context rather than the stored activity.
 */
class SubscriptionAdapter(
        private val plans: MutableList<Pack>,
        val context: AppCompatActivity,
        private val clickinfo : (s:String)-> Unit
) : RecyclerView.Adapter<SubscriptionAdapter.ViewHolder>() {

    /**
     * Clears and refills the very list passed to the constructor, so the caller's list changes
     * too, and notifyDataSetChanged redraws every row because no difference is computed.
     */
    fun getPacksList(packs: List<Pack>){
        this.plans.clear()
        plans.addAll(packs)
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.sub_list_new, parent, false
        )
        return ViewHolder(view)
    }



    /**
     * Every field shown comes from plan[0] of the pack at this position; any exception while
     * binding, such as an empty plan list, is caught and logged under "error_ott", so the row
     * keeps whatever the recycled view last displayed.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val sub_details = plans[position]
            holder.itemView.findViewById<TextView>(R.id.old_price).apply {
                // Assigning the flag rather than combining it replaces any other paint flags,
                // leaving strike-through as the only one.
                paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                text = sub_details.plan[0].marketPrice.toString()
            }

            holder.itemView.findViewById<TextView>(R.id.pack_txt).apply {
                text = sub_details.plan[0].name
            }

            holder.itemView.findViewById<TextView>(R.id.discount_txt).apply {
                text = "${sub_details.plan[0].text.discount}%"
            }

            holder.itemView.findViewById<TextView>(R.id.price).apply {
                text = sub_details.plan[0].amount.toString()
            }


            holder.itemView.findViewById<TextView>(R.id.plan).text =
                sub_details.plan[0].validityName

            holder.itemView.findViewById<MaterialButton>(R.id.info_btn)?.let {
                // Splitting on "~" and joining with an empty separator removes every "~", so
                // "A~B~C" becomes "ABC".
                val description = sub_details.plan[0].text.description.split("~").joinToString(separator = "")
                it.setOnClickListener {
                    clickinfo(description)
                }
            }


            // The listener captures this position's pack, so a tap sends that plan's amount and a
            // one-element list holding its pack_id.
            holder.itemView.findViewById<MaterialButton>(R.id.payment_btn).setOnClickListener {
                Log.d("amount", sub_details.plan[0].amount.toString())
                holder.callAPI((sub_details.plan[0].amount),arrayListOf( (sub_details.plan[0].pack_id)),holder.itemView.context)
            }

            holder.bind(sub_details.plan[0].company_name)
        }catch (ex:Exception){
            Log.d("error_ott",ex.toString())
        }
    }

    override fun getItemCount(): Int = plans.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Companies whose name equals the one fixed string go into free_ott and all others into
         * ott_list; only ott_list is handed to the nested OTTAdapter, laid out four items per row.
         */
        fun bind(data: List<CompanyName>) {
            var free_ott = ArrayList<CompanyName>()
            var ott_list = ArrayList<CompanyName>()
            data.forEach {
                if (it.name == "Amazon Prime") {
                    free_ott.add(it)
                } else {
                    ott_list.add(it)
                }


            }

            if (free_ott.size > 0) {

            }
            itemView.findViewById<RecyclerView>(R.id.ott_list).apply {
                adapter = OTTAdapter(ott_list)
                layoutManager = GridLayoutManager(context, 4)
                LinearLayoutManager(
                    context,
                    RecyclerView.HORIZONTAL, false
                )
            }
        }

        /**
         * Each tap builds a new helper, service and CompositeDisposable; the request carries the
         * amount, the stored customer id converted to Long, the pack ids and false, runs on a new
         * thread and is observed on the main thread, so the tab is launched from the UI thread,
         * and only a statusCode of 200 leads to it.
         */
        fun callAPI(amount: Int,packsId: List<Int>, context: Context) {
            val preferencesHelper = SharedPreferencesHelper()
            val disposable = CompositeDisposable()
            val service= PaymentGatewayAPIService()

            disposable.add(
                service.getPaymentGatewayAPI(
                    PaymentBody(
                        amount, preferencesHelper.getCustomerId()?.toLong()!!,
                        packsId,false
                    )
                )
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<payment>() {
                        override fun onSuccess(res: payment) {
                                if (res.statusCode == 200) {
                                    val customeTabBuilder = CustomTabsIntent.Builder()
                                    customeTabBuilder.setToolbarColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.purple_200
                                        )
                                    )
                                    openCustomTab(
                                        context,
                                        customeTabBuilder.build(),
                                        Uri.parse(res.data.url)
                                    )
                                }
                        }

                        override fun onError(e: Throwable) {


                        }

                    })
            )
        }

        /**
         * Setting the package on the intent sends the launch to Chrome specifically; a null uri
         * does nothing, an empty one shows a long toast, and any other value is opened.
         */
        fun openCustomTab(
            context: Context,
            customTabsIntent: CustomTabsIntent,
            uri: Uri?
        ) {
            // always open the custom tab in Chrome
            var packageNmae ="com.android.chrome"

            //here you have to specify the package explicitly
            // so that the selected app can handle the intent!

            customTabsIntent.intent.setPackage(packageNmae)

            val url = uri

            if (url != null) {
                if (url.toString() != "")
                    customTabsIntent.launchUrl(context, url)
                else
                    Toast.makeText(context, "No url is found to open", Toast.LENGTH_LONG).show()
            }
        }

    }
}
