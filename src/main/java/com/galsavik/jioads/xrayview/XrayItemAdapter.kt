/*
 * Binds a list of PrismAdModel product ads into RecyclerView rows, locating each row's title,
 * price, discount, image and call-to-action views by tag through AdController.ViewTags.
 * onCreateViewHolder picks either a caller-supplied layout or one of two built-in layouts, and
 * onBindViewHolder fills the views. Images are fetched asynchronously by loadImages through
 * MediaCacheDownloader, whose callback decodes them and attaches them to views later. Clicks go
 * either through the call-to-action button and CtaClickAction, or, when isJioPagesSTB is set and
 * the device is in television UI mode, through the whole item view; both paths report the click
 * URL and trackers to mJioAdViewListener. Because the view type equals the position, a holder is
 * only ever rebound to its own position, so the empty-container and null-drawable checks in
 * binding stop images from being fetched again on rebind.
 */
package com.galsavik.jioads.xrayview

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.galsavik.jioads.R
import com.galsavik.jioads.adinterfaces.AdController
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.common.listeners.AdViewEventListener
import com.galsavik.jioads.nativeads.GifViewBuilder
import com.galsavik.jioads.nativeads.NativeImageElement
import com.galsavik.jioads.network.MediaCacheDownloader
import com.galsavik.jioads.util.CtaClickAction
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.Utility
import java.math.BigDecimal
import java.net.URL
import java.util.Locale

/**
 * When isJioPagesSTB is false, width must be non-null for the built-in layout, and both width and
 * height must be non-null whenever a model has an imageUrl. Otherwise a `!!` throws.
 */
internal class XrayItemAdapter(
    private val list: List<PrismAdModel>,
    private val context: Context,
    private val itemContainer: Int?,
    private val jioAdView: JioAdView?,
    private val mJioAdViewListener: AdViewEventListener?,
    private val onRecyclerViewItemListener: OnItemClickListener,
    private val width: Int?,
    private val height: Int?,
    private val isJioPagesSTB: Boolean
) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * Called only from the call-to-action path after CtaClickAction reports a click, with the
     * bound model and its adapter position; the television item click does not reach it.
     */
    fun interface OnItemClickListener {
        fun onItemClick(prismAdModel: PrismAdModel, position: Int)
    }

    private val tag = "XrayItemAdapter"
    private var cachedWidth = width
    private var cachedHeight = height

    /**
     * Each lookup returns null when the inflated layout has no view with that tag, so every use in
     * binding is guarded with `?.` or a null check and missing parts are simply skipped.
     */
    private class XrayItemViewHolder(view: View) : ViewHolder(view) {
        val titleView = view.findViewWithTag<TextView>(AdController.ViewTags.titleTag())
        val priceView = view.findViewWithTag<TextView>(AdController.ViewTags.priceTag())
        val ctaButton = view.findViewWithTag<TextView>(AdController.ViewTags.ctaTag())
        val imageView = view.findViewWithTag<ImageView>(AdController.ViewTags.imageTag())
        val imageContainer = view.findViewWithTag<FrameLayout>(AdController.ViewTags.imageContainerTag())
        val discountView = view.findViewWithTag<TextView>(AdController.ViewTags.discountTag())
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holderMain: ViewHolder, position: Int) {
        val maxLinesValue: Int = 2
        val model = list[position]
        // The cast holds because onCreateViewHolder only ever returns XrayItemViewHolder
        // instances.
        val holder = holderMain as XrayItemViewHolder
        // --- Title ---
        holder.titleView?.let {
            it.maxLines = maxLinesValue
            it.visibility = View.VISIBLE
            it.text = model.title
        }

        // --- Price ---
        holder.priceView?.let { priceView ->
            priceView.visibility = View.VISIBLE
            // --- Discount ---
            val scaledPrice = model.offerPrice.toBigDecimal()
            // toInt truncates, so an offer price below 1, such as 0.5, counts as no offer and
            // takes the else branch, which shows the regular price instead.
            if (scaledPrice.toInt() > 0) {
                // Scale decides between decimals and a grouped whole number: a BigDecimal of
                // 499.99 has scale 2 and prints "Rs. 499.99", while 499.0 has scale 1 and prints
                // "Rs. 499" through the %,d branch.
                if (scaledPrice.scale() > 1)
                    priceView.text = String.format("Rs. %.2f", scaledPrice)
                else
                    priceView.text = String.format("Rs. %,d", scaledPrice.toInt())
                holder.discountView?.let { discountView ->
                    if (model.discount > 0) {
                        discountView.visibility = View.VISIBLE
                        // The struck-through regular price borrows the offer price's scale to
                        // choose its format, so both prices show in the same style.
                        val strikeText =
                            if (scaledPrice.scale() > 1) String.format(
                                "Rs. %.2f",
                                model.price
                            )
                            else String.format(
                                "Rs. %,d",
                                model.price.toInt()
                            )
                        // For a strike text of "Rs. 999" and a discount of 50, this gives "Rs. 999
                        // (50% Off)". The strikethrough then covers the first 7 characters, and
                        // the colour runs from the "(" to the end.
                        val fullText = "$strikeText (${model.discount}% Off)"
                        val discountText = SpannableString(fullText)
                        discountText.setSpan(
                            StrikethroughSpan(),
                            0,
                            strikeText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Resources.getColor with a theme argument exists only from API 23, so
                        // older devices use the one-argument overload with the same colour.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            discountText.setSpan(
                                ForegroundColorSpan(
                                    context.resources.getColor(
                                        R.color.jio_xray_cta_color,
                                        null
                                    )
                                ),
                                discountText.indexOf("("),
                                discountText.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } else {
                            discountText.setSpan(
                                ForegroundColorSpan(
                                    context.resources.getColor(R.color.jio_xray_cta_color)
                                ),
                                discountText.indexOf("("),
                                discountText.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        discountView.text = discountText
                    } else {
                        // Without a positive discount only the offer price is shown; the discount
                        // view is hidden.
                        discountView.visibility = View.GONE
                    }
                }
            } else {
                // Without a positive offer price, the regular price is shown. Its format is chosen
                // by the scale of BigDecimal(model.price) itself, not by the offer price.
                val price = BigDecimal(model.price)
                if (price.scale() > 1) priceView.text = String.format("Rs. %.2f", price)
                else priceView.text = String.format("Rs. %,d", price.toInt())
                // The discount text is cleared so a rebound view shows no stale strike text, but
                // its visibility is left as it is.
                holder.discountView?.text = ""
            }


        }

        // --- Image ---
        if (model.iconimage != null && holder.imageContainer != null) {
            holder.imageContainer.visibility = View.VISIBLE
            val imageUrl = model.iconimage!!
            // The check is made only on the URL's suffix, so an SVG URL with a query string after
            // ".svg" takes the bitmap path instead.
            val isSvg = imageUrl.endsWith(".svg", ignoreCase = true)

            if (isSvg) {
                // Create WebView for SVG
                val webView = WebView(context)
                // A container that already has a child has already been filled on an earlier bind
                // of this position, so no second view is added and nothing is loaded again.
                if (holder.imageContainer.childCount == 0) {
                    holder.imageContainer.addView(webView)
                    webView.loadUrl(model.iconimage)
                }
            } else {
                // Handle non-SVG images
                val imageView = ImageView(context)
                imageView.setBackgroundColor(context.resources.getColor(R.color.exo_white))
                if (holder.imageContainer.childCount == 0) {
                    holder.imageContainer.addView(imageView)

                    val elements = HashMap<String, NativeImageElement>()
                    // The GIF decision comes from the file name in the URL path, so "banner.gif"
                    // yields a GIF element with a 400x500 target and anything else a static
                    // 200x300 target. A string that java.net.URL cannot parse throws
                    // MalformedURLException here.
                    if (!TextUtils.isEmpty(model.iconimage?.trim())) {
                        val path = URL(model.iconimage!!).path
                        val name = Utility.getName(path)!!
                        var isGif = false
                        if (name.lowercase(Locale.getDefault()).contains(".gif")) isGif = true
                        if (isGif) {
                            elements["iconByteArray"] = NativeImageElement(
                                model.iconimage!!,
                                imageView,
                                400,
                                500,
                                true
                            )
                        } else {
                            elements["iconByteArray"] = NativeImageElement(
                                model.iconimage!!,
                                imageView,
                                200,
                                300,
                                false
                            )
                        }
                        // The single "iconByteArray" entry becomes the key the download callback
                        // uses to match the response back to this element.
                        loadImages(elements)
                    }
                }
            }
        } else {
            // Rows without an icon URL, or layouts without an image container, hide the container
            // so it takes no space.
            holder.imageContainer?.visibility = View.GONE
        }

        // --- Call to Action ---
        holder.ctaButton?.let {
            // Set visibility based on ctaText validity
            if (TextUtils.isEmpty(model.ctaText)) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.text = model.ctaText

                if (isJioPagesSTB) {
                    // Only television UI mode makes the whole item clickable and focus-aware. In
                    // any other mode under isJioPagesSTB, item clicks are cleared and the button
                    // itself gets no listener.
                    if (Utility.getCurrentUIModeType(context) == Configuration.UI_MODE_TYPE_TELEVISION) {
                        // Here `this` is the adapter, since a lambda does not rebind it; onAdClick
                        // reads the listener through that reference.
                        holder.itemView.setOnClickListener { view ->
                            onAdClick(model, this, view)
                        }
                        // On a remote-driven UI the item view, not the button, takes focus, so the
                        // button's background follows the item's focus state.
                        holder.itemView.setOnFocusChangeListener { view, hasFocus ->
                            applyFocusBackground(
                                holder,
                                view,
                                hasFocus
                            )
                        }
                    }else{
                        // Clearing the listener removes a click handler left on this view by an
                        // earlier bind.
                        holder.itemView.setOnClickListener(null)
                    }

                } else {
                    // Handle click action
                    it.setOnClickListener { view ->
                        CtaClickAction(
                            context,
                            jioAdView!!,
                            mJioAdViewListener!!,
                            "",
                            model.deeplinkUrl,
                            model.clickUrl,
                            "",
                            "",
                            1,
                            false, object : CtaClickAction.ClickCallback {
                                override fun onClick() {
                                    if (mJioAdViewListener != null && !mJioAdViewListener.isDestroyed()) {
                                        // The deeplink wins whenever it is non-empty; the click
                                        // URL is the fallback.
                                        val url = if (!TextUtils.isEmpty(model.deeplinkUrl))
                                            model.deeplinkUrl else model.clickUrl
                                        mJioAdViewListener.setClickUrl(
                                            url,
                                        )
                                        mJioAdViewListener.setClickTrackers(
                                            model.clickTrackers,
                                        )
                                        mJioAdViewListener.onAdClicked()
                                        // The item listener is told only after the ad listener has
                                        // recorded the URL, the trackers and the click.
                                        onRecyclerViewItemListener.onItemClick(model, position)
                                    }
                                }
                            }, model.ctaData
                        ).perform()
                    }
                }
            }
        }

        // --- Placeholder, then the product image ---
        if (model.imageUrl != null && holder.imageView != null) {
            // A drawable is present once the placeholder is set on the first bind, so later binds
            // of this position skip both the resize and the download.
            if (holder.imageView.drawable == null) {
                if (!isJioPagesSTB) {
                    // Built-in and custom non-TV layouts get the image sized exactly to the
                    // adapter's width and height; the TV layout keeps its own sizing.
                    val layoutParams = FrameLayout.LayoutParams(width!!, height!!)
                    holder.imageView.layoutParams = layoutParams
                }
                // The placeholder stays visible until loadImages' callback replaces it with the
                // downloaded bitmap or GIF.
                holder.imageView.setImageResource(R.drawable.placeholder)

                val elements = HashMap<String, NativeImageElement>()
                if (!TextUtils.isEmpty(model.imageUrl?.trim())) {
                    val path = URL(model.imageUrl!!).path
                    val name = Utility.getName(path)!!
                    var isGif = false
                    if (name.lowercase(Locale.getDefault()).contains(".gif")) isGif = true
                    if (isGif) {
                        elements["iconByteArray"] = NativeImageElement(
                            model.imageUrl!!,
                            holder.imageView,
                            400,
                            500,
                            true
                        )
                    } else {
                        // Static product images are decoded to the adapter's width and height,
                        // or to the static icon target of 200x300 when those are null. GIFs still
                        // use 400x500.
                        elements["iconByteArray"] = NativeImageElement(
                            model.imageUrl!!,
                            holder.imageView,
                            width ?: 200,
                            height ?: 300,
                            false
                        )
                    }
                    loadImages(elements)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // An itemContainer of null or 0 selects the built-in layouts. Any other value is inflated
        // as a layout resource.
        val view: View? = if (itemContainer != null && itemContainer != 0) {
            itemContainer?.let {
                LayoutInflater.from(parent.context).inflate(it, parent, false)
            }
        } else {
            if (isJioPagesSTB) {
                LayoutInflater.from(parent.context).inflate(
                    R.layout.default_xray_item_livetv,
                    parent, false
                )
            } else {
                val tempView = LayoutInflater.from(parent.context).inflate(
                    R.layout.default_xray_item,
                    parent, false
                )
                // Inflating with attachToRoot false leaves layout params to the adapter: the row
                // is as wide as width, as tall as its content, and centred horizontally in a
                // FrameLayout parent.
                val layoutParams = FrameLayout.LayoutParams(
                    width!!,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL

                tempView?.layoutParams = layoutParams
                tempView
            }
        }
        // Every branch returns an inflated view, so `!!` only restates that the value is non-null.
        return XrayItemViewHolder(view!!)
    }

    /**
     * Reports the same URL choice, trackers and click event as the call-to-action callback, but
     * does not go through CtaClickAction and does not call onRecyclerViewItemListener.
     */
    private fun onAdClick(model: PrismAdModel, adapter: XrayItemAdapter, view: View) {
        val url = if (!TextUtils.isEmpty(model.deeplinkUrl)) model.deeplinkUrl else model.clickUrl
        adapter.mJioAdViewListener?.setClickUrl(
            url,
        )
        adapter.mJioAdViewListener?.setClickTrackers(
            model.clickTrackers,
        )
        adapter.mJioAdViewListener?.onAdClicked()
    }

    /**
     * Only the call-to-action button's background changes; the focused item view itself is left
     * untouched.
     */
    private fun applyFocusBackground(holder: XrayItemViewHolder, view: View, hasFocus: Boolean) {
        if (hasFocus)
            holder.ctaButton?.setBackgroundResource(R.drawable.xray_cta_button_focused)
        else
            holder.ctaButton?.setBackgroundResource(R.drawable.xray_cta_button)
    }

    /**
     * Downloads every element's URL in one MediaCacheDownloader request and applies each result to
     * the views held by its element. Binding always passes a single entry, so one request is made
     * per image.
     */
    private fun loadImages(elements: HashMap<String, NativeImageElement>) {
        // The downloader takes a plain key-to-URL map, so elements with a null entry are skipped,
        // and the keys are kept to match responses back later.
        val elementUrls: MutableMap<String, String> = HashMap()
        for (key in elements.keys) {
            val element = elements[key]
            if (element != null) elementUrls[key] = element.url
        }
        val type: JioAds.MediaType = JioAds.MediaType.IMAGE
        val responseCallback: MediaCacheDownloader.ResponseCallback =
            object : MediaCacheDownloader.ResponseCallback {
                override fun onResponses(responses: Map<String, MediaCacheDownloader.CacheResponse>?) {
                    // Results are dropped when there is no listener, when the ad view is
                    // destroyed, or when responses is null. In any of these cases the placeholder
                    // or empty container stays as it is.
                    if (mJioAdViewListener != null) {
                        if (!mJioAdViewListener.isDestroyed()) {
                            if (responses != null) {
                                for (key in elements.keys) {
                                    val element = elements[key]
                                    if (element != null) {
                                        if (responses.containsKey(key)) {
                                            val response = responses[key]
                                            if (response?.data != null) {
                                                // The cached payload is cast to ByteArray, and the
                                                // bytes are also stored on the element.
                                                element.bytes = response.data as ByteArray
                                                val bytes = element.bytes
                                                if (element.isGif) {
                                                    Logger.log("isGif")
                                                    val gifContainer = element.container
                                                    if (gifContainer != null) {
                                                        val gifImageView =
                                                            GifViewBuilder(context).build()
                                                        val layoutParams =
                                                            ViewGroup.LayoutParams(
                                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                                            )
                                                        // Any earlier child is removed so the container
                                                        // holds only the animated GIF view, which is sized
                                                        // to full width and its own height.
                                                        gifContainer.removeAllViews()
                                                        gifContainer.addView(
                                                            gifImageView as View,
                                                            layoutParams
                                                        )
                                                        gifContainer.visibility = View.VISIBLE
                                                        gifImageView.setData(bytes)
                                                        gifImageView.start()
                                                    }
                                                } else {
                                                    // The decode targets the element's width and height,
                                                    // such as 200x300 for a static icon, so the bitmap
                                                    // is sampled down rather than decoded at full size.
                                                    val decodedBitmap: Bitmap? =
                                                        Utility.decodeSampledBitmapFromStream(
                                                            bytes,
                                                            0,
                                                            bytes.size,
                                                            element.width,
                                                            element.height
                                                        )
                                                    val icon: Drawable =
                                                        BitmapDrawable(
                                                            context.resources,
                                                            decodedBitmap
                                                        )
                                                    // FIT_XY stretches the bitmap to fill the view's
                                                    // bounds and ignores its aspect ratio.
                                                    element.imageView!!.adjustViewBounds = true
                                                    element.imageView!!.scaleType = ImageView.ScaleType.FIT_XY
                                                    element.imageView!!.setImageDrawable(icon)

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        // Media type IMAGE tags the request, and responseCallback receives the results keyed as in
        // elementUrls.
        val mediaCacheDownloader = MediaCacheDownloader(
            context,
            elementUrls,
            "",
            "",
            false, type, responseCallback, true, ""
        )
        mediaCacheDownloader.start()
    }

    /**
     * Item ids equal positions, so they identify a slot, not a particular ad.
     */
    override fun getItemId(position: Int): Long = position.toLong()
    /**
     * A distinct view type for every position keeps RecyclerView from reusing a holder across
     * positions, which lets the once-only image loading in onBindViewHolder stay correct.
     */
    override fun getItemViewType(position: Int): Int = position

}
