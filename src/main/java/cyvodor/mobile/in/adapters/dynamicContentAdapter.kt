/*
 * Shows a list of Item records in a RecyclerView, where a style fixed at construction decides
 * which of eight sections inside the row layout is visible and which fields fill it. A caller
 * hands the data to getContents, which copies it into contents and asks for a full rebind.
 * onCreateViewHolder then inflates one of two layouts, and onBindViewHolder hides seven sections,
 * shows one, loads the thumbnail with Glide and sets any text. The contents list is the only
 * mutable state, read by getItemCount, by binding and by each row's click handler, which passes
 * the tapped Item and the active style id to BottomSheetListener.
 */
package cyvodor.mobile.`in`.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.Item

/**
 * Renders Item rows in one of several sections. A non-null styleId picks both the layout and the
 * section; styld is read only when styleId is null.
 */
class dynamicContentAdapter(private val styld: Int,private val styleId: Int?, private val BottomSheetListener: (Item, Int)-> Unit) : RecyclerView.Adapter<dynamicContentAdapter.ViewHolder>() {

    /**
     * Owned by the adapter and changed only through getContents. addAll copies the element
     * references into this list, so later edits to the caller's list do not show up here until
     * getContents runs again.
     */
    private var contents = mutableListOf<Item>()

    /**
     * Replaces the whole list rather than appending. notifyDataSetChanged rebinds every row, so
     * positions from the old list are not carried over.
     */
    fun getContents(content: List<Item>){
        // Clearing first is what makes this a replace: without it the new items would be appended
        // after the old ones. Passing an empty list leaves the adapter with zero rows.
        this.contents.clear()
        this.contents.addAll(content)
        // Needed because the list was changed in place; RecyclerView has no other way to learn
        // that every row and the item count are stale.
        notifyDataSetChanged()
    }

    /**
     * viewType is ignored and getItemViewType is not overridden, so every row has the same view
     * type. The layout depends only on styleId, which is fixed for the adapter's life, so any
     * recycled holder already has the right layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): dynamicContentAdapter.ViewHolder {
        // Inflating from the parent's context keeps the parent's theme; attachToRoot is false
        // because RecyclerView adds the row itself.
        val inflater = LayoutInflater.from(parent.context)
        // This view is returned only when styleId is null; otherwise the when below inflates its
        // own.
        val view = inflater.inflate(R.layout.dynamic_layout,parent,false)
        // For example, styleId 201 gives dynamic_layout2, styleId 115 or 6 gives dynamic_layout,
        // and a null styleId returns the view inflated above.
        return ViewHolder(if (styleId!=null) {
            when(styleId) {
                // Only 201 gets dynamic_layout2. Binding touches all eight section ids in every
                // branch, so both layouts must define each of them, or the lookup fails.
                201->inflater.inflate(R.layout.dynamic_layout2,parent,false)
                else->inflater.inflate(R.layout.dynamic_layout,parent,false)
            }
        } else view)
    }

    /**
     * Every bind looks up each section id again on itemView, because the holder caches nothing,
     * and fills the section from contents[position]. The bound position is captured by the click
     * lambda, and each bind replaces the row's previous listener, so a recycled row never keeps
     * its old item's handler.
     */
    override fun onBindViewHolder(holder: dynamicContentAdapter.ViewHolder, position: Int) {
        // The listener reads contents[position] when tapped, not at bind time, so it sees the list
        // as it is at the moment of the click.
        holder.itemView.setOnClickListener{
            // The listener receives the active style id, falling back to styld
            val position1: Int = if(styleId!=null) styleId else styld
            // Example: styleId null with styld 10 calls the listener with (item, 10); styleId 117
            // calls it with (item, 117) and styld is ignored.
            BottomSheetListener.invoke(contents[position], position1)
        }
        // Each branch sets all eight sections explicitly, so exactly one is visible whatever the
        // layout's default visibility is.
        if(this.styleId!=null) {
            // Matched against the fixed values 115, 116, 117, 118 and 201; any other non-null
            // value, such as 119, takes the else branch.
            when(styleId){
                // Shows the styleId_115 section, with the thumbnail in contentImage2 and a
                // numbered drawable in trend_img.
                115->{
                    // All eight writes happen in the same bind, so their order does not matter;
                    // only the final state is drawn.
                    holder.itemView.findViewById<View>(R.id.style_6).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.partner_img).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.styleId_116).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.sports_card).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.styleId_115).visibility = View.VISIBLE
                    holder.itemView.findViewById<View>(R.id.style_118).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.lang_card).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.styleId_201).visibility = View.GONE



                    // fitCenter scales the image to fit inside the view while keeping its aspect
                    // ratio. Loading into an ImageView with Glide replaces any request still
                    // running for that view, so a recycled row does not later show its previous
                    // item's image.
                    Glide.with(holder.itemView).load(contents[position].media.thumbnail).fitCenter().into(holder.itemView.findViewById<ImageView>(R.id.contentImage2))
                    // Numbering 1 to 10 maps to its own drawable. Any other value, including 0,
                    // negatives or 11 and up, shows the "one" drawable.
                    Glide.with(holder.itemView).load(
                        when(contents[position].misc.numbering) {
                            1->R.drawable.one
                            2->R.drawable.two
                            3->R.drawable.three
                            4->R.drawable.four
                            5->R.drawable.five
                            6->R.drawable.six
                            7->R.drawable.seven
                            8->R.drawable.eight
                            9->R.drawable.nine
                            10->R.drawable.ten
                            else -> {R.drawable.one}
                        }
                    ).into(holder.itemView.findViewById<ImageView>(R.id.trend_img))

                }
                // Shows the styleId_116 section, binding the thumbnail into news_img and two text
                // fields.
                116->{
                    holder.itemView.findViewById<View>(R.id.style_6).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.partner_img).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.styleId_116).visibility = View.VISIBLE
                    holder.itemView.findViewById<View>(R.id.sports_card).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.styleId_115).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.style_118).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.lang_card).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.styleId_201).visibility = View.GONE

                    // Style 116 shows title and subtitle1. Style 115 above shows no text, only the
                    // thumbnail and rank badge.
                    Glide.with(holder.itemView).load(contents[position].media.thumbnail).fitCenter().into(holder.itemView.findViewById<ImageView>(R.id.news_img))
                    // title and subtitle1 are read from the Item's text object at bind time; a
                    // later change to that object shows only after the row is rebound.
                    holder.itemView.findViewById<TextView>(R.id.newsTitle).text = contents[position].text.title
                    holder.itemView.findViewById<TextView>(R.id.newsSubtitle1).text = contents[position].text.subtitle1
                }
                // Same three fields as 116 (thumbnail, title, subtitle1), but shown in the
                // sports_card section through sports_cover, sports_title and sports_subtitle.
                117->{
                    holder.itemView.findViewById<View>(R.id.style_6).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.partner_img).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.styleId_116).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.sports_card).visibility = View.VISIBLE
                    holder.itemView.findViewById<View>(R.id.styleId_115).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.style_118).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.lang_card).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.styleId_201).visibility = View.GONE

                    Glide.with(holder.itemView).load(contents[position].media.thumbnail).fitCenter().into(holder.itemView.findViewById<ImageView>(R.id.sports_cover))
                    holder.itemView.findViewById<TextView>(R.id.sports_title).text = contents[position].text.title
                    holder.itemView.findViewById<TextView>(R.id.sports_subtitle).text = contents[position].text.subtitle1
                }
                // Again thumbnail, title and subtitle1, this time into the style_118 section's
                // csr_img, csr_title and csr_sub.
                118->{
                    holder.itemView.findViewById<View>(R.id.style_6).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.partner_img).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.styleId_116).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.sports_card).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.styleId_115).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.style_118).visibility = View.VISIBLE
                    holder.itemView.findViewById<View>(R.id.lang_card).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.styleId_201).visibility = View.GONE

                    Glide.with(holder.itemView).load(contents[position].media.thumbnail).fitCenter().into(holder.itemView.findViewById<ImageView>(R.id.csr_img))
                    holder.itemView.findViewById<TextView>(R.id.csr_title).text = contents[position].text.title
                    holder.itemView.findViewById<TextView>(R.id.csr_sub).text = contents[position].text.subtitle1
                }
                // The only style paired with dynamic_layout2 in onCreateViewHolder; this branch
                // still hides the other seven sections, which that layout must also contain.
                201->{
                    holder.itemView.findViewById<View>(R.id.style_6).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.partner_img).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.styleId_116).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.sports_card).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.styleId_115).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.style_118).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.lang_card).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.styleId_201).visibility = View.VISIBLE

                    // Style 201 binds only the thumbnail; no title or subtitle is set.
                    Glide.with(holder.itemView).load(contents[position].media.thumbnail).fitCenter().into(holder.itemView.findViewById<ImageView>(R.id.styleID_201_img))
                }
                else->{
                    // Any unlisted styleId renders exactly like styld 6: the style_6 section with
                    // image and title.
                    holder.itemView.findViewById<View>(R.id.partner_img).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.style_6).visibility = View.VISIBLE
                    holder.itemView.findViewById<View>(R.id.styleId_116).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.sports_card).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.styleId_115).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.style_118).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.lang_card).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.styleId_201).visibility = View.GONE

                    // Title only: no subtitle is set in the style_6 section, unlike 116, 117 and
                    // 118.
                    Glide.with(holder.itemView).load(contents[position].media.thumbnail).fitCenter().into(holder.itemView.findViewById<ImageView>(R.id.contentImage))
                    holder.itemView.findViewById<TextView>(R.id.contentTitle).text = contents[position].text.title
                }
            }
        } else {
            // Reached only when styleId is null. Here 10 is the language card, 15 is the partner
            // image, and 6 or any other value uses style_6.
            when (styld){
                // lang_card is made visible; here style_6 is hidden after the other sections, an
                // order with no effect on the result.
                10-> {
                    holder.itemView.findViewById<View>(R.id.partner_img).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.styleId_116).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.sports_card).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.styleId_115).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.style_118).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.style_6).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.lang_card).visibility = View.VISIBLE
                    holder.itemView.findViewById<View>(R.id.styleId_201).visibility = View.GONE

                    // The language card binds only its image; no text is set.
                    Glide.with(holder.itemView).load(contents[position].media.thumbnail).fitCenter().into(holder.itemView.findViewById<ImageView>(R.id.language_img))
                }
                15-> {
                    holder.itemView.findViewById<View>(R.id.style_6).visibility = View.GONE
                    // partner_img is both the visible section and the image target, so hiding it
                    // also hides the thumbnail.
                    holder.itemView.findViewById<View>(R.id.partner_img).visibility = View.VISIBLE
                    holder.itemView.findViewById<View>(R.id.styleId_116).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.sports_card).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.styleId_115).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.style_118).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.lang_card).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.styleId_201).visibility = View.GONE


                    // findViewById<ImageView> casts the section view itself, so partner_img must
                    // be an ImageView in the layout or this cast throws.
                    Glide.with(holder.itemView).load(contents[position].media.thumbnail).fitCenter().into(holder.itemView.findViewById<ImageView>(R.id.partner_img))
                }
                // Same as the else branch below; both show style_6 with image and title.
                6->{
                    holder.itemView.findViewById<View>(R.id.partner_img).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.style_6).visibility = View.VISIBLE
                    holder.itemView.findViewById<View>(R.id.styleId_116).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.sports_card).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.styleId_115).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.style_118).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.lang_card).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.styleId_201).visibility = View.GONE

                    // The same binding is repeated in the else branch, so changing style 6 means
                    // editing both.
                    Glide.with(holder.itemView).load(contents[position].media.thumbnail).fitCenter().into(holder.itemView.findViewById<ImageView>(R.id.contentImage))
                    holder.itemView.findViewById<TextView>(R.id.contentTitle).text = contents[position].text.title
                }
                else->{
                    // Example: styld 0 or 20 lands here and renders exactly as styld 6 does.
                    holder.itemView.findViewById<View>(R.id.partner_img).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.style_6).visibility = View.VISIBLE
                    holder.itemView.findViewById<View>(R.id.styleId_116).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.sports_card).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.styleId_115).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.style_118).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.lang_card).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.styleId_201).visibility = View.GONE

                    Glide.with(holder.itemView).load(contents[position].media.thumbnail).fitCenter().into(holder.itemView.findViewById<ImageView>(R.id.contentImage))
                    holder.itemView.findViewById<TextView>(R.id.contentTitle).text = contents[position].text.title
                }
            }
        }

    }

    /**
     * Reads contents.size, so the count is 0 until getContents is first called, and again after it
     * is called with an empty list.
     */
    override fun getItemCount(): Int {
        return contents.size
    }

    /**
     * Holds no view references. Every bind looks views up by id on itemView.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
