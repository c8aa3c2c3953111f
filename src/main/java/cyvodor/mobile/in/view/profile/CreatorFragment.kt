package cyvodor.mobile.`in`.view.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.CreatorListAdapter
import cyvodor.mobile.`in`.model.BrandHubList.Result
import cyvodor.mobile.`in`.viewmodel.BrandHubViewModel

/**
 * A creator's channels, as the signed-in user sees them (member or not); a tap hands the channel
 * to grpListener.
 */
class CreatorFragment(private val phone: String, private val grpListener: (Result) -> Unit) :
    Fragment(R.layout.fragment_creator) {

    private lateinit var viewModel: BrandHubViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val grpadapter = CreatorListAdapter(arrayListOf(), grpListener)
        view.findViewById<RecyclerView>(R.id.grp_recycle).apply {
            adapter = grpadapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        viewModel = ViewModelProvider(this)[BrandHubViewModel::class.java]
        viewModel.getFollowsGrps(phone)
        viewModel.brands.observe(viewLifecycleOwner) {
            grpadapter.getGrpList(it.data)
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            view.findViewById<LottieAnimationView>(R.id.creator_animation).visibility =
                if (it) View.VISIBLE else View.GONE
        }
    }
}
