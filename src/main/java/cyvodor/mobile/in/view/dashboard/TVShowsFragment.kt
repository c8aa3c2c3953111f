/*
 * Builds the TV-show tab from three view models: TVShowListViewModel supplies the content rows,
 * BannerViewModel supplies the banner images and MoviesListViewModel supplies the OTT partners.
 * onViewCreated creates the view models, wires pull-to-refresh and calls setupView. setupView
 * starts the first requests, attaches the empty adapters and then calls ObserveViewModel. Each
 * observer fills an adapter or toggles visibility when its data arrives. Each TV-show emission
 * also triggers the partner request, so the partner row reloads after the shows load.
 */
package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.smarteist.autoimageslider.SliderView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.LanguageListAdapter
import cyvodor.mobile.`in`.adapters.movies.ContentAdapter
import cyvodor.mobile.`in`.adapters.movies.ImageSliderVPAdapter
import cyvodor.mobile.`in`.adapters.movies.OTTPartnerAdapter
import cyvodor.mobile.`in`.model.Item
import cyvodor.mobile.`in`.model.Rows
import cyvodor.mobile.`in`.utils.CheckPackage
import cyvodor.mobile.`in`.utils.extensions.autoScroll
import cyvodor.mobile.`in`.viewmodel.BannerViewModel
import cyvodor.mobile.`in`.viewmodel.MoviesListViewModel
import cyvodor.mobile.`in`.viewmodel.TVShowListViewModel
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * Shows the TV-show tab: a banner pager, a language filter row, an OTT partner row and a vertical
 * list of content rows. The host activity is read when asked, not held, so the system can recreate
 * the fragment.
 */
class TVShowsFragment() :
        Fragment(R.layout.fragment_t_v_shows) {
    /**
     * requireActivity throws if the fragment is not attached, and the cast fails if the host is
     * not an AppCompatActivity.
     */
    val hostActivity: AppCompatActivity get() = requireActivity() as AppCompatActivity
    private lateinit var viewModel: TVShowListViewModel
    private lateinit var bannerViewModel: BannerViewModel
    private lateinit var providerViewModel: MoviesListViewModel
    /**
     * A single list is reused across emissions and is cleared before each refill, so rows never
     * pile up over refreshes.
     */
    private val listTvshows: MutableList<Rows> = ArrayList()
    private val appDetails = CheckPackage()

    /**
     * The adapters start empty and are filled in place by the observers, so each RecyclerView can
     * keep the same adapter instance.
     */
    private var imageSliderVPAdapter: ImageSliderVPAdapter = ImageSliderVPAdapter(arrayListOf())
    private var languageAdapter: LanguageListAdapter = LanguageListAdapter(arrayListOf(), AppCompatActivity())
    private var partnerAdapter: OTTPartnerAdapter = OTTPartnerAdapter(arrayListOf())
    /**
     * Tapping an item in any content row goes through showBottomSheet.
     */
    private var moviesAdapter: ContentAdapter =
            ContentAdapter(arrayListOf()) { item ->
                showBottomSheet(item)
            }
    /**
     * The view models must be assigned before setupView runs, because setupView calls them at
     * once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(TVShowListViewModel::class.java);
        bannerViewModel = ViewModelProvider(this).get(BannerViewModel::class.java);
        providerViewModel = ViewModelProvider(this).get(MoviesListViewModel::class.java);

        // A refresh repeats the same two requests and hides the main layout behind the loading
        // animation. It stops the spinner at once, and the loading observer shows the layout
        // again.
        requireView().findViewById<SwipeRefreshLayout>(R.id.tv_refresh)
                .setOnRefreshListener {
                    viewModel.getTVShows(appDetails.checkIdentifier(requireContext()),appDetails.checkCountryCode(requireContext()))
                    bannerViewModel.getBanners("96")
                    requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.tv_main_layout).visibility = View.GONE
                    requireView().findViewById<LottieAnimationView>(R.id.tv_loading_animation).visibility = View.VISIBLE
                    requireView().findViewById<SwipeRefreshLayout>(R.id.tv_refresh).isRefreshing= false
                }
        setupView()
    }
    /**
     * The requests go out before the observers are attached in ObserveViewModel.
     */
    fun setupView(){
        //Loading Animation
        requireView().findViewById<LottieAnimationView>(R.id.tv_loading_animation).setMinAndMaxProgress(0.4f, 0.8f)
        requireView().findViewById<LottieAnimationView>(R.id.tv_loading_animation).playAnimation()
        viewModel.getTVShows(appDetails.checkIdentifier(requireContext()),appDetails.checkCountryCode(requireContext()))
        bannerViewModel.getBanners("96")
        requireView().findViewById<RecyclerView>(R.id.tv_filter_recycle).apply {
            adapter = languageAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        requireView().findViewById<RecyclerView>(R.id.tv_partnets_scroll).apply {
            adapter = partnerAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        requireView().findViewById<RecyclerView>(R.id.tv_recycle).apply {
            adapter = moviesAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        ObserveViewModel()
    }
    /**
     * This runs on every non-empty banner emission, so the adapter, auto-scroll and indicator are
     * attached again each time.
     */
    private fun setViewPager() {
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = imageSliderVPAdapter
        requireView().findViewById<ViewPager>(R.id.viewPager).autoScroll(3000)
        requireView().findViewById<ScrollingPagerIndicator>(R.id.indicator).attachToPager(requireView().findViewById<ViewPager>(R.id.viewPager))
    }
    /**
     * The action starts from the dashboard destination, so the navigation controller must be on
     * that destination. The typeid is passed as a string.
     */
    private fun showBottomSheet(rows: Item) {
        val action = DashboardFragmentDirections.actionDashboardFragmentToDetailsPageFragment()
        action.content = rows.id
        action.typeId = rows.typeid.toString()
        findNavController().navigate(action)
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops receiving updates when the view
     * is destroyed.
     */
    private fun ObserveViewModel(){
        viewModel.tvshows.observe(viewLifecycleOwner, { models ->
            models?.let {

                // LANGUAGES
                if (models.page.body.rows.size > 0) {
                    // Row 0 holds the language filter items, and its title labels the filter row
                    // below.
                    languageAdapter.getLanguageList(models.page.body.rows[0].items)
                }

                // TV SHOW LIST
                listTvshows.clear()
                // Only rows from index 3 onward become content rows, and rows 1 and 2 are skipped.
                // With 5 rows, indices 3 and 4 are added. With 3 or fewer rows the range is empty
                // and the list stays cleared.
                for(data in 3..models.page.body.rows.size-1){
                    listTvshows.add(models.page.body.rows[data])
                }

                // The adapter gets the shared listTvshows instance.
                moviesAdapter.getMoviesList(listTvshows)

                // OTT PARTNERS

                providerViewModel.getProvider(appDetails.checkIdentifier(requireContext()),appDetails.checkCountryCode(requireContext()))

                // The provider request above runs on every TV-show emission, and this label update
                // is guarded against an empty row list.
                if (models.page.body.rows.size > 0) {
                    requireView().findViewById<TextView>(R.id.tv_filter_lang).text = models.page.body.rows[0].text.title
                }
            }
        })

        // When the provider response has no rows, the partner row and its label keep their earlier
        // contents.
        providerViewModel.providers.observe(viewLifecycleOwner, { models ->
            if(models.page.body.rows.size > 0){
                partnerAdapter.getPartnerList(models.page.body.rows[0].items)
                requireView().findViewById<TextView>(R.id.tv_partner_txt).text = models.page.body.rows[0].text.title
            }
        })
        viewModel.error.observe(viewLifecycleOwner, { error ->
            error?.let { error }
        })
        bannerViewModel.banners
                .observe(viewLifecycleOwner, { models ->
                    models?.let {

                        // With banner items present, they are added to the pager adapter and the
                        // pager is wired up. With none, the slider view is hidden.
                        if (models.page.data.items.data.size > 0) {
                            imageSliderVPAdapter.addImageslider(models.page.data.items.data)
                            setViewPager()
                        }else{
                            requireView().findViewById<SliderView>(R.id.tv_image_slider).visibility = View.GONE
                        }


                    }

                })
        viewModel.loading.observe(viewLifecycleOwner, { loading ->
            loading?.let {
                // This pairing brings the main layout back after a refresh hides it, once loading
                // ends.
                if (loading == true) {
                    requireView().findViewById<LottieAnimationView>(R.id.tv_loading_animation).visibility = View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.tv_main_layout).visibility = View.GONE
                } else {
                    requireView().findViewById<LottieAnimationView>(R.id.tv_loading_animation).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.tv_main_layout).visibility = View.VISIBLE
                }
            }
        })
    }
}
