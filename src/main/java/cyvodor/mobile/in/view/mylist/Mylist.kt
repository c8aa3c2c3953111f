/*
 * Shows the user's saved list as a three-column grid and lets them open or delete entries, with
 * data coming from a fragment-scoped WatchListViewModel. onCreateView inflates the binding, and
 * onViewCreated then creates the view model, requests the list, wires the buttons and bottom
 * navigation, and starts observing. Each myListResponse replaces the adapter contents or switches
 * to an empty-state layout. A delete goes through removeFromMyList, and its deleteResponse shows a
 * toast and fetches the list again, so the grid only changes once that new response arrives.
 */
package cyvodor.mobile.`in`.view.mylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.navigation.NavigationBarView

import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.filters.MyListAdapter
import cyvodor.mobile.`in`.databinding.FragmentMylistBinding
import cyvodor.mobile.`in`.model.mylist.Item
import cyvodor.mobile.`in`.viewmodel.UtilsViewModel
import cyvodor.mobile.`in`.viewmodel.WatchListViewModel

class Mylist : Fragment(R.layout.fragment_mylist) {

    /**
     * Both adapter callbacks route back into this fragment: a tap on an entry goes to clickContent
     * and a delete tap goes to deleteList.
     */
    private val myAdapter = MyListAdapter({ clickContent(it) }, { deleteList(it) })

    private var _binding: FragmentMylistBinding? = null

    /**
     * Assigned in onViewCreated before ObserveViewModel runs, so reading it earlier, for example
     * from an adapter callback, would throw UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: WatchListViewModel


    /**
     * Scoped to the host activity, so a navigationFlag written here is seen by any other fragment
     * of the same activity that reads this view model.
     */
    private val utilsViewModel: UtilsViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the same instance can be returned when the view is
        // recreated, yet getMyList still runs on every onViewCreated and refetches the list.
        viewModel = ViewModelProvider(this)[WatchListViewModel::class.java]
        viewModel.getMyList()
        // Cancelling before playing restarts the animation from its beginning each time the view
        // is created.
        binding.mylistAnimation.cancelAnimation()
        binding.mylistAnimation.playAnimation()
        binding.mylistRefreshList.setOnRefreshListener {
            binding.mylistRefreshList.isRefreshing = false
        }
        binding.mylistBack.setOnClickListener {
            findNavController().navigateUp()
        }
        // This button is only visible in the empty state set by the myListResponse observer.
        binding.mylistBtn.setOnClickListener {
            findNavController().navigate(
                MylistDirections.actionMylistToDashboardFragment()
            )
        }

        binding.mylistRecycle.apply {
            adapter = myAdapter
            // A span count of 3 puts adapter position 7 in row 2, column 1, counting both from
            // zero (7 / 3 = 2, 7 % 3 = 1).
            layoutManager = GridLayoutManager(requireContext(), 3)
        }

        binding.mylistNavigation.setOnItemSelectedListener(onNavigationListener)
        ObserveViewModel()

    }


    /**
     * Returning true makes the tapped item display as selected, and the else branch returns false
     * so unknown ids leave the selection unchanged.
     */
    private val onNavigationListener =
        NavigationBarView.OnItemSelectedListener { item: MenuItem ->
            when (item.itemId) {

                R.id.home_menu -> {
                    findNavController().navigate(
                        MylistDirections.actionMylistToDashboardFragment()
                    )
                    true
                }
                R.id.Music_menu -> {
                    val action = MylistDirections.actionMylistToPodcastsFragment()
                    action.setIsHeader(false)
                    findNavController().navigate(action)
                    true
                }

                R.id.sport_menu -> {
                    findNavController().navigate(
                        MylistDirections.actionMylistToTabSportsFragment()
                    )
                    true
                }
                R.id.livetv_menu -> {
                    findNavController().navigate(
                        MylistDirections.actionMylistToLivetvFragment()
                    )
                    true
                }

                R.id.profile_menu -> {
                    findNavController().navigate(
                        MylistDirections.actionMylistToMoreBottomFragment()
                    )
                    true
                }

                R.id.New_menu -> {
                    // The shared flag is cleared before leaving for the filter screen, and the
                    // Travel branch does the same. Those two branches differ only in their
                    // moreQuery and name arguments.
                    utilsViewModel.navigationFlag.value = false

                    val navigateWithArgs =
                        MylistDirections.actionMylistToFilterByLanguageFragment()
                    navigateWithArgs.setMoreQuery("665ac5b50789512b2ee7e50f")
                    navigateWithArgs.setPage("provider")
                    navigateWithArgs.setName("New & Hot")
                    navigateWithArgs.setHadBack(false)


                    // Navigate using that action
                    NavHostFragment.findNavController(this@Mylist)
                        .navigate(navigateWithArgs)
                    true
                }

                R.id.Travel_menu -> {

                    utilsViewModel.navigationFlag.value = false
                    // Create the action and pass the args using the generated class
                    val navigateWithArgs =
                        MylistDirections.actionMylistToFilterByLanguageFragment()
                    navigateWithArgs.setMoreQuery("66349a99e80fd2841f1c6650")
                    navigateWithArgs.setPage("provider")
                    navigateWithArgs.setName("Travel")
                    navigateWithArgs.setHadBack(false)

                    // Navigate using that action
                    NavHostFragment.findNavController(this@Mylist)
                        .navigate(navigateWithArgs)
                    true
                }

                else -> {

                    false

                }


            }

        }


    /**
     * Both observers are tied to viewLifecycleOwner, so they are removed when the view is
     * destroyed, and a recreated view registers a fresh pair instead of stacking duplicates.
     */
    private fun ObserveViewModel() {

        viewModel.deleteResponse.observe(viewLifecycleOwner, Observer {

            Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
            // A refetch follows every delete result, so the grid reflects the server's list rather
            // than a local removal.
            viewModel.getMyList()


        })

        viewModel.myListResponse.observe(viewLifecycleOwner, Observer {

            // Clearing first makes each response replace the contents: after 5 items, a response
            // with 4 leaves the adapter holding 4, not 9.
            myAdapter.items.clear()

            // A non-empty list shows the grid and hides the text, image and dashboard button, and
            // the else branch does the reverse.
            if (it.data.items.isNotEmpty()) {
                binding.mylistRecycle.visibility = View.VISIBLE
                binding.mylistTxt.visibility = View.GONE
                binding.mylistImg.visibility = View.GONE
                binding.mylistBtn.visibility = View.GONE
                val data = it.data.items
                myAdapter.items.addAll(data)
                // Every visible cell is rebound, because the whole backing list was swapped.
                myAdapter.notifyDataSetChanged()

            } else {
                binding.mylistRecycle.visibility = View.GONE
                binding.mylistTxt.visibility = View.VISIBLE
                binding.mylistImg.visibility = View.VISIBLE
                binding.mylistBtn.visibility = View.VISIBLE
                myAdapter.items.addAll(ArrayList<Item>())
                myAdapter.notifyDataSetChanged()
            }

        })

    }


    private fun deleteList(myList: Item) {

        // The item's ottId and contentId are passed through unchanged, and its Int typeId is
        // converted to a String.
        viewModel.removeFromMyList(
            myList.ottId,
            myList.contentId,
            myList.typeId.toString()
        )
    }

    /**
     * Chooses a destination by typeId. 35 and 96 open DetailsPageFragment2 with the type id as a
     * String, 4 opens DetailsFragment with it as an Int, and any other value navigates nowhere. An
     * exception from navigate, such as the IllegalArgumentException NavController throws when the
     * action is not available from the current destination, is caught and only printed.
     */
    private fun clickContent(myList: Item): Any {
        return try {
            when (myList.typeId) {
                35 ->{
                    val action =
                        MylistDirections.actionMylistToDetailsPageFragment2().apply {
                            setContent(myList.contentId)
                            setTypeId(myList.typeId.toString())
                        }
                    findNavController().navigate(action)

                }
                96 -> {
                    val action =
                        MylistDirections.actionMylistToDetailsPageFragment2().apply {
                            setContent(myList.contentId)
                            setTypeId(myList.typeId.toString())
                        }
                    findNavController().navigate(action)

                }

                4 -> {
                    val action = MylistDirections.actionMylistToDetailsFragment().apply {
                        setContent(myList.contentId)
                        setTypeId(myList.typeId)
                    }
                    findNavController().navigate(action)


                }
                else ->{


                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Non-null accessor over _binding, which throws NullPointerException if used before
     * onCreateView assigns it.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = FragmentMylistBinding.inflate(inflater, container, false)

        return binding.root
    }


    private val scollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {


                super.onScrolled(recyclerView, dx, dy)
                binding.mylistFab.setOnClickListener {
                    scrollToTop(it)
                }
                val layoutManager = binding.mylistRecycle.layoutManager
                val gridLayoutManager = layoutManager as GridLayoutManager
                try {
                    if (gridLayoutManager.findFirstVisibleItemPosition() > 5) {
                        binding.mylistFab.show()

                    } else {
                        binding.mylistFab.hide()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }


            }
        }

    private fun scrollToTop(it: View) {
        binding.mylistRecycle.smoothScrollToPosition(0)
    }
}
