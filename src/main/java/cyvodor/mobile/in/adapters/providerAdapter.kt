/*
 * Shows a row of streaming-provider logos and decides what happens when one is tapped.
 * getProviderList fills the adapter, and onBindViewHolder marks each tile with a crown if its id
 * is in the stored OTT list, and with a ribbon unless it is SVOD. On a tap by a verified user, the
 * click handler stores weburl and then either passes the Provider to the getProvider callback or
 * calls packott. packott turns a provider id into an app intent, the callback, or a Custom Tab
 * fallback. The query tags and weburl are shared adapter fields, so they hold whatever the latest
 * holder creation or tap wrote.
 */
package cyvodor.mobile.`in`.adapters

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.skydoves.androidribbon.ShimmerRibbonView

import cyvodor.mobile.`in`.MainActivity
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.DetailedModel.Provider
import cyvodor.mobile.`in`.otts.Aha
import cyvodor.mobile.`in`.otts.Altbalaji
import cyvodor.mobile.`in`.otts.Argo
import cyvodor.mobile.`in`.otts.Broadway
import cyvodor.mobile.`in`.otts.Classix
import cyvodor.mobile.`in`.otts.Culpix
import cyvodor.mobile.`in`.otts.Curiosity
import cyvodor.mobile.`in`.otts.Dekkoo
import cyvodor.mobile.`in`.otts.ErosNow
import cyvodor.mobile.`in`.otts.Eventive
import cyvodor.mobile.`in`.otts.Filmrise
import cyvodor.mobile.`in`.otts.Filmzie
import cyvodor.mobile.`in`.otts.GuideDoc
import cyvodor.mobile.`in`.otts.Hoichoi
import cyvodor.mobile.`in`.otts.Hotstar
import cyvodor.mobile.`in`.otts.Itunes
import cyvodor.mobile.`in`.otts.JioCinema
import cyvodor.mobile.`in`.otts.Lionsgate
import cyvodor.mobile.`in`.otts.Magellan
import cyvodor.mobile.`in`.otts.ManoramaMax
import cyvodor.mobile.`in`.otts.Mubi
import cyvodor.mobile.`in`.otts.Mxplayer
import cyvodor.mobile.`in`.otts.NetflixKids
import cyvodor.mobile.`in`.otts.Plex
import cyvodor.mobile.`in`.otts.Prime
import cyvodor.mobile.`in`.otts.Shemaroome
import cyvodor.mobile.`in`.otts.Spull
import cyvodor.mobile.`in`.otts.Sunnxt
import cyvodor.mobile.`in`.otts.Tataplay
import cyvodor.mobile.`in`.otts.TrueStory
import cyvodor.mobile.`in`.otts.Tubi
import cyvodor.mobile.`in`.otts.VIMovies
import cyvodor.mobile.`in`.otts.Voot
import cyvodor.mobile.`in`.otts.Wow
import cyvodor.mobile.`in`.otts.Yupp
import cyvodor.mobile.`in`.otts.sonyliv
import cyvodor.mobile.`in`.otts.zee5
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

class providerAdapter( private val getProvider: (provider: Provider) -> Unit, private val isMovie: Boolean) :RecyclerView.Adapter<providerAdapter.providerViewHolder>() {
    /**
     * Backing list for the rows; getProviderList replaces it as a whole, and an empty list simply
     * shows no tiles.
     */
    private val provider = mutableListOf<Provider>()
    /**
     * One builder is shared by every tap, and its toolbar colour is set again on each click before
     * build() is called.
     */
    private val customIntent = CustomTabsIntent.Builder()
    private val prefHelper = SharedPreferencesHelper()
    private var contentId = ""
    /**
     * Written by each tap just before packott runs, so packott's fallback branches always open the
     * page of the tile tapped last.
     */
    private lateinit var weburl: String
    private lateinit var  param:String
    /**
     * The four tags are loaded in onCreateViewHolder, which RecyclerView runs before it binds any
     * holder, so they are set before onBindViewHolder reads them. If a getter returns null,
     * toString() stores the text "null".
     */
    private lateinit var zee5tag:String
    private lateinit var sony5tag:String
    private lateinit var shemaroo5tag:String
    private  var isLogin:Boolean=false
    private lateinit var epic5tag:String

    /**
     * Replaces the rows and the content id together; notifyDataSetChanged redraws every visible
     * tile.
     */
    fun getProviderList(data: List<Provider>,content: String){
        provider.clear()
        provider.addAll(data)
        contentId=content
        notifyDataSetChanged()
    }
    class providerViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        val provider_img = itemview.findViewById<ImageView>(R.id.provider_img)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): providerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.providers, parent, false)
        // Tags are read again on every holder creation, and because they are adapter fields the
        // latest values apply to all later bindings.
        zee5tag = prefHelper.getZee5().toString()
        sony5tag = prefHelper.getSonyLiv().toString()
        shemaroo5tag = prefHelper.getShemaroo().toString()
        epic5tag = prefHelper.getEpic().toString()
        return providerViewHolder(view)
    }

    override fun getItemCount(): Int = provider.size

    override fun onBindViewHolder(holder: providerViewHolder, position: Int) {
        val providerdata = provider[position]
        // The stored list must not be null because of the !! operator. A value such as "232, 237"
        // becomes ["232", "237"] after trimming, so a provider with id 237 gets the crown.
        val otts = prefHelper.getOTTList()!!.split(",").map { it.trim() }.toMutableList()
        // INVISIBLE rather than GONE keeps the crown's space, so all tiles keep the same layout.
        if(otts.contains(providerdata.id.toString())){
            holder.itemView.findViewById<ImageView>(R.id.ott_crown).visibility=View.VISIBLE
        }else{
            holder.itemView.findViewById<ImageView>(R.id.ott_crown).visibility=View.INVISIBLE
        }
        // Only ids 232, 237, 474 and 476 carry a stored tag; every other provider gets an empty
        // parameter.
        param = when(providerdata.id){
            232->{zee5tag}
            237->{sony5tag}
            474->{shemaroo5tag}
            476->{epic5tag}
            else->{""}
        }
        // Keep this item's query parameter; the field is overwritten by later bindings
        val itemParam = param
        // The ribbon is hidden only for the exact type string "SVOD"; any other value, including
        // other subscription types, shows it.
        if(providerdata.subscription.type=="SVOD"){
            holder.itemView.findViewById<ShimmerRibbonView>(R.id.provider_ribbon).visibility=View.INVISIBLE
        }else{
            holder.itemView.findViewById<ShimmerRibbonView>(R.id.provider_ribbon).visibility=View.VISIBLE

        }
        Glide.with(holder.itemView).load(providerdata.media.tv).fitCenter()
            .into(holder.provider_img)

        // The listener captures providerdata and itemParam from this binding, so a tap uses the
        // values of the tile that was tapped.
        holder.provider_img.setOnClickListener {
            // Comparing with true means a null result counts as unverified, and the user is sent
            // to MainActivity.
            if (prefHelper.getIsVerified()==true){
                customIntent.setToolbarColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.purple_200
                    )
                )
                // The page link is built from url, while the app intent uses url1. For example,
                // url U with tag t=1 gives U?t=1, and an empty tag gives U?.
                weburl=providerdata.url+'?'+itemParam
                // Providers played inside the app skip packott entirely, so their ids never reach
                // its id table.
                if (providerdata.inPlayer){
                    getProvider(providerdata)
                }else{
                    packott(providerdata, providerdata.url1, holder.itemView.context)
                }
            }else{
                val intent=Intent(holder.itemView.context, MainActivity::class.java)
                holder.itemView.context.startActivity(intent)
            }

        }
    }
    /**
     * Maps the provider id to a dedicated intent builder. Some builders need the Context, others
     * only the url.
     */
    private fun packott(id:Provider, url: String, context: Context) {
        try {
            // An empty placeholder that each app branch replaces; the callback branch leaves it
            // empty, which is why startActivity is guarded below.
            var intent = Intent()
            when (id.id) {
                2 -> {
                    intent = Itunes().getIntent(url)
                }
                11 -> {
                    intent = Mubi().getIntent(url)
                }
                // These providers are handled by the caller instead of an external app
                31, 34, 36, 37, 136, 192, 437, 476 -> {
                    getProvider(id)
                }
                73 -> {
                    intent = Tubi().getIntent(url)
                }
                119 -> {
                    intent = Prime().getIntent(url)
                }
                121 -> {
                    intent = Voot().getIntent(url)
                }
                122 -> {
                    intent = Hotstar().getIntent(url)
                }
                175 -> {
                    intent = NetflixKids().getIntent(url)
                }
                100 -> {
                    intent = GuideDoc().getIntent(url, context)
                }
                190->{
                    intent = Curiosity().getIntent(url, context)
                }
                220->{
                    intent = JioCinema().getIntent(url, context)
                }
                255 -> {
                    intent = Yupp().getIntent(url, context)
                }
                218 -> {
                    intent = ErosNow().getIntent(url)
                }
                515->{
                    intent = Mxplayer().getIntent(url, context)
                }
                319 -> {
                    intent = Altbalaji().getIntent(url, context)
                }
                502 -> {
                    intent = Tataplay().getIntent(url, context)
                }
                474 -> {
                    intent = Shemaroome().getIntent(url)
                }
                444 -> {
                    intent = Dekkoo().getIntent(url, context)
                }
                445->{
                    intent = Classix().getIntent(url, context)
                }
                232 -> {
                    intent = zee5().getIntent(url)
                }
                309 -> {
                    intent = Sunnxt().getIntent(url)
                }
                315 -> {
                    intent = Hoichoi().getIntent(url, context)
                }
                538 -> {
                    intent = Plex().getIntent(url, context)
                }
                561 -> {
                    intent = Lionsgate().getIntent(url, context)
                }
                482 -> {
                    intent = ManoramaMax().getIntent(url)
                }
                545 -> {
                    intent = Spull().getIntent(url, context)
                }
                567 -> {
                    intent = TrueStory().getIntent(url, context)
                }
                554 -> {
                    intent = Broadway().getIntent(url, context)
                }
                237 -> {
                    intent = sonyliv().getIntent(url)
                }
                532 -> {
                    intent = Aha().getIntent(url)
                }
                546 -> {
                    intent = Wow().getIntent(url, context)
                }
                534 -> {
                    intent = Argo().getIntent(url, context)
                }
                559 -> {
                    intent = Filmzie().getIntent(url, context)
                }
                471 -> {
                    intent = Filmrise().getIntent(url, context)
                }
                551 -> {
                    intent = Magellan().getIntent(url, context)
                }
                692->{
                    intent= Culpix().getIntent(url)
                }
                614->{
                    intent= VIMovies().getIntent(url, context)
                }
                677->{
                    intent= Eventive().getIntent(url)
                }
                else -> {
                    val intent1 = customIntent.build()
                    openCustomTab(context, intent1, Uri.parse(weburl))
                    return
                }
            }
            // This id list must match the callback branch above. An id that is missing here would
            // start the empty placeholder intent, which would throw and fall into the catch.
            if(id.id!=476&&id.id!=437&&id.id!=31&&id.id!=34&&id.id!=36&&id.id!=37&&id.id!=192&&id.id!=136) {
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            val intent = customIntent.build()
            openCustomTab(context, intent, Uri.parse(weburl))
        }
    }
    /**
     * The tab is pinned to the Chrome package. Without that package the pin is dropped and any
     * browser opens the url.
     */
    fun openCustomTab(context: Context, customTabsIntent: CustomTabsIntent, uri: Uri?) {
        val packageName = "com.android.chrome"
        customTabsIntent.intent.setPackage(packageName)
        // A null uri does nothing at all, while an empty one only shows a toast.
        uri?.let {
            if(uri.toString()=="")
                Toast.makeText(
                    context,
                    "No url is found to open",
                    Toast.LENGTH_LONG
                ).show()
            else
                try {
                    customTabsIntent.launchUrl(context, it)
                } catch (e: ActivityNotFoundException) {
                    // This retry works because the package was set on the shared intent just
                    // above. An exception from this second launch is not caught here.
                    customTabsIntent.intent.setPackage(null)
                    customTabsIntent.launchUrl(context, it)
                }
        }
    }
}
