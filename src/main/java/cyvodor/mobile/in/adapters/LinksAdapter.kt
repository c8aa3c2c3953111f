/*
 * Lists link strings as tappable text and opens a tapped link in a Custom Tab. Binding shows the
 * raw string and attaches a click handler. That handler builds a tab with a themed toolbar and
 * hands it, with the parsed link, to openCustomTab, which tries a pinned browser package first and
 * then whichever browser the system picks.
 */
package cyvodor.mobile.`in`.adapters

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cyvodor.mobile.`in`.R

class LinksAdapter(private val links: MutableList<String>):RecyclerView.Adapter<LinksAdapter.ViewHolder>() {

    /**
     * Replaces every held link at once and redraws all rows.
     */
    fun getLinks(list:List<String>){
        links.clear()
        links.addAll(list)
        notifyDataSetChanged()

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view=LayoutInflater.from(parent.context).inflate(R.layout.link_list_new,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val linkDetails=links[position]
        holder.links.text=linkDetails
        holder.links.setOnClickListener {
            // The toolbar colour is resolved from the row's context when the link is tapped, not
            // when the row is bound.
            val customIntent = CustomTabsIntent.Builder()
            customIntent.setToolbarColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.purple_200
                )
            )

            val url = linkDetails
            Log.d("zee5url", url)
            val context = holder.itemView.context
            val intent = customIntent.build()
            openCustomTab(context, intent, Uri.parse(url))


        }



    }

    /**
     * A null uri does nothing, and an empty one shows a toast instead of launching. The package
     * set here stays on the intent for the first launch attempt.
     */
    fun openCustomTab(context: Context, customTabsIntent: CustomTabsIntent, uri: Uri?) {
        val packageName = "com.android.chrome"
        customTabsIntent.intent.setPackage(packageName)

        uri?.let { uri_link ->
            try {
                // Only an exactly empty string is caught here. A string of spaces passes this
                // check and is trimmed to empty just before launch.
                if (uri_link.toString() == "") {
                    Toast.makeText(context, "No url is found to open", Toast.LENGTH_LONG).show()
                } else {
                    // The string is trimmed again because parsing keeps surrounding spaces. If the
                    // pinned browser cannot launch, any browser is tried; a failure there is only logged.
                    customTabsIntent.launchUrl(context, Uri.parse(uri_link.toString().trim()))
                }
            } catch (e: Exception) {
                Log.d("sub", e.toString())
                try {
                    customTabsIntent.intent.setPackage(null)
                    customTabsIntent.launchUrl(context, Uri.parse(uri_link.toString().trim()))
                } catch (e2: Exception) {
                    Log.d("sub", e2.toString())
                }

            }
        }
    }

    override fun getItemCount(): Int {
        return links.size
    }

    class ViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView){
        val links: TextView = itemView.findViewById(R.id.linktxt)
    }
}
