/*
 * Lists orders, one row per order, showing its id, amount, transaction status and creation time as
 * labelled text. getOrderList swaps the rows in place and refreshes the whole list, and
 * onBindViewHolder reads from that same list.
 */
package cyvodor.mobile.`in`.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.orderlist.Data

class OrderAdapter(
    private val order : MutableList<Data>
) : RecyclerView.Adapter<OrderAdapter.ViewHolder>() {


    @SuppressLint("NotifyDataSetChanged")
    fun getOrderList(list: List<Data>) {
        // Clears the constructor's list itself, so a caller holding that list sees the new
        // contents.
        order.clear()
        order.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * All four views are nullable. If the row layout lacks one of these ids, that label is
         * simply left unset.
         */
        val order_id: TextView? = itemView.findViewById(R.id.order_id)
        val amount: TextView? = itemView.findViewById(R.id.amount)
        val status: TextView? = itemView.findViewById(R.id.status)
        val created_at: TextView? = itemView.findViewById(R.id.created_at)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.order_list, parent, false)
        return ViewHolder(itemView)
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        val orderDetails = order[position]

        // The labels are built with string templates, so a null field would show as the word null,
        // for example Amount: null.
        holder.order_id?.text = "Order Id : ${orderDetails.orderId}"
        holder.amount?.text = "Amount: ${orderDetails.amount}"
        holder.status?.text = "Status: ${orderDetails.transactionStatus}"
        holder.created_at?.text = "Created At: ${orderDetails.createdAt}"
    }

    override fun getItemCount(): Int {
        return order.size
    }

}
