package cyvodor.mobile.`in`.view.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.HelpAdapter
import cyvodor.mobile.`in`.adapters.LinksAdapter

/** An OTT of a current pack: its texts, help pictures and links, and its voucher code once claimed. */
class OTTBottomFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ott_bottom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        view.findViewById<TextView>(R.id.ott_title).text = args.getString("title")
        view.findViewById<TextView>(R.id.ott_subtitle).text = args.getString("subtitle")
        view.findViewById<TextView>(R.id.ott_desc).text = args.getString("desc")
        val code = args.getString("code", "")
        if (args.getBoolean("isConsumed") && code.isNotEmpty()) {
            view.findViewById<TextView>(R.id.ott_code).apply {
                text = code
                visibility = View.VISIBLE
            }
        }
        // The pack's card joins the lists with ", ".
        val help = HelpAdapter()
        view.findViewById<ViewPager>(R.id.help_pager).adapter = help
        help.addImageslider(args.getString("images", "").split(", ").filter { it.isNotEmpty() })
        val links = LinksAdapter(mutableListOf())
        view.findViewById<RecyclerView>(R.id.links_recycle).apply {
            adapter = links
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        links.getLinks(args.getString("links", "").split(", ").filter { it.isNotEmpty() })
    }
}
