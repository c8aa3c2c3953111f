/*
 * Shows a paged "see all" list of sports items, taking the query and title from the navigation
 * arguments. It requests pages through MoreViewModel and, on page 1, puts the first row in a
 * header above the list; the other rows go to the adapter. A tap on a row goes through
 * contentClick to SportsViewModel. The observers on that view model then open the full-screen
 * player, an external provider app via packott, the video player activity, or a subscription
 * prompt. pageNo is shared state: callAPI raises it before each request, the page observer checks
 * it to tell the first page apart, and the scroll listener calls callAPI for the next page.
 */
package cyvodor.mobile.`in`.view.dashboard

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AbsListView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.adapters.filters.SeeAllSportsAdapter
import cyvodor.mobile.`in`.model.SeeAllMovieModel.Row
import cyvodor.mobile.`in`.model.play.Provider
import cyvodor.mobile.`in`.otts.Aha
import cyvodor.mobile.`in`.otts.Altbalaji
import cyvodor.mobile.`in`.otts.Argo
import cyvodor.mobile.`in`.otts.Broadway
import cyvodor.mobile.`in`.otts.Classix
import cyvodor.mobile.`in`.otts.Culpix
import cyvodor.mobile.`in`.otts.Curiosity
import cyvodor.mobile.`in`.otts.Dekkoo
import cyvodor.mobile.`in`.otts.ErosNow
import cyvodor.mobile.`in`.otts.Eventive
import cyvodor.mobile.`in`.otts.Filmrise
import cyvodor.mobile.`in`.otts.Filmzie
import cyvodor.mobile.`in`.otts.GuideDoc
import cyvodor.mobile.`in`.otts.Hoichoi
import cyvodor.mobile.`in`.otts.Hotstar
import cyvodor.mobile.`in`.otts.Itunes
import cyvodor.mobile.`in`.otts.JioCinema
import cyvodor.mobile.`in`.otts.Lionsgate
import cyvodor.mobile.`in`.otts.Magellan
import cyvodor.mobile.`in`.otts.ManoramaMax
import cyvodor.mobile.`in`.otts.Mubi
import cyvodor.mobile.`in`.otts.Mxplayer
import cyvodor.mobile.`in`.otts.NetflixKids
import cyvodor.mobile.`in`.otts.Plex
import cyvodor.mobile.`in`.otts.Prime
import cyvodor.mobile.`in`.otts.Shemaroome
import cyvodor.mobile.`in`.otts.Spull
import cyvodor.mobile.`in`.otts.Sunnxt
import cyvodor.mobile.`in`.otts.Tataplay
import cyvodor.mobile.`in`.otts.TrueStory
import cyvodor.mobile.`in`.otts.Tubi
import cyvodor.mobile.`in`.otts.VIMovies
import cyvodor.mobile.`in`.otts.Voot
import cyvodor.mobile.`in`.otts.Wow
import cyvodor.mobile.`in`.otts.Yupp
import cyvodor.mobile.`in`.otts.sonyliv
import cyvodor.mobile.`in`.otts.zee5
import cyvodor.mobile.`in`.utils.CheckPackage
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.view.livetv.FullScreenPlayer
import cyvodor.mobile.`in`.view.livetv.YoutubePlayerActivity
import cyvodor.mobile.`in`.view.subscription.SubscriptionActivity
import cyvodor.mobile.`in`.viewmodel.MoreViewModel
import cyvodor.mobile.`in`.viewmodel.SportsViewModel

class MoreSportsFragment : Fragment(R.layout.fragment_more_sports) {
    /**
     * Rebuilt on every callAPI call from the query arguments and the current page number.
     */
    private lateinit var moreUrl: String
    private lateinit var moreadapter: SeeAllSportsAdapter
    /**
     * Set only when the fragment has navigation arguments, and callAPI reads it, so the fragment
     * must be opened with arguments or the first request throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var moreQueryArgs: String
    /**
     * Set to true when the user starts a touch drag and cleared after each page request, so one
     * drag can load at most one page even though onScrolled fires many times.
     */
    private var isScrolling: Boolean = false
    /**
     * These three flags are read only by the scroll listener, where each must be false before
     * another page is requested.
     */
    private var isLoading: Boolean = false
    private var isLastPage: Boolean = false
    private var isError: Boolean = false
    /**
     * Starts at 0 so that the first callAPI call requests page 1; the page observer treats pageNo
     * == 1 as the first page.
     */
    private var pageNo = 0
    private lateinit var viewModel: MoreViewModel
    private lateinit var titleArgs: String
    private lateinit var sportsViewModel: SportsViewModel
    /**
     * Read by the sportsurl observer to decide between playing the stream and showing the
     * subscription prompt.
     */
    private val preHelper = SharedPreferencesHelper()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models are scoped to this fragment, so their LiveData outlives a rebuilt view
        // but not the fragment itself.
        viewModel = ViewModelProvider(this)[MoreViewModel::class.java]
        sportsViewModel = ViewModelProvider(this)[SportsViewModel::class.java]
        // With no arguments bundle, neither lateinit field is set, and reading titleArgs just
        // below throws.
        arguments?.let {
            moreQueryArgs = MoreSportsFragmentArgs.fromBundle(it).moreQuery
            titleArgs = MoreSportsFragmentArgs.fromBundle(it).title

        }

        requireView().findViewById<ImageButton>(R.id.sports_back_btn).setOnClickListener {
            NavHostFragment.findNavController(this@MoreSportsFragment).navigateUp()
        }
        requireView().findViewById<TextView>(R.id.sports_title).text = titleArgs
        // Reset on every new view, for example when returning from the back stack, so the first
        // request is page 1 again and the header is filled in again.
        pageNo = 0
        // Every tapped row goes through the same contentClick path as the header image.
        moreadapter = SeeAllSportsAdapter(){
            contentClick(it)
        }
        requireView().findViewById<RecyclerView>(R.id.sport_recycle).apply {
            adapter = moreadapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        // Added after the layout manager is set, because onScrolled casts the layout manager to
        // LinearLayoutManager.
        requireView().findViewById<RecyclerView>(R.id.sport_recycle).addOnScrollListener(scrollListener)
        // LiveData gives a new observer its latest value, so a page that arrives before
        // ObserveViewModel registers is still delivered.
        callAPI()
        ObserveViewModel()
    }

    /**
     * Increments before building the URL, so with moreQuery "a=1" the second call requests
     * "page/sports/more/list?a=1&pageNo=2".
     */
    private fun callAPI() {
        pageNo++
        moreUrl = "page/sports/more/list?$moreQueryArgs&pageNo=$pageNo"
        viewModel.getMoreAPI(moreUrl)
    }

    /**
     * Turns a provider id into a launch Intent from the matching provider class, some of which
     * also need the context, and starts it. Any exception while building or starting the Intent
     * sends the user to the store page of the provider's packageName.androidTV.
     */
    private fun packott(id: Provider, url: String, context: Context) {
        try {
            var intent = Intent()
            // There is no else branch, so an unmatched id keeps the blank Intent. Starting a blank
            // Intent finds no activity and throws, so the catch below opens the store page.
            when (id.id) {
                232 -> {
                    intent = zee5().getIntent(url)
                }

                11 -> {
                    intent = Mubi().getIntent(url)
                }

                237 -> {
                    intent = sonyliv().getIntent(url)
                }

                119 -> {
                    intent = Prime().getIntent(url)
                }

                122 -> {
                    intent = Hotstar().getIntent(url)
                }

                2 -> {
                    intent = Itunes().getIntent(url)
                }

                190 -> {
                    intent = Curiosity().getIntent(url, context)
                }

                474 -> {
                    intent = Shemaroome().getIntent(url)
                }

                220 -> {
                    intent = JioCinema().getIntent(url,context)
                }

                309 -> {
                    intent = Sunnxt().getIntent(url)
                }

                218 -> {
                    intent = ErosNow().getIntent(url)
                }

                73 -> {
                    intent = Tubi().getIntent(url)
                }

                121 -> {
                    intent = Voot().getIntent(url)
                }

                255 -> {
                    intent = Yupp().getIntent(url,context)
                }
                315 -> {
                    intent = Hoichoi().getIntent(url,context)
                }

                482 -> {
                    intent = ManoramaMax().getIntent(url)
                }
                532 -> {
                    intent = Aha().getIntent(url)
                }
                175 -> {
                    intent = NetflixKids().getIntent(url)
                }
                319 -> {
                    intent = Altbalaji().getIntent(url,context)
                }

                502 -> {
                    intent = Tataplay().getIntent(url,context)
                }

                546 -> {
                    intent = Wow().getIntent(url,context)
                }

                559 -> {
                    intent = Filmzie().getIntent(url,context)
                }

                515 -> {
                    intent = Mxplayer().getIntent(url,context)
                }

                677 -> {
                    intent = Eventive().getIntent(url)
                }

                445 -> {
                    intent = Classix().getIntent(url,context)
                }

                554 -> {
                    intent = Broadway().getIntent(url,context)
                }

                100 -> {
                    intent = GuideDoc().getIntent(url,context)

                }
                444 -> {
                    intent = Dekkoo().getIntent(url,context)

                }
                561 -> {
                    intent = Lionsgate().getIntent(url,context)

                }
                545 -> {
                    intent = Spull().getIntent(url,context)

                }
                538 -> {
                    intent = Plex().getIntent(url,context)

                }
                534 -> {
                    intent = Argo().getIntent(url,context)

                }
                551 -> {
                    intent = Magellan().getIntent(url,context)

                }
                614 -> {
                    intent = VIMovies().getIntent(url,context)

                }
                692 -> {
                    intent = Culpix().getIntent(url)

                }
                471 -> {
                    intent = Filmrise().getIntent(url,context)
                }
                567 -> {
                    intent = TrueStory().getIntent(url,context)
                }

            }
            // these providers are not launched from here
            if (!(id.id == 476 || id.id == 437 || id.id == 31 || id.id == 34 || id.id == 36 || id.id == 37 || id.id == 192 || id.id == 136)) {
                // Started on the passed context, which for the callers here is requireContext().
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            try {
                // The market: URI opens the store listing for the package, for example when the
                // provider app is not installed and startActivity above threw
                // ActivityNotFoundException.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + id.packageName.androidTV)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                // With no store app either, the failure is only logged and the user sees nothing.
                e.printStackTrace()
            }
        }
    }

    private fun ObserveViewModel() {
        // Each emitted page is checked for rows; an empty or null row list changes nothing on
        // screen.
        viewModel.more.observe(viewLifecycleOwner){ more ->
            if (!more.data.rows.isNullOrEmpty() && more.data.rows.size > 0) {
                // RefreshList runs only for the first page, before its rows are added; later pages
                // go straight to getMoreList.
                if(pageNo==1){
                    moreadapter.RefreshList()
                // Only page 1 sets the header image, title and click target from its first row.
                Glide.with(requireView().findViewById<ImageView>(R.id.sports_img)).load(more.data.rows[0].media.thumbnail).placeholder(R.drawable.place_holder).fitCenter()
                    .into(requireView().findViewById<ImageView>(R.id.sports_img))

                // The listener captures this page's first row, so tapping the header image plays
                // that row through contentClick.
                requireView().findViewById<ImageView>(R.id.sports_img).setOnClickListener {
                    contentClick(more.data.rows[0])
                }

                requireView().findViewById<TextView>(R.id.title_txt).text = more.data.rows[0].text.title
                }
                // On page 1 the first row is shown as the header above the list, so only the
                // remaining rows go to the adapter. With a single row, subList(1, 1) is empty and
                // nothing is added. Later pages add all of their rows.
                val rows : List<Row> = if (pageNo == 1) more.data.rows.subList(1, more.data.rows.size) else more.data.rows
                // The page arrives as a whole list; the adapter receives it in one call.
                moreadapter.getMoreList(rows)
            }

        }

        // playType selects how the item opens: 1 plays in the in-app player, 2 hands off to a
        // provider app, and 3 opens the video player activity. Any other value does nothing.
        sportsViewModel.sportsPlayable.observe(viewLifecycleOwner) {
            when (it.message.playType) {
                1 -> {
                    // The player opens only when there is a playable URL, playStatus is true and
                    // there is no validation message.
                    if (!it.url.playable.isNullOrEmpty()) {
                        if (it.message.playStatus) {
                            if (it.message.validationMessage.isNullOrEmpty()) {
                                val intent =
                                    Intent(requireContext(), FullScreenPlayer::class.java)
                                intent.putExtra("url", it.url.playable)
                                intent.putExtra("isMovie", true)
                                intent.putExtra("licenceURL", it.url.licenceUrl)
                                intent.putExtra("ottId", it.provider.id.toString())
                                // Fixed at "35", the same typeId that contentClick sends for
                                // playable sports rows.
                                intent.putExtra("typeId", "35")
                                intent.putExtra("logo", it.provider.logo)
                                intent.putExtra("startsAt", it.ugc.startAt)
                                // A null token is passed as an empty string, so the player always
                                // receives a string extra.
                                intent.putExtra("token", it.url.token ?: "")
                                // joinToString uses ", " as the separator, so the subtitles
                                // ["a.vtt", "b.vtt"] are passed as "a.vtt, b.vtt". With no
                                // subtitle list, the extra is left out.
                                it.url.subtitle?.let { list ->
                                    intent.putExtra(
                                        "subtitles",
                                        list.joinToString()
                                    )
                                }
                                intent.putExtra("licenceURL", it.url.licenceUrl)
                                startActivity(intent)

                            }
                        }
                    }
                    // The dialog is shown whenever a validation message exists, whether or not a
                    // URL is playable. It can only be closed with its button.
                    if (!it.message.validationMessage.isNullOrEmpty()) {
                        MaterialAlertDialogBuilder(
                            requireContext(),
                            R.style.MaterialAlertDialog_Material3
                        )
                            .setCancelable(false)
                            .setMessage(it.message.validationMessage)
                            .setPositiveButton("close") { dialog, id ->
                                dialog.dismiss()

                            }
                            .show()
                    }
                    // With no playable URL and a validation message, a Toast with the same text
                    // appears on top of the dialog above.
                    if (it.url.playable.isNullOrEmpty()) {

                        if (!it.message.validationMessage.isNullOrEmpty()) {
                            Toast.makeText(
                                requireContext(),
                                it.message.validationMessage,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }

                // The provider's own url is passed on, and packott picks the launcher by provider
                // id.
                2 -> {
                    // PACKAGE PLAYABLE
                    packott(it.provider, it.provider.url, requireContext())
                }

                3 -> {
                    // YT PLAYABLE
                    // The video id is the text after the first '=' and before any '&' that starts
                    // another parameter. For example, "watch?v=abc" gives "abc". A url with no '='
                    // gives the text after its last '/', so "youtu.be/abc" gives "abc".
                    val id = it.provider.url.substringAfter("=", it.provider.url.substringAfterLast("/")).substringBefore("&")
                    // Only the extracted id is passed, under the "url" key.
                    val intent = Intent(requireContext(), YoutubePlayerActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("url", id)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }


            }

        }

        // getIsActive() == true treats both false and null as no subscription.
        sportsViewModel.sportsurl.observe(viewLifecycleOwner) {
            if (preHelper.getIsActive() == true) {
                val intent =
                    Intent(requireContext(), FullScreenPlayer::class.java)
                intent.putExtra("url", it.url)
                requireContext().startActivity(intent)
            } else {
                // This dialog is cancelable. Its only button, "Subscribe", opens
                // SubscriptionActivity and leaves the dialog to the default dismiss.
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage("You need at least any one active subscription to access live sports. Buy platform subscription at a very low price to enjoy the services.")
                    .setNegativeButton("Subscribe") { dialog, id ->
                        val intent =
                            Intent(requireContext(), SubscriptionActivity::class.java)
                        requireContext().startActivity(intent)
                    }
                    .show()
            }

        }

    }

    /**
     * Requests play data for a tapped row; the answers arrive in the sportsViewModel observers set
     * up in ObserveViewModel. A typeId other than 15 or 35 is ignored.
     */
    private fun contentClick(it:Row){
        when (it.typeId) {
            15 -> {
                // The second argument is always "123" from this screen.
                sportsViewModel.getSportAPI(it.id, "123")
            }

            35 -> {
                // The device id is sent with the request, along with the fixed "sports" category
                // and "0".
                val cp = CheckPackage()
                val deviceId = cp.getDeviceID(requireContext())
                // it.provider[0] requires at least one provider on the row; an empty list throws
                // IndexOutOfBoundsException.
                sportsViewModel.getSportsPlayabel(
                    it.id,
                    it.provider[0].id,
                    "sports",
                    it.typeId.toString(),
                    deviceId,
                    "0",
                    it.misc.playableUrl
                )

            }
        }
    }
    /**
     * Created with the fragment, before any view exists, and attached to the list in
     * onViewCreated.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val layoutManager1 = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = layoutManager1.findFirstVisibleItemPosition()
            val visibleItemCount = layoutManager1.childCount
            val totalItemCount = layoutManager1.itemCount


            val isNoErrors = !isError
            val isNotLoadingAndNotLastPage = !isLoading && !isLastPage
            // True once the visible window reaches the end, for example first visible 5 plus 4
            // visible is 9, which is at least a total of 9.
            val isAtLastItem = firstVisibleItemPosition + visibleItemCount >= totalItemCount
            // findFirstVisibleItemPosition returns -1 (NO_POSITION) when nothing is laid out, so
            // an empty list never pages.
            val isNotAtBeginning = firstVisibleItemPosition >= 0
            // A list holding fewer than 8 items never asks for another page.
            val isTotalMoreThanVisible = totalItemCount >= 8
            val shouldPaginate =
                isNoErrors && isNotLoadingAndNotLastPage && isAtLastItem && isNotAtBeginning && isTotalMoreThanVisible && isScrolling
            if (shouldPaginate) {
                callAPI()
                // Cleared right after the request, so the next page needs a new touch drag to set
                // it again.
                isScrolling = false
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // This AbsListView constant has the same value as RecyclerView.SCROLL_STATE_DRAGGING,
            // so only a finger drag sets the flag; a fling that keeps going or a scroll made in
            // code does not.
            if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                isScrolling = true
            }
        }
    }
}
