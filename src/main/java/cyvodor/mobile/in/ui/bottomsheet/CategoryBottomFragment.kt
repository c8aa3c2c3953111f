package cyvodor.mobile.`in`.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.CategoryListAdapter
import cyvodor.mobile.`in`.viewmodel.BrandHubViewModel

/** The channel categories to pick from; the pick goes to the channel form through the activity's BrandHubViewModel. */
class CategoryBottomFragment : BottomSheetDialogFragment() {
    private val viewModel: BrandHubViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_category_bottom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val categories = CategoryListAdapter { category ->
            viewModel.category.value = category
            dismiss()
        }
        view.findViewById<RecyclerView>(R.id.category_recycle).apply {
            adapter = categories
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        categories.getLinks(resources.getStringArray(R.array.channel_categories).toList())
    }
}
