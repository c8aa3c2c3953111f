/*
 * Shows the movies tab of the dashboard: a banner pager, a language filter row, a partner strip
 * and vertical movie rows, each fed by a ViewModel. When the view is created, the fragment gets
 * its ViewModels, may reload active packs and wires pull-to-refresh; setupView then starts the
 * requests, attaches the adapters and registers the observers. Results reach the adapters, which
 * start empty, only through those observers, and the movies result also triggers the provider
 * request. Tapping a movie opens the details screen.
 */
package cyvodor.mobile.`in`.view.dashboard

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.smarteist.autoimageslider.SliderView
import java.util.Date
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.LanguageListAdapter
import cyvodor.mobile.`in`.adapters.movies.ContentAdapter
import cyvodor.mobile.`in`.adapters.movies.ImageSliderVPAdapter
import cyvodor.mobile.`in`.adapters.movies.OTTPartnerAdapter
import cyvodor.mobile.`in`.adapters.movies.PartnerAdapter
import cyvodor.mobile.`in`.model.Item
import cyvodor.mobile.`in`.model.Rows
import cyvodor.mobile.`in`.utils.CheckPackage
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.utils.extensions.autoScroll
import cyvodor.mobile.`in`.viewmodel.ActivePackViewModel
import cyvodor.mobile.`in`.viewmodel.BannerViewModel
import cyvodor.mobile.`in`.viewmodel.BrandHubViewModel
import cyvodor.mobile.`in`.viewmodel.MoviesListViewModel
import cyvodor.mobile.`in`.viewmodel.ProfileViewModel
import cyvodor.mobile.`in`.viewmodel.UtilsViewModel
import cyvodor.mobile.`in`.viewmodel.WatchListViewModel
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class MoviesFragment : Fragment(R.layout.fragment_movies) {
    /**
     * Movie rows shared by two observers: the movies observer clears and refills it, and the
     * watch-list observer may put one row at its front and then passes it to moviesAdapter.
     */
    private val list_movies = mutableListOf<Rows>()
    /**
     * These ViewModels come from ViewModelProvider(this), so they belong to this fragment, while
     * utilsViewModel below is shared with the activity.
     */
    private lateinit var viewModel: MoviesListViewModel
    private lateinit var preferencesHelper: SharedPreferencesHelper
    private lateinit var phoneNum: String
    private lateinit var brandHubViewModel: BrandHubViewModel
    private lateinit var activepackViewModel: ActivePackViewModel
    private lateinit var bannerViewModel: BannerViewModel
    private lateinit var watchViewModel: WatchListViewModel
    private lateinit var profileviewModel: ProfileViewModel
    private val appDetails = CheckPackage()

    /**
     * Each adapter starts with an empty list and is filled later by the observers in
     * ObserveViewModel.
     */
    private var imageSliderVPAdapter = ImageSliderVPAdapter(mutableListOf())
    private var languageAdapter = LanguageListAdapter(mutableListOf(),AppCompatActivity())
    private var partnerAdapter = PartnerAdapter(mutableListOf())
    private val utilsViewModel: UtilsViewModel by activityViewModels()

    private var ottpartnerAdapter = OTTPartnerAdapter(mutableListOf())

    /**
     * A click on a movie item is passed to showBottomSheet, which opens the details screen.
     */
    private var moviesAdapter = ContentAdapter(mutableListOf()){
        showBottomSheet(it)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel= ViewModelProvider(this).get(MoviesListViewModel::class.java)
        brandHubViewModel= ViewModelProvider(this).get(BrandHubViewModel::class.java)
        activepackViewModel= ViewModelProvider(this).get(ActivePackViewModel::class.java)
        bannerViewModel= ViewModelProvider(this).get(BannerViewModel::class.java)
        watchViewModel= ViewModelProvider(this).get(WatchListViewModel::class.java)
        profileviewModel= ViewModelProvider(this).get(ProfileViewModel::class.java)

        preferencesHelper= SharedPreferencesHelper()

        val profileImg = preferencesHelper.getProfileImg() ?: ""
        if (profileImg.isEmpty()) {
            val xclusive = R.drawable.xclusive
        } else {
            preferencesHelper.getProfileImg()
        }

        val today = Date()
        // The active-pack request is only made for a verified user.
        if (preferencesHelper.getIsVerified() == true) {
            // Reload active packs when no expiry is stored or the stored one is not after today
            if (preferencesHelper.getExpiry() == ""||preferencesHelper.getExpiry().toString().compareTo(today.toString())<=0) {
                activepackViewModel.getActivePacks()
            }
        }
        // Pull-to-refresh asks again for banners, movies and brand hub data. Providers are not
        // requested here, because the movies observer requests them when the new movies arrive.
        requireView().findViewById<SwipeRefreshLayout>(R.id.movies_refresh).setOnRefreshListener{
            bannerViewModel.getBanners("4")
            viewModel.getMovies(appDetails.checkIdentifier(requireContext()),appDetails.checkCountryCode(requireContext()))
            brandHubViewModel.getBrandHub()
            // The spinner is stopped at once instead of waiting for the responses; the loading
            // observer drives the Lottie animation instead.
            requireView().findViewById<SwipeRefreshLayout>(R.id.movies_refresh).isRefreshing=false
        }
        requireView().findViewById<LottieAnimationView>(R.id.error_loading).setOnClickListener {
        }
        setupView()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Builds the dashboard-to-details navigation action with the item's id and typeId and marks it
     * as a movie. Any exception from building or navigating is printed and not rethrown, so a
     * failed tap leaves the screen as it is.
     */
    private fun showBottomSheet(rows: Item) {
        try {
            val action = DashboardFragmentDirections.actionDashboardFragmentToDetailsFragment()
            action.content=rows.id
            action.typeId=rows.typeId
            action.isMovie=true
            findNavController().navigate(action)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun setupView() {
        // Only the 0.4 to 0.8 part of the loading animation is played.
        requireView().findViewById<LottieAnimationView>(R.id.loading_animation).setMinAndMaxProgress(0.4f, 0.8f)
        requireView().findViewById<LottieAnimationView>(R.id.loading_animation).playAnimation()
        // The requests start before the observers are registered at the end of this method.
        viewModel.getMovies(appDetails.checkIdentifier(requireContext()),appDetails.checkCountryCode(requireContext()))
        brandHubViewModel.getBrandHub()
        bannerViewModel.getBanners("4")

        // Each run block receives the RecyclerView from the previous step and ignores it. The
        // chain only sets the order: language filter, partner strip, movie list, then the
        // observers.
        requireView().findViewById<RecyclerView>(R.id.filter_recycle).apply {
            adapter=languageAdapter
            layoutManager=LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        }.run {
            requireView().findViewById<RecyclerView>(R.id.partnets_scroll).apply {
                adapter = ottpartnerAdapter
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
        }.run {
            requireView().findViewById<RecyclerView>(R.id.movie_recycle).apply {
                adapter = moviesAdapter
                layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            }
        }.run {
            ObserveViewModel()
        }
    }

    private fun setViewPager() {
        // The adapter must be set before the indicator is attached, because the indicator reads
        // pages from the pager. This runs on each non-empty banner result, so the adapter is set
        // again each time.
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter=imageSliderVPAdapter
        // Passes 3000 to the autoScroll extension for the banner pager.
        requireView().findViewById<ViewPager>(R.id.viewPager).autoScroll(3000)
        requireView().findViewById<ScrollingPagerIndicator>(R.id.indicator).attachToPager(requireView().findViewById<ViewPager>(R.id.viewPager))
    }


    private fun ObserveViewModel() {
        viewModel.movies.observe(viewLifecycleOwner, {
            if (it != null) {
                // Row 0 supplies the language list and the filter title. Rows from index 2 onward
                // become movie rows, so row 1 is not shown here. For example, with 5 rows the loop
                // copies rows 2, 3 and 4.
                languageAdapter.getLanguageList(it.page.body.rows[0].items)
                list_movies.clear()
                for (data in 2..<it.page.body.rows.size) {
                    list_movies.add(it.page.body.rows[data])
                }
                requireView().findViewById<TextView>(R.id.filter_lang).text=it.page.body.rows[0].text.title

                // Providers are requested only after movies arrive, using the same identifier and
                // country code.
                viewModel.getProvider(appDetails.checkIdentifier(requireContext()),appDetails.checkCountryCode(requireContext()))

            }
        })

        viewModel.providers.observe(viewLifecycleOwner, {
            // The partner strip and its title are set only when at least one provider row exists.
            // Otherwise they keep their earlier content.
            if (it.page.body.rows.size>0){
                ottpartnerAdapter.getPartnerList(it.page.body.rows[0].items)
                requireView().findViewById<TextView>(R.id.partner_txt).text=it.page.body.rows[0].text.title

            }
        })

        watchViewModel.getRes.observe(viewLifecycleOwner, {
            // A non-empty watch list goes in front of the movie rows. The list is handed to the
            // adapter whether or not it was added.
            if (it.data.items.size > 0) {
                list_movies.add(0, it.data)
            }
            moviesAdapter.getMoviesList(list_movies)
        })

        profileviewModel.profile.observe(viewLifecycleOwner, {
            Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
        })


        viewModel.error.observe(viewLifecycleOwner, { hasError ->
            hasError?.let {
                // A null value is ignored, so the error animation keeps its last visibility.
                requireView().findViewById<LottieAnimationView>(R.id.error_loading).visibility = if (it) View.VISIBLE else View.GONE
            }
        })


        viewModel.loading.observe(viewLifecycleOwner, { isLoading ->
            isLoading?.let {
                // While loading, the animation replaces the main layout, and the two are swapped
                // back when loading ends.
                if (isLoading) {
                    requireView().findViewById<LottieAnimationView>(R.id.loading_animation).visibility = View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.main_layout).visibility = View.GONE
                } else {
                    requireView().findViewById<LottieAnimationView>(R.id.loading_animation).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.main_layout).visibility = View.VISIBLE
                }
            }
        })


        bannerViewModel.banners.observe(viewLifecycleOwner, {
            it?.let {
                // An empty banner list hides the image_slider view. This view is not the viewPager
                // that setViewPager sets up.
                if (it.page.data.items.data.size>0){
                    imageSliderVPAdapter.addImageslider(it.page.data.items.data)
                    setViewPager()
                }else{
                    requireView().findViewById<SliderView>(R.id.image_slider).visibility=View.GONE
                }
            }
        })


        brandHubViewModel.brands.observe(viewLifecycleOwner, {
            if (it!=null){
                // Brand hub data reaches partnerAdapter only when the followed list is non-empty,
                // so an empty result keeps the previous partners.
                if (it.following.size>0){
                    partnerAdapter.getPartnerList(it.following)
                }
            }
        })

    }

}
