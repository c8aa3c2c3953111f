/*
 * Shows a grid of selectable language cards and reports each selection change to a registered
 * listener. When a row view is created, the saved language list is read from shared preferences
 * and split into trimmed codes. Binding checks a card when its item is flagged selected or its
 * code is in that saved list, and tapping a card flips the check and the item's flag. The listener
 * must be set before rows bind, because both paths call it without a null check.
 */
package cyvodor.mobile.`in`.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.language.Item
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

class LanguageAdapter(private val items: MutableList<Item>):
    RecyclerView.Adapter<LanguageAdapter.languageViewHolder>() {
        var onClick: OnItemClickListener? = null
    private val prefHelper = SharedPreferencesHelper()
     private lateinit var langs:String
    private lateinit var current_langs:List<String>

    fun fetchLanguageList(langs: List<Item>) {
        items.clear()
        items.addAll(langs)
        notifyDataSetChanged()
    }
    fun setOnItemClickLitener(mOnItemClickLitener: OnItemClickListener?) {
        this.onClick = mOnItemClickLitener
    }

    interface OnItemClickListener {
        fun onItemClick(bean: Item)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): languageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.language_grid, parent, false)
        // This is reread on each view creation, so current_langs holds the preferences as of the
        // latest inflation; a saved value of "en, hi" yields the codes en and hi.
        langs ="${prefHelper.getLangList()}"
        current_langs = langs.split(",").map { it.trim() }
         return languageViewHolder(view)
    }

    override fun onBindViewHolder(holder: languageViewHolder, position: Int) {
        try {
            val languageDetails = items[position]
            Glide.with(holder.itemView)
                .load(languageDetails.media.thumbnail)
                .fitCenter()
                .into(holder.lang_img)
            holder.card_view.isChecked = languageDetails.misc.isSelected == true
            // Saved languages are reported to the listener as selected on every bind of their row,
            // so scrolling or a redraw sends the same item again, and the listener must tolerate
            // repeats.
            if (current_langs.contains(languageDetails.misc.code)){
                languageDetails.misc.isSelected=true
                holder.card_view.isChecked=true
                onClick!!.onItemClick(languageDetails)


            }

            holder.card_view.setOnClickListener {
                holder.card_view.isChecked=!holder.card_view.isChecked
                languageDetails.misc.isSelected=holder.card_view.isChecked
                onClick!!.onItemClick(languageDetails)
            }



        } catch (e: Exception) {
            // Any failure while binding, such as an unset listener, ends in this short toast
            // instead of a crash.
            Toast.makeText(holder.itemView.context,"Something went wrong", Toast.LENGTH_SHORT).show()


        }

    }

    override fun getItemCount(): Int {
        return items.size
    }


    class languageViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val lang_img=itemView.findViewById<ImageView>(cyvodor.mobile.app.`in`.R.id.language_img)
        val card_view=itemView.findViewById<MaterialCardView>(cyvodor.mobile.app.`in`.R.id.lang_card)



    }
}
