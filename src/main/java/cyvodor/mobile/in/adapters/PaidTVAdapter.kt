/*
 * Shows a row of paid live TV items as thumbnails. Tapping one hands the item's first provider to
 * packott, which builds that provider's launch intent and starts it. Before launching, a flag from
 * SharedPreferencesHelper decides whether the user first sees a dialog offering to continue or to
 * open SubscriptionActivity. If building or starting the intent throws, openCustomTab tries the
 * raw url in a Chrome custom tab and then in any browser. preferencesHelper is set in
 * onCreateViewHolder, which RecyclerView runs before any bind, so the lateinit is ready by the
 * time a click reads it.
 */
package cyvodor.mobile.`in`.adapters

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.Item
import cyvodor.mobile.`in`.otts.Shemaroome
import cyvodor.mobile.`in`.otts.Sunnxt
import cyvodor.mobile.`in`.otts.Voot
import cyvodor.mobile.`in`.otts.epicon
import cyvodor.mobile.`in`.otts.sonyliv
import cyvodor.mobile.`in`.otts.zee5
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.view.livetv.FreeTVFragment
import cyvodor.mobile.`in`.view.subscription.SubscriptionActivity

/**
 * livetv is only read by position. The click paths use each holder's view context rather than the
 * stored activity.
 */
class PaidTVAdapter(private val livetv: List<Item>, val context: AppCompatActivity) : RecyclerView.Adapter<PaidTVAdapter.ViewHolder>() {
    private var tvFragment: FreeTVFragment? = null
    private lateinit var weburl:String
    private lateinit var preferencesHelper: SharedPreferencesHelper
    /**
     * Looks up the three views once per inflated row. Each may be null if the layout lacks that
     * id, so binds use safe calls, and contentSubTitle1 is never filled in this adapter.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contentImage: ImageView?
        var contentTitle: TextView?
        var contentSubTitle1: TextView?

        init {
            contentImage = itemView.findViewById(cyvodor.mobile.app.`in`.R.id.contentImage)
            contentTitle = itemView.findViewById(cyvodor.mobile.app.`in`.R.id.contentTitle)
            contentSubTitle1 = itemView.findViewById(R.id.contentSubtitle1)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.livetv, parent, false)
        // A new helper is made for every inflated row and overwrites the field, so all rows read
        // through the latest one.
        preferencesHelper = SharedPreferencesHelper()
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val livetvData = livetv[position]
        // The thumbnail loads only when the image view exists; the !! inside let refers to that
        // same non-null view.
        holder.contentImage?.let { Glide.with(it).load(livetvData.media.thumbnail).fitCenter().into(holder.contentImage!!) }
        holder.contentTitle?.text = livetvData.text.title
        // The listener sits on the image, not the whole row, so taps elsewhere in the row do
        // nothing.
        holder.contentImage?.setOnClickListener {
            // Only an explicit false shows the dialog; any other result goes straight to
            // launching. Both paths read provider[0] outside packott's try, so each item needs at
            // least one provider.
            if (preferencesHelper.getIsActive() == false) {
                MaterialAlertDialogBuilder(holder.itemView.context)
                    .setMessage("If you have an existing subscription for the ott please click on 'Continue'. Or buy available OTTs at a discounted rate by clicking on 'Subscribe'.")
                    .setNegativeButton("Subscribe"){dialog, which ->
                        val intent = Intent(holder.itemView.context, SubscriptionActivity::class.java)
                        holder.itemView.context.startActivity(intent)
                    }
                    .setPositiveButton("continue"){ dialog, which ->
                        val id = livetvData.provider[0].id
                        val urlApp = livetvData.provider[0].urlApp
                        packott(id,urlApp, holder.itemView.context)
                    }
                    .show()
            } else {
                val id = livetvData.provider[0].id
                val urlApp = livetvData.provider[0].urlApp
                packott(id,urlApp, holder.itemView.context)
            }
        }

    }
    /**
     * Matches id against six known ids, builds that app's intent from url, starts it and returns
     * at once. An id outside the six starts nothing and shows nothing. If building or starting
     * throws, for example when no app handles the intent, the catch logs it and opens the same url
     * in a custom tab instead.
     */
    private fun packott(id:String,url:String, context: Context){
        try {
            weburl=""
            when (id) {
                "121" -> {
                    val data = Voot()
                    val intent = data.getIntent(url)
                    context. startActivity(intent)
                    return
                }
                "232" -> {
                    val data = zee5()
                    val intent = data.getIntent(url)
                    context. startActivity(intent)
                    return
                }
                "237" -> {
                    val data = sonyliv()
                    val urlData = url.split("/")
                    val link = urlData[urlData.size-1].split("-")
                    var weburl = "sony://asset/"+link[link.size-1]
                    weburl = weburl.replace("watch=true", "source=playbox")
                    val intent = data.getIntent(weburl)
                    context. startActivity(intent)
                    return
                }
                "309" -> {
                    val data = Sunnxt()
                    val intent = data.getIntent(url)
                    context. startActivity(intent)
                    return
                }
                "474" -> {
                    val data = Shemaroome()
                    val intent = data.getIntent(url)
                    context. startActivity(intent)
                    return
                }

                "476" -> {
                    val data = epicon()
                    // The context is cast to AppCompatActivity. If the view context is not one,
                    // the ClassCastException is caught and the url opens in a tab.
                    val intent = data.getIntent(url,context as AppCompatActivity)
                    context. startActivity(intent)
                    return
                }
            }
            weburl = url
        } catch (e: Exception) {
            Log.d("error_intent", e.toString())
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(context, R.color.purple_200))
            val customTabsIntent = builder.build()
            openCustomTab(context, customTabsIntent, Uri.parse(url))
        }
    }
    /**
     * An empty url string shows a long toast (duration 1 equals Toast.LENGTH_LONG) instead of
     * launching. A null uri does nothing at all.
     */
    fun openCustomTab(context: Context, customTabsIntent: CustomTabsIntent, uri: Uri?) {
        val packageName = "com.android.chrome"
        // The tab is pinned to Chrome by package name. Without that package the pin is dropped and
        // any handler for the url is used.
        customTabsIntent.intent.setPackage(packageName)
        if (uri != null) {
            if(uri.toString()==""){
                Toast.makeText(context,"No url is found to open",1).show()
            }
            else{
                try {
                    customTabsIntent.launchUrl(context, uri)
                } catch (e: ActivityNotFoundException) {
                    // Retrying with the package cleared lets any installed browser take the uri.
                    // If none can, the second failure is only logged and the user sees nothing.
                    customTabsIntent.intent.setPackage(null)
                    try {
                        customTabsIntent.launchUrl(context, uri)
                    } catch (e2: ActivityNotFoundException) {
                        Log.d("error_intent", e2.toString())
                    }
                }
            }
        }
    }
    override fun getItemCount(): Int {
        return livetv.size
    }
}
