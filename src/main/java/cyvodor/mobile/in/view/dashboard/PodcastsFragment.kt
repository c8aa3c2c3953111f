/*
 * Shows podcast rows in a vertical RecyclerView, loaded through PodcastListViewModel, and sends
 * taps on an item or a row's "more" control to other screens. onViewCreated requests page 1, reads
 * the isHeader argument, sets up the header, the list and the Lottie loading animation, and then
 * subscribes to the view model's LiveData. The loading flag switches visibility between the
 * animation and the list, and each podcasts value passes its rows to the adapter. HeaderArgs, set
 * once from the arguments, controls header visibility and decides whether this fragment's own
 * Directions class or DashboardFragment's supplies the navigation actions.
 */
package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.PodcastListAdapter
import cyvodor.mobile.`in`.model.podcast.Item
import cyvodor.mobile.`in`.model.podcast.Row
import cyvodor.mobile.`in`.model.podcast.podcast
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.viewmodel.PodcastListViewModel

class PodcastsFragment : Fragment(R.layout.fragment_podcasts) {
    /**
     * Stays false unless the arguments carry isHeader=true; while false, the back button and title
     * are hidden and clicks navigate through DashboardFragmentDirections.
     */
    private var HeaderArgs = false
    private var preferencesHelper: SharedPreferencesHelper? = null
    private lateinit var viewModel:PodcastListViewModel
    /**
     * Sent to the view model as a string; nothing in this class changes it from 1.
     */
    private  var pageNo = 1
    /**
     * Built with the fragment, before any view exists, so it starts empty; the first lambda
     * receives a row's "more" click and the second an item click.
     */
    private val podcastAdapter = PodcastListAdapter(
        arrayListOf(), {clickMore(it)},{clickContent(it)}
    )
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(PodcastListViewModel::class.java)
        preferencesHelper = SharedPreferencesHelper()

        // The request is made before the observers are attached at the end of onViewCreated;
        // LiveData gives a new observer its latest value, so an early result still reaches the
        // adapter.
        viewModel.getPodcasts(pageNo.toString())

        // With no arguments, HeaderArgs keeps its default of false.
        arguments?.let {
            HeaderArgs = PodcastsFragmentArgs.fromBundle(it).isHeader

        }
        requireView().findViewById<ImageButton>(R.id.lang_back)?.apply {
            visibility = if(HeaderArgs) View.VISIBLE else View.GONE

            setOnClickListener {
                findNavController().navigateUp()
            }

        }
        requireView().findViewById<TextView>(R.id.lang_title)?.apply {
            visibility = if(HeaderArgs) View.VISIBLE else View.GONE
            text = "Podcasts"
        }
        val podcastrecycle = requireView().findViewById<RecyclerView>(R.id.podcast_recycle)
        podcastrecycle.apply {

            adapter = podcastAdapter
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        }
        // Limits playback to the section from 40% to 80% of the animation before it starts.
        requireView().findViewById<LottieAnimationView>(R.id.podcast_animation).setMinAndMaxProgress(0.4f, 0.8f)
        requireView().findViewById<LottieAnimationView>(R.id.podcast_animation).playAnimation()






        ObserveViewModel()
    }

    private fun clickContent(it: Item) {
        if (HeaderArgs){

            val action = PodcastsFragmentDirections.actionPodcastsFragmentToPodcastDetailsFragment()
            // The id is converted to a string before it is set as the podcastId navigation
            // argument.
            action.podcastId = it.id.toString()
            findNavController().navigate(action)
        }else {
            val action = DashboardFragmentDirections.actionDashboardFragmentToPodcastDetailsFragment()
            action.podcastId = it.id.toString()
            findNavController().navigate(action)
        }
    }

    private fun clickMore(it: Row) {
        if (HeaderArgs) {

            val action = PodcastsFragmentDirections.actionPodcastsFragmentToPodcastsMoreFragment()
            // The query comes from the row's first item, so a row with an empty items list throws
            // here.
            action.moreQuery = it.items[0].misc.moreQuery
            action.title = it.text.title
            findNavController().navigate(action)
        } else {

            val action = DashboardFragmentDirections.actionDashboardFragmentToPodcastsMoreFragment()
            action.moreQuery = it.items[0].misc.moreQuery
            action.title = it.text.title
            findNavController().navigate(action)
        }
    }

    private fun ObserveViewModel(){
        // Each emission gives the adapter the rows held in the page body.
        viewModel.podcasts.observe(viewLifecycleOwner) { it: podcast ->
            podcastAdapter.getPodcastlist(it.page.body.rows)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            // A null value leaves visibility unchanged; true shows the animation and hides the
            // list, and false does the reverse.
            if (it != null){
                if (it == true) {
                    requireView().findViewById<LottieAnimationView>(R.id.podcast_animation).visibility =
                        View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.podcast_recycle).visibility =
                        View.GONE
                }else{
                    requireView().findViewById<LottieAnimationView>(R.id.podcast_animation).visibility =
                        View.GONE
                    requireView().findViewById<RecyclerView>(R.id.podcast_recycle).visibility =
                        View.VISIBLE
                }
            }
        }




    }


}
