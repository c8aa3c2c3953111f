/*
 * Shows sports matches as cards in a RecyclerView and opens a match's stream when its card is
 * tapped. Each card's badge and subtitle come from the match status. A tap on a live or pre-live
 * match, by a verified user, starts an RxJava request for the stream URL. The request's success
 * handler then opens the full-screen player or a subscription prompt, depending on the stored
 * active flag. Pending requests sit in one CompositeDisposable, which is cleared when the
 * RecyclerView leaves the window or the adapter is detached.
 */
package cyvodor.mobile.`in`.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.api.SportsAPIService
import cyvodor.mobile.`in`.model.sports.Item
import cyvodor.mobile.`in`.model.sportsurl.sportsurl
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.view.livetv.FullScreenPlayer
import cyvodor.mobile.`in`.view.subscription.SubscriptionActivity

class SportsAdapter(

    private val sports: MutableList<Item>,

    ) : RecyclerView.Adapter<SportsAdapter.ViewHolder>() {
    /**
     * This helper is read three times: the verified flag on each tap, the phone number for the URL
     * request, and the active flag when the response arrives.
     */
    val preferencesHelper = SharedPreferencesHelper()
    /**
     * Holds every URL request still in flight. Clearing it disposes them, so a response that comes
     * after the list is gone starts no activity and shows no dialog.
     */
    private val disposable = CompositeDisposable()
    /**
     * Clears pending requests when the RecyclerView is detached from its window, which can happen
     * while this adapter stays attached to it.
     */
    private val detachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) {
            disposable.clear()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnAttachStateChangeListener(detachListener)
    }

    /**
     * The listener is removed before the final clear, so the RecyclerView no longer holds a
     * reference back to this adapter.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnAttachStateChangeListener(detachListener)
        disposable.clear()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Replaces the contents in place. The constructor's list is the backing list, so the caller's
     * list is emptied and refilled too; every row is then rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun getSportsList(data: List<Item>) {
        sports.clear()
        sports.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_7, parent, false)
        return ViewHolder(view)

    }

    /**
     * The status picks the badges. LIVE or PRE_LIVE shows live_txt and hides sub_txt. NOT_STARTED
     * hides live_txt and shows subtitle2 in sub_txt. Any other status, such as an unknown string,
     * hides both.
     */
    override fun onBindViewHolder(holder: SportsAdapter.ViewHolder, position: Int) {
        val SportssData = sports[position]
        Glide.with(holder.itemView.findViewById<ImageView>(R.id.sports_cover)).load(SportssData.media.thumbnail).fitCenter()
            .into(holder.itemView.findViewById<ImageView>(R.id.sports_cover))


        if (SportssData.status == "LIVE" || SportssData.status == "PRE_LIVE") {
            holder.itemView.findViewById<ImageView>(R.id.live_txt)
                .setVisibility(View.VISIBLE)
            holder.itemView.findViewById<TextView>(R.id.sub_txt)
                .setVisibility(View.INVISIBLE)

        }else {
            holder.itemView.findViewById<ImageView>(R.id.live_txt)
                .setVisibility(View.INVISIBLE)

        }
        // The listener is set again on each bind, so a recycled card acts on its new item and not
        // on the one it held before.
        holder.itemView.findViewById<MaterialCardView>(R.id.sports_card).setOnClickListener {
            // Comparing with true means any result that is not true counts as not verified,
            // including null if the helper returns one.
            if (preferencesHelper.getIsVerified() == true) {

                // LIVE and PRE_LIVE both request the URL with the same match id and provider id.
                if ((SportssData.status == "LIVE")) {
                    getSportsURL(
                        SportssData.id.toString(),
                        "123",
                        holder.itemView.context
                    )


                } else if (SportssData.status == "PRE_LIVE") {
                    getSportsURL(
                        SportssData.id.toString(),
                        "123",
                        holder.itemView.context
                    )

                } else {
                    // For any other status, the tap only shows the item's subtitle2 as a toast.
                    Toast.makeText(
                        holder.itemView.context,
                        SportssData.text.subtitle2,
                        Toast.LENGTH_SHORT
                    ).show()
                }

            } else {
                Toast.makeText(holder.itemView.context, "Please Login to watch sports", Toast.LENGTH_LONG).show()
            }

        }
        // This check runs after the LIVE block, so it sets the final visibility of sub_txt.
        if (SportssData.status == "NOT_STARTED") {
            holder.itemView.findViewById<ImageView>(R.id.live_txt)
                .setVisibility(View.INVISIBLE)
            holder.itemView.findViewById<TextView>(R.id.sub_txt)
                .setVisibility(View.VISIBLE)
            holder.itemView.findViewById<TextView>(R.id.sub_txt).text = SportssData.text.subtitle2

        }else{
            holder.itemView.findViewById<TextView>(R.id.sub_txt)
                .setVisibility(View.INVISIBLE)
        }

        holder.itemView.findViewById<TextView>(R.id.sports_title).text = SportssData.text.title

        holder.itemView.findViewById<TextView>(R.id.sports_subtitle).text = SportssData.text.subtitle1




    }

    /**
     * Sends the phone number, match id and provider id to the API. The work runs on a new thread
     * and the result is delivered on the main thread, because the handlers start activities and
     * show dialogs and toasts. The context is the tapped card's.
     */
    private fun getSportsURL(
        matchid: String,
        providerid: String = "123",
        context: Context
    ) {
        val sportsApiService =
            SportsAPIService()
        disposable.add(
            sportsApiService.getSportsUrlAPI(
                preferencesHelper.getPhone().toString(),
                matchid,
                providerid
            )

                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<sportsurl>() {
                    override fun onSuccess(res: sportsurl) {
                        // The active flag is read when the response arrives, not when the card was
                        // tapped.
                        if (preferencesHelper.getIsActive() == true) {
                            val intent =
                                Intent(context, FullScreenPlayer::class.java)
                            // The player receives the stream URL under the extra key "url".
                            intent.putExtra("url", res.url)
                            context.startActivity(intent)
                        } else {
                            // The dialog offers only a button labelled Subscribe, which opens
                            // SubscriptionActivity.
                            MaterialAlertDialogBuilder(context)

                                .setMessage("You need at least any one active subscription to access live sports. Buy platform subscription at a very low price to enjoy the services.")
                                .setNegativeButton("Subscribe") { _, _ ->
                                    val intent =
                                        Intent(context, SubscriptionActivity::class.java)
                                    context.startActivity(intent)
                                }


                                .show()
                        }
                    }

                    // Any failure, including a network error, shows the same "No url found" toast.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        Toast.makeText(context, "No url found", Toast.LENGTH_LONG).show()

                    }

                })
        )
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    }

    override fun getItemCount(): Int = sports.size

}
