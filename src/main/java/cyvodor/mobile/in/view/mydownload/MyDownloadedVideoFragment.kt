/*
 * Shows the user's offline downloads as a list and opens a tapped item in the full-screen player.
 * onViewCreated sets up the list, obtains a view model scoped to this fragment, asks it to fetch
 * the downloads and then observes its LiveData. Each emission is reversed into a local list, given
 * to the adapter, and used to switch between the list and an empty-state image and text. A tap on
 * an item builds an Intent to FullScreenPlayer from that entity's fields. The view binding is
 * valid only between onCreateView and onDestroyView, and everything that touches views runs inside
 * that window.
 */
package cyvodor.mobile.`in`.view.mydownload

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.navigation.NavigationBarView
import dagger.hilt.android.AndroidEntryPoint
import cyvodor.mobile.`in`.databinding.FragmentMyDownloadBinding
import cyvodor.mobile.`in`.offline.data.db.entities.DownloadEntity
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.utils.Logger
import cyvodor.mobile.`in`.view.livetv.FullScreenPlayer
import cyvodor.mobile.`in`.viewmodel.UtilsViewModel

@AndroidEntryPoint
class MyDownloadedVideoFragment : Hilt_MyDownloadedVideoFragment() {
    /**
     * Backing field for the view binding. It is non-null only between onCreateView and
     * onDestroyView, and the binding getter throws if it is read outside that window.
     */
    private var _binding: FragmentMyDownloadBinding? = null
    /**
     * Assigned in onViewCreated before the observer is registered, so onDownloadListChanged never
     * sees it uninitialised.
     */
    private lateinit var listDownloaded: ArrayList<DownloadEntity>
    private val binding get() = _binding!!

    private lateinit var viewModel: MyDownloadedViewModel
    private val utilsViewModel by activityViewModels<UtilsViewModel>()
    /**
     * Created once per fragment instance, so it outlives view recreation. Its two callbacks are
     * bound as method references to the click handlers below.
     */
    private val myDownloadListAdapter = MyDownloadListAdapter(
        ::onContentClick,
        ::onDeleteClicked
    )
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyDownloadBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * Using viewLifecycleOwner stops updates once the view is destroyed, so the handler never
     * reaches binding after it has been nulled.
     */
    private fun ObserveViewModel() {
        viewModel.listDownloadedSong.observe(viewLifecycleOwner) {
            onDownloadListChanged(it)

        }
    }

    /**
     * Rebuilds listDownloaded as the reverse of the emitted list. For example, an emission of [A,
     * B, C] leaves listDownloaded as [C, B, A] before the adapter and visibility are updated.
     */
    private fun onDownloadListChanged(mlistDownloaded: ArrayList<DownloadEntity>) {
        // Clearing first makes each emission replace the contents instead of appending, so
        // repeated emissions never pile up duplicates.
        listDownloaded.clear()
        val list: ArrayList<DownloadEntity> = ArrayList()

        // Copy the received list in reverse order
        for (i in mlistDownloaded.size - 1 downTo 0) {
            list.add(mlistDownloaded[i])
        }
        listDownloaded.addAll(list)
        Logger.logWithTag(
            "DownloadedVideoFragment",
            "ObserveViewModel listDownloaded size:" + listDownloaded.size.toString()
        )
        myDownloadListAdapter.RefreshList()
        // A non-empty list shows the recycler and hides the placeholder. An empty list does the
        // reverse and still passes the adapter an empty list so old rows disappear.
        if (listDownloaded.size > 0) {
            binding.mydownloadsRecycle.visibility = View.VISIBLE
            binding.mydownloadsImg.visibility = View.GONE
            binding.mydownloadsTxt.visibility = View.GONE
            myDownloadListAdapter.getDownloadeVideoList(listDownloaded)

        } else {
            binding.mydownloadsRecycle.visibility = View.GONE
            binding.mydownloadsImg.visibility = View.VISIBLE
            binding.mydownloadsTxt.visibility = View.VISIBLE
            myDownloadListAdapter.getDownloadeVideoList(ArrayList())
        }
    }




    private fun deleteList(entity: DownloadEntity) {
    }


    /**
     * Each extra copies one field of the entity under a fixed string key. isMovie is always true
     * for downloaded content started from here.
     */
    private fun clickContent(downloadEntity: DownloadEntity) {
        Logger.logWithTag("DownloadedVideoFragment", "DownloadedVideoFragment clickContent downloadEntity:" + downloadEntity)
        val playActivity = Intent(requireContext(), FullScreenPlayer::class.java)
        playActivity.putExtra("url", downloadEntity.playableUrl)
        playActivity.putExtra("isMovie", true)
        playActivity.putExtra("licenceURL", downloadEntity.licenceUrl)
        playActivity.putExtra("ottId", downloadEntity.providerId)
        playActivity.putExtra("ottName", downloadEntity.providerName)
        playActivity.putExtra("contentId", downloadEntity.contentId)
        playActivity.putExtra("typeId", downloadEntity.typeId)
        playActivity.putExtra("logo", downloadEntity.providerLogo)
        playActivity.putExtra("token", downloadEntity.token)
        playActivity.putExtra("adsUrl", downloadEntity.adsUrl)
        startActivity(playActivity)
    }

    private fun onContentClick(entity: DownloadEntity) {
        clickContent(entity)
    }

    private fun onDeleteClicked(entity: DownloadEntity) {
        deleteList(entity)
    }







    private val onNavigationListener =
        NavigationBarView.OnItemSelectedListener { item ->
            when (item.itemId) {

                R.id.home_menu -> {
                    val action = MyDownloadedVideoFragmentDirections.actionDownloadedVideoToDashboardFragment()
                    findNavController().navigate(action)
                    return@OnItemSelectedListener true
                }
                R.id.Travel_menu -> {
                    utilsViewModel.backStatus.value = false
                    val action = MyDownloadedVideoFragmentDirections.actionDownloadedVideoToFilterByLanguageFragment()
                    action.setMoreQuery("66349a99e80fd2841f1c6650")
                    action.setPage("provider")
                    action.setName("Travel")
                    action.setHadBack(false)
                    findNavController().navigate(action)
                    return@OnItemSelectedListener true
                }
                R.id.Music_menu -> {
                    val action = MyDownloadedVideoFragmentDirections.actionDownloadedVideoToPodcastsFragment()
                    action.setIsHeader(false)
                    findNavController().navigate(action)
                    return@OnItemSelectedListener true
                }
                R.id.livetv_menu -> {
                    val action = MyDownloadedVideoFragmentDirections.actionDownloadedVideoToLivetvFragment()
                    findNavController().navigate(action)
                    return@OnItemSelectedListener true
                }
                R.id.New_menu -> {
                    utilsViewModel.backStatus.value = false
                    val action = MyDownloadedVideoFragmentDirections.actionDownloadedVideoToFilterByLanguageFragment()
                    action.setMoreQuery("665ac5b50789512b2ee7e50f")
                    action.setPage("provider")
                    action.setName("New & Hot")
                    action.setHadBack(false)
                    findNavController().navigate(action)
                    return@OnItemSelectedListener true
                }
                R.id.profile_menu -> {
                    val action =
                        MyDownloadedVideoFragmentDirections.actionDownloadedVideoToMoreBottomFragment()
                    findNavController().navigate(action)
                    return@OnItemSelectedListener true
                }
                R.id.sport_menu -> {
                    val action = MyDownloadedVideoFragmentDirections.actionDownloadedVideoToTabSportsFragment()
                    findNavController().navigate(action)
                    return@OnItemSelectedListener true
                }

            }

            false
        }
    /**
     * Stops the pull-to-refresh spinner as soon as the gesture fires. The list itself is updated
     * only through the LiveData observer.
     */
    private fun onRefreshTriggered() {
        binding.mydownloadsRefreshList.isRefreshing = false

    }

    /**
     * Pops this destination off the navigation back stack.
     */
    private fun onBackClicked(it: View?) {
        findNavController().navigateUp()
    }

    /**
     * The order matters here. listDownloaded is created before ObserveViewModel, because LiveData
     * that already holds a value delivers it during observe. The adapter is attached before any
     * data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
         listDownloaded = arrayListOf()
        Logger.logWithTag("DownloadedVideoFragment", "onViewCreated listDownloaded size:"+ listDownloaded.size.toString())
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives view
        // recreation. A fetch is still requested on every onViewCreated.
        viewModel = ViewModelProvider(this)[MyDownloadedViewModel::class.java]
        viewModel.fetchListDownloadedSong()
        // Cancelling before playing restarts the animation from its beginning each time the view
        // is created.
        binding.mydownloadsAnimation.cancelAnimation()
        binding.mydownloadsAnimation.playAnimation()
        binding.mydownloadsRefreshList.setOnRefreshListener { onRefreshTriggered() }
        binding.downBack.setOnClickListener { onBackClicked(it) }

        // The adapter instance is reused across view recreations, while a new LinearLayoutManager
        // is made for each new RecyclerView.
        binding.mydownloadsRecycle.apply {
            adapter = myDownloadListAdapter
            layoutManager = LinearLayoutManager(context)
        }
        ObserveViewModel()


    }

    /**
     * Nulling the binding drops references to the destroyed view hierarchy. Any later access
     * through binding will throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
