package cyvodor.mobile.`in`.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.CreatorListAdapter
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.viewmodel.BrandHubViewModel
import cyvodor.mobile.`in`.viewmodel.ProfileViewModel

/**
 * Brings members into a group: those of another of the admin's groups (tap it), or the
 * operator's customers (the PlayBox card).
 */
class ImportBottomFragment : BottomSheetDialogFragment() {
    private lateinit var groupIdArgs: String
    private lateinit var viewModel: ProfileViewModel
    private lateinit var grpViewModel: BrandHubViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_import_bottom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        groupIdArgs = ImportBottomFragmentArgs.fromBundle(requireArguments()).groupId
        viewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        grpViewModel = ViewModelProvider(this)[BrandHubViewModel::class.java]

        val groups = CreatorListAdapter(arrayListOf()) { from -> viewModel.importChannelMember(from.id, groupIdArgs) }
        view.findViewById<RecyclerView>(R.id.grp_recycle).apply {
            adapter = groups
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        view.findViewById<MaterialCardView>(R.id.playbox_card).setOnClickListener {
            viewModel.importPlayBox(groupIdArgs)
        }
        grpViewModel.getListGrps(SharedPreferencesHelper().getPhone().toString(), "")
        grpViewModel.brands.observe(viewLifecycleOwner) { res ->
            groups.getGrpList(res.data.filter { it.id != groupIdArgs })
        }
        viewModel.sharechl.observe(viewLifecycleOwner) { res ->
            Toast.makeText(context, res.message, Toast.LENGTH_SHORT).show()
            if (res.statusCode == 200) {
                dismiss()
            }
        }
    }
}
