/*
 * Shows creators as rows with a circular picture and a name, and tapping the picture opens that
 * creator's profile. getPartnerList replaces the held creators and redraws. Binding loads the
 * picture with a fallback image, fills in the name and builds a navigation action that carries the
 * creator's phone value.
 */
package cyvodor.mobile.`in`.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import de.hdodenhof.circleimageview.CircleImageView

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.ListCreators.Data
import cyvodor.mobile.`in`.view.dashboard.ChatMenuFragmentDirections

class ListCreatorAdapter(val creator: MutableList<Data>):RecyclerView.Adapter<ListCreatorAdapter.ViewHolder>() {
    fun getPartnerList(creatorlist:List<Data>){
        creator.clear()
        creator.addAll(creatorlist)
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view=LayoutInflater.from(parent.context).inflate(R.layout.partnerlist,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val creatordata=creator[position]
        try {
            // The globe drawable is shown while loading and also when the load fails, so a missing
            // or bad media address still leaves an image.
            Glide.with(holder.itemView)
                .load(creatordata.media)
                .placeholder(R.drawable.globe)
                .error(R.drawable.globe)
                .fitCenter()
                .into(holder.partner_img)
        }

        catch (e:Exception){
            e.printStackTrace()
        }
        // If reading the name throws, the row reads "No Name" instead.
        holder.itemView.findViewById<TextView>(R.id.brand_name).text=try {
            creatordata.name
        } catch (e:Exception){
            "No Name"
        }

        holder.partner_img.setOnClickListener {
            Log.d("list",creatordata.toString())
          // The navigation controller is looked up from the row, so the row must sit in a host
          // whose current destination is the chat menu, where this action is defined.
          val action=  ChatMenuFragmentDirections.actionChatMenuFragmentToFollowersProfileFragment()
            action.creatorPhone=creatordata.creatorphone
            Navigation.findNavController(holder.itemView).navigate(action)
        }



    }

    override fun getItemCount(): Int {
        return creator.size
    }
    class ViewHolder(itemview: View):RecyclerView.ViewHolder(itemview){
        val partner_img=itemview.findViewById<CircleImageView>(cyvodor.mobile.app.`in`.R.id.partner_img)

    }
}
