/*
 * Shows one card per OTT item with its image, claim state, voucher code and optional disclaimer
 * ribbon. Tapping a card opens a bottom sheet, and the item's help images, links, text, key and
 * voucher travel there as navigation arguments. The claim button sends the item key to the claim
 * service off the main thread. It flips the view model's loading flag around the call and, on
 * success, shows a dialog whose OK button navigates to the subscription screen again. The copy
 * button puts the voucher code on the clipboard.
 */
package cyvodor.mobile.`in`.adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.cardview.widget.CardView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.skydoves.androidribbon.ShimmerRibbonView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.api.ClaimAPIService
import cyvodor.mobile.`in`.model.claim.claim
import cyvodor.mobile.`in`.model.currentpack.otts
import cyvodor.mobile.`in`.view.subscription.SubscriptionFragmentDirections
import cyvodor.mobile.`in`.viewmodel.SubscriptionViewModel

/**
 * The item list is fixed at construction and never changes here, so getItemCount always reports
 * its size.
 */
class PackOTTAdapter(
    private val ott: List<otts>,
    val context: Context,
    val viewModel: SubscriptionViewModel
) : RecyclerView.Adapter<PackOTTAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.ott_list_new, parent, false)
        return ViewHolder(v)
    }

    /**
     * Views are looked up once per inflated row, and onBindViewHolder rewrites each of them for
     * whichever item the recycled row now shows.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ott_img = itemView.findViewById<ImageView>(R.id.ott_img)
        val ott_txt: TextView =
            itemView.findViewById<TextView>(cyvodor.mobile.app.`in`.R.id.activate_title)
        val claim_btn = itemView.findViewById<Button>(cyvodor.mobile.app.`in`.R.id.claim_btn)
        val short_desc = itemView.findViewById<TextView>(R.id.short_desc)
        val card_view = itemView.findViewById<CardView>(R.id.ott_card)
        val msg_txt = itemView.findViewById<TextView>(R.id.mgs_txt)
        val clip_btn = itemView.findViewById<ImageButton>(cyvodor.mobile.app.`in`.R.id.clip_btn)
        val user_desc = itemView.findViewById<TextView>(R.id.user_desc)
        val ribbon_view = itemView.findViewById<ShimmerRibbonView>(R.id.ribbon_view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = ott[position]
        // Any exception while binding is logged under "pack_error" and ends binding for this row,
        // so later views keep whatever state the recycled row had.
        try {
            Glide.with(holder.ott_img).load(currentItem.bg)
                .fitCenter().into(holder.ott_img)
            holder.msg_txt.text = "You have an existing active subscription for " + currentItem.name + ", you can only claim after it expires. Please claim later.\n"
            // Only a previouslyConsumed value of exactly true shows the message; null counts as
            // false. INVISIBLE rather than GONE keeps the message's space in the layout.
            if (currentItem.previouslyConsumed == true) {
                holder.msg_txt.visibility = View.VISIBLE
            } else {
                holder.msg_txt.visibility = View.INVISIBLE
            }
            // Both branches set the claim button, title and copy button, so a recycled row never
            // keeps an earlier item's visibility. A consumed item with a non-empty voucher shows
            // the code instead of "Activated" and reveals the copy button.
            if (currentItem.consumed == true) {
                holder.claim_btn.visibility = View.GONE
                holder.ott_txt.visibility = View.VISIBLE
                holder.ott_txt.text = "Activated"
                holder.clip_btn.visibility = View.GONE

                if (currentItem.voucherCode != null && !currentItem.voucherCode!!.isEmpty()) {
                    holder.ott_txt.text = currentItem.voucherCode
                    holder.clip_btn.visibility = View.VISIBLE
                }

            } else {
                holder.clip_btn.visibility = View.GONE
                holder.ott_txt.visibility = View.GONE
                holder.claim_btn.visibility = View.VISIBLE
            }
            // The listener captures the currentItem of this bind, so a tap always opens the item
            // bound most recently to the row.
            holder.card_view.setOnClickListener {
                try {
                    val imageList = ArrayList<String?>()

                    val linksList = ArrayList<String>()

                    // joinToString uses ", " as the default separator, so two help entries "a.png"
                    // and "b.png" arrive as "a.png, b.png". A null bg is written as the text
                    // "null".
                    for (help in currentItem.help.indices) {
                        imageList.add(currentItem.help[help].bg)
                    }
                    for (links in currentItem.links.indices) {
                        linksList.add(currentItem.links[links])
                    }
                    var voucher: String
                    // A null or empty voucher code is passed on as "", so the destination always
                    // receives a string.
                    if (currentItem.voucherCode == null || currentItem.voucherCode!!.isEmpty()) {
                        voucher = ""
                    } else {
                        voucher = currentItem.voucherCode
                    }

                    val action =
                        SubscriptionFragmentDirections.actionSubscriptionFragmentToOTTBottomFragment()
                    action.images = imageList.joinToString()
                    action.links = linksList.joinToString()
                    // If text is null, these !! calls throw. The catch below prints the stack
                    // trace, and no navigation happens.
                    action.title = currentItem.text!!.title
                    action.subtitle = currentItem.text!!.subTitle
                    action.desc = currentItem.text!!.longDescription
                    action.key = currentItem.key
                    action.isConsumed = currentItem.consumed
                    action.code = voucher

                    Navigation.findNavController(holder.itemView).navigate(action)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Copies the voucher code as plain text under the label "simple text".
            holder.clip_btn.setOnClickListener {

                val clipboard: ClipboardManager =
                    holder.itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText(
                    "simple text",
                    currentItem.voucherCode
                )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    holder.itemView.context,
                    "Voucher code copied to clipboard",
                    Toast.LENGTH_LONG
                ).show()
            }
            // A null text leaves the short description empty. The disclaimer and the claim
            // listener are still bound for this item.
            holder.short_desc.text = currentItem.text?.shortDescription

            // A non-empty disclaimer limits the short description to two lines with an ellipsis
            // and shows both the disclaimer and the ribbon. Otherwise the description has no line
            // limit, the disclaimer is GONE and the ribbon stays INVISIBLE.
            if (currentItem.userDisclaimer.length > 0) {
                holder.short_desc.maxLines = 2
                holder.short_desc.ellipsize = TextUtils.TruncateAt.END
                holder.user_desc.visibility = View.VISIBLE
                holder.user_desc.text = currentItem.userDisclaimer
                holder.ribbon_view.visibility = View.VISIBLE
            } else {
                holder.short_desc.maxLines = Integer.MAX_VALUE
                holder.short_desc.ellipsize = TextUtils.TruncateAt.END
                holder.user_desc.visibility = View.GONE
                holder.ribbon_view.visibility = View.INVISIBLE
            }
            // Claims by the item's key and passes the row's view, which the success dialog later
            // uses to find the NavController.
            holder.claim_btn.setOnClickListener {
                claimApi(currentItem.key, holder.itemView, holder.itemView.context)
            }
        } catch (e: Exception) {
            Log.e("pack_error", e.toString())
        }
    }

    /**
     * Opens a dialog whose OK button navigates from the subscription destination to itself. The
     * view v must sit inside a NavController host, or findNavController throws.
     */
    fun showDialog(v: View, context: Context) {
        MaterialAlertDialogBuilder(context)
            .setTitle("")
            .setMessage("Your OTT Plan Activated Successfully")
            .setPositiveButton("OK") { dialog, which ->
                val action = SubscriptionFragmentDirections.actionSubscriptionFragmentSelf()
                Navigation.findNavController(v).navigate(action)
            }
            .show();
    }

    /**
     * Pins the intent to the Chrome package before launching. A null uri does nothing, an empty
     * one only shows a toast, and any other uri is opened.
     */
    fun openCustomTab(
        context: Context,
        customTabsIntent: CustomTabsIntent, uri: Uri?
    ) {
        val packageName = "com.android.chrome"
        customTabsIntent.intent.setPackage(packageName)
        if (uri != null) {
            if (uri.toString() == "") {
                Toast.makeText(context,"No url is found to open",Toast.LENGTH_LONG).show()
            } else
                customTabsIntent.launchUrl(context, uri)
        }
    }
    /**
     * Sets loading to true first. Every call creates its own service and CompositeDisposable, runs
     * the request on a new thread and delivers the result on the main thread.
     */
    fun claimApi(key: String, view: View, context: Context) {
        viewModel._loading.value = true
        val claimAPIService = ClaimAPIService()
        val disposable = CompositeDisposable()
        try {
            disposable.add(
                claimAPIService.getClaimPackAPI(key)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSingleObserver<claim?>() {
                        // The response body is not read. Success only shows the dialog and then
                        // clears the loading flag.
                        override fun onSuccess(res: claim) {
                            showDialog(view, context)
                            viewModel._loading.value = false
                        }

                        // A failed request prints its stack trace, shows a retry toast and clears
                        // loading, so the flag returns to false on both paths.
                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            Toast.makeText(context, "Unable to claim, please try again", Toast.LENGTH_LONG).show()
                            viewModel._loading.value = false
                        }
                    })
            )
        } catch (e: Exception) {
            Log.d("rxjsva", e.toString())
            viewModel._loading.value = false
        }
    }

    override fun getItemCount(): Int {
        return ott.size
    }
}
