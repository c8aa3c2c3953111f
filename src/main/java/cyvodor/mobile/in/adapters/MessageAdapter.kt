/*
 * Lists chat messages from the Tencent IM SDK and shows only each message's text, in one text view
 * per row. getoldMgsList replaces the whole list in place and redraws every row.
 */
package cyvodor.mobile.`in`.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tencent.imsdk.v2.V2TIMMessage

import cyvodor.mobile.`in`.R

class MessageAdapter(
    val msg : MutableList<V2TIMMessage>
) : RecyclerView.Adapter<MessageAdapter.actorViewHolder>() {



    @SuppressLint("NotifyDataSetChanged")
    fun getoldMgsList(artist: List<V2TIMMessage>) {
        // Clears the constructor's own list, so a caller sharing that list sees the same contents.
        msg.clear()
        msg.addAll(artist!!)
        notifyDataSetChanged()
    }






    class actorViewHolder(itemview: View) : RecyclerView.ViewHolder(itemview)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): actorViewHolder {

        val view =LayoutInflater.from(parent.context).inflate(R.layout.broadcast,parent,false)
        return actorViewHolder(view)
    }

    override fun onBindViewHolder(holder: actorViewHolder, position: Int) {

        try {
            val mgsdetails = msg[position]
            // A message with no text element or with empty text shows an empty string, so a
            // recycled row never keeps an earlier message's text. Any error is printed and the row
            // is left as it is.
            holder.itemView.findViewById<TextView>(R.id.usrmgs).text =
                if (mgsdetails.textElem?.text.isNullOrEmpty()) "" else mgsdetails.textElem?.text
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return msg.size
    }


}
