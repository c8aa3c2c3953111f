/*
 * Plays one video full screen, either in a Media3 ExoPlayer (optionally with Widevine DRM and one
 * WebVTT subtitle) or in an embedded YouTube player view. onCreate copies every intent extra into
 * a field, parses subtitles, sets up the controller and overlay buttons, then calls checkplayer.
 * checkplayer either passes the URL straight to preparePlayer, or asks YoutubeViewModel to resolve
 * a YouTube link. ObserveViewModel then sends a resolved stream to ExoPlayer, or sends a video id
 * to the embedded player. ExoPlayer is only created for verified users. Each pause releases it,
 * and onResume rebuilds it through checkplayer.
 */
package cyvodor.mobile.`in`.view.livetv

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import com.bumptech.glide.Glide
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.youvdo.subtitles
import cyvodor.mobile.`in`.utils.CheckPackage
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper
import cyvodor.mobile.`in`.viewmodel.PollViewModel
import cyvodor.mobile.`in`.viewmodel.WatchListViewModel
import cyvodor.mobile.`in`.viewmodel.YoutubeViewModel

/**
 * Nearly all state is filled once from intent extras in onCreate. The player itself is recreated
 * on every onResume.
 */
class FullScreenPlayer : AppCompatActivity() {
    private var isYT = false
    /**
     * Stays null until preparePlayer runs for a verified user. After releasePlayer it still points
     * at the released instance until the next preparePlayer replaces it.
     */
    private var exoPlayer: ExoPlayer? = null
    private lateinit var videoURL: String
    private lateinit var audioURL: String
    /**
     * Written by releasePlayer. It is the seek target on the next preparePlayer, but only when no
     * startsAt extra was given.
     */
    private var playbackPosition: Long = 0
    private val preferHelper: SharedPreferencesHelper = SharedPreferencesHelper()
    private lateinit var mediaItem:  MediaItem
    private lateinit var subtitle:  MediaItem.SubtitleConfiguration
    private var subTitleList = mutableListOf<subtitles>()
    private var isMovie:Boolean = false
    /**
     * Every new player gets this volume. The mute button changes only the player's volume, not
     * this field, so a player rebuilt after resume starts at 1f again.
     */
    private var voluem: Float = 1f
    private lateinit var licenceURL: String
    private lateinit var subtitlesArgs: String
    private lateinit var logoArgs: String
    private var playWhenReady = true
    private lateinit var ytviewModel: YoutubeViewModel
    /**
     * Holds the "url" extra. It is the media URI for every DRM item and the source of the YouTube
     * video id.
     */
    private var yturl = ""
    private lateinit var ottTrack: PollViewModel
    private var tokenArgs = ""
    private var seasonIdArgs = ""
    private var episodeIdArgs = ""
    private var episodeNumberArgs= ""
    private lateinit var providerArgs: String
    private lateinit var contentArgs: String
    private lateinit var typeIdArgs: String
    private lateinit var watchViewModel: WatchListViewModel
    /**
     * Stays null when the extra is absent. A present but non-numeric extra makes toLong throw
     * NumberFormatException inside onCreate.
     */
    private var startsAtArgs: Long?=null
    /**
     * Supplies the device id that onPause and onDestroy pass to deleteOTTtrack.
     */
    private val device = CheckPackage()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout. full_screen_player)
        // API 30 and above hide the status bars through the insets controller. Older versions fall
        // back to the deprecated FLAG_FULLSCREEN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ytviewModel = ViewModelProvider(this).get(YoutubeViewModel::class.java)
        ottTrack = ViewModelProvider(this).get(PollViewModel::class.java)
        watchViewModel = ViewModelProvider(this).get(WatchListViewModel::class.java)
        findViewById<ImageButton>(R.id.sub_backbtn).setOnClickListener {
            onBackPressed()
        }
        // Registering the YouTube view as a lifecycle observer ties its playback to this
        // activity's lifecycle. Note that its id is read from a different R class than the other
        // views.
        val youtube_player_views = findViewById<YouTubePlayerView>(cyvodor.mobile.app.`in`.R.id.YTubePlayer)
        lifecycle.addObserver(youtube_player_views)
        isYT= intent.getBooleanExtra("isYT",false)
        // getStringExtra returns null for a missing extra, and the string template turns that into
        // the literal string "null". That is why later checks compare against "null" as well as empty.
        yturl = "${intent.getStringExtra("url")}"
        isMovie= intent.getBooleanExtra("isMovie",false)
        licenceURL= "${intent.getStringExtra("licenceURL")}"
        subtitlesArgs= "${intent.getStringExtra("subtitles")}"
        logoArgs= "${intent.getStringExtra("logo")}"
        providerArgs= "${intent.getStringExtra("ottId")}"
        contentArgs= "${intent.getStringExtra("contentId")}"
        typeIdArgs= "${intent.getStringExtra("typeId")}"
        tokenArgs= "${intent.getStringExtra("token")}"
        seasonIdArgs= "${intent.getStringExtra("seasonId")}"
        episodeIdArgs= "${intent.getStringExtra("episodeId")}"
        episodeNumberArgs= "${intent.getStringExtra("episodeNumber")}"
        val startsAtStr = intent.getStringExtra("startsAt")
        // The value is passed to ExoPlayer.seekTo, so it is read as milliseconds.
        startsAtArgs = startsAtStr?.toLong()


        val playerView = findViewById<PlayerView>(R.id.playerView)
        playerView.useController = true
        // The template in onCreate turns a missing extra into "null". Parsing is skipped then, and
        // subTitleList stays empty.
        if(subtitlesArgs!="null"){
            // The extra joins each subtitle's toString(): "Subtitle(language=en, url=...)" from the
            // play response, "subtitles(language=en, url=...)" from the playable-URL response.
            val pattern = Regex("(?:subtitles|Subtitle)\\(language=(\\w+), url=([^\\)]+)\\)")
            subTitleList = pattern.findAll(subtitlesArgs).map { matchResult ->
                val language = matchResult.groupValues[1]
                val url = matchResult.groupValues[2]
                subtitles(language, url)
            }.toMutableList()
        }
            // The partner logo is hidden when the extra is missing or empty. Otherwise Glide loads
            // it into the view.
            if( logoArgs == "null" || logoArgs.isEmpty()){
                findViewById<ImageView>(R.id.partner_logo).visibility =View.GONE
            }else {
                findViewById<ImageView>(R.id.partner_logo).visibility =View.VISIBLE
                Glide.with(this@FullScreenPlayer)
                    .load(logoArgs).fitCenter()
                    .into(findViewById<ImageView>(R.id.partner_logo))
            }


        // Previous and next are hidden for all content. Non-movies also lose the position,
        // duration, progress bar and fast-forward/rewind controls.
        if (isMovie){
            findViewById<PlayerView>(R.id.playerView).findViewById<View>(R.id.exo_prev).visibility = View.GONE
            findViewById<PlayerView>(R.id.playerView).findViewById<View>(R.id.exo_next).visibility = View.GONE
        }else{
            findViewById<PlayerView>(R.id.playerView).findViewById<View>(R.id.exo_prev).visibility = View.GONE
            findViewById<PlayerView>(R.id.playerView).findViewById<View>(R.id.exo_next).visibility = View.GONE
            if (!isMovie){
                findViewById<PlayerView>(R.id.playerView).findViewById<View>(R.id.exo_position).visibility = View.GONE
                findViewById<PlayerView>(R.id.playerView).findViewById<View>(R.id.exo_duration).visibility = View.GONE
                findViewById<PlayerView>(R.id.playerView).findViewById<View>(R.id.exo_progress).visibility = View.GONE
            }
            findViewById<PlayerView>(R.id.playerView).findViewById<View>(R.id.exo_ffwd_with_amount).visibility = View.GONE
            findViewById<PlayerView>(R.id.playerView).findViewById<View>(R.id.exo_rew_with_amount).visibility = View.GONE
        }


        // The mute and back buttons appear and disappear together with the player controller.
        findViewById<PlayerView>(R.id.playerView).setControllerVisibilityListener(
            PlayerView.ControllerVisibilityListener {
                findViewById<ImageButton>(R.id.audio).visibility=if (it == View.VISIBLE){
                    View.VISIBLE
                } else{
                    View.GONE
                }
                findViewById<ImageButton>(R.id.sub_backbtn).visibility=if (it == View.VISIBLE){
                    View.VISIBLE
                } else{
                    View.GONE
                }
            }
        )

        // The observer is registered after this call. LiveData hands a newly added observer its
        // latest value once the activity is started, so a result that arrives first is still
        // delivered.
        checkplayer()

        // Only verified users can toggle mute. For anyone else, the first tap hides the button.
        // Any volume other than exactly 1f is set back to 1f.
        findViewById<ImageButton>(R.id.audio).setOnClickListener {
            if(preferHelper.getIsVerified() == true) {
                if(exoPlayer?.volume == 1f){
                    findViewById<ImageButton>(R.id.audio).setImageResource(R.drawable.ic_volume_off)
                    exoPlayer?.volume = 0f
                }else{
                    findViewById<ImageButton>(R.id.audio).setImageResource(R.drawable.ic_volume_on)
                    exoPlayer?.volume = 1f
                }
            }else{
                findViewById<ImageButton>(R.id.audio).visibility=View.GONE
            }
        }

        ObserveViewModel()

    }
    /**
     * Builds a Widevine session manager that requests licenses from licenceURL over HTTP. Each
     * request carries user agent "1" and sends tokenArgs in the X-AxDRM-Message header.
     * preparePlayer builds this on every call but only passes it to ExoPlayer when tokenArgs is
     * not empty.
     */
    fun buildCustomDrmSessionManager(): DrmSessionManager {
        // Initialize the DRM session manager
        val drmSessionManager = DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(
                C.WIDEVINE_UUID, // Use the appropriate UUID for your DRM scheme
                FrameworkMediaDrm.DEFAULT_PROVIDER
            )
            .build(
                HttpMediaDrmCallback(
                    licenceURL, // Set up your HTTP media DRM callback
                    DefaultHttpDataSource.Factory()
                        .setUserAgent("1").setDefaultRequestProperties(
                            mapOf(
                                "X-AxDRM-Message" to tokenArgs
                            )
                        )
                )
            )

        return drmSessionManager
    }
    /**
     * With a token, this returns an item for yturl with DRM config: licenceURL, multi-session, and
     * the token sent as a "token" license header. The item's title comes from the activity title,
     * and it has no subtitles. Without a token it returns a plain item for yturl. A missing extra
     * leaves tokenArgs as "null", which counts as non-empty.
     */
    fun buildDrmMediaItemWithDrmConfig(): MediaItem {
        if (tokenArgs.isNotEmpty()){
        // Define customize request headers for the DRM license request
        val customHeaders: Map<String, String> = mapOf("token" to tokenArgs)


        // Build the media item with its metadata and DRM configuration
        val mediaItem = MediaItem.Builder()
            .setUri(yturl) // Set the media URI
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(title)
                    .setAlbumArtist("Your Album Artist")
                    .build()
            )
            .setDrmConfiguration(
                MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                    .setLicenseUri(licenceURL) // Set the Widevine license server URI
                    .setMultiSession(true)
                    .setLicenseRequestHeaders(customHeaders) // Set the customize request headers
                    .build()
            )
            .build()

        return mediaItem
    }else{
            val mediaItem = MediaItem.Builder()
                .setUri(yturl)
                .build()
            return mediaItem
        }
    }
    /**
     * Attached only in the DRM branch of preparePlayer. It hands track changes straight to the
     * default implementation.
     */
    private val listener: Player.Listener = object : Player.Listener {
        override fun onTracksChanged(tracks: Tracks) {
            super.onTracksChanged(tracks)
        }
    }

    private fun checkplayer(){

        if (isYT){
            // Any URL containing "youtu" (for example youtube.com or youtu.be) is resolved through
            // the view model. Every other URL shows the ExoPlayer view with the watermark and
            // plays directly.
            if (yturl.contains("youtu")) {
                ytviewModel.getYTCreate(yturl)
            }else{
                findViewById<PlayerView>(R.id.playerView).visibility=View.VISIBLE
                findViewById<ImageView>(R.id.watermark).visibility=View.VISIBLE
                findViewById<com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView>(R.id.YTubePlayer).visibility=View.GONE
                preparePlayer(yturl)
            }
        }else{
            if (yturl.contains("youtu")) {
                ytviewModel.getYTCreate(yturl)
            }else{
                findViewById<PlayerView>(R.id.playerView).visibility=View.VISIBLE
                findViewById<ImageView>(R.id.watermark).visibility=View.VISIBLE
                findViewById<com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView>(R.id.YTubePlayer).visibility=View.GONE
                preparePlayer(yturl)
            }
        }

    }

    /**
     * A non-empty resolved url plays in ExoPlayer. A null or empty one falls back to the embedded
     * YouTube player with the video id taken from the original yturl.
     */
    private fun ObserveViewModel() {
        ytviewModel.youtubecreate.observe(this, Observer {
            if (it.url?.isNotEmpty() == true){
                // The resolved url only reaches the non-DRM branch of preparePlayer, as livetv.
                // The DRM branch still builds its items from yturl.
                preparePlayer(it.url)
            }else{
                playYT(ytVideoId(yturl))
            }
        })
    }

    private fun ytVideoId(link: String): String {
        val uri = Uri.parse(link)
        if (!uri.isHierarchical) return link
        val v = uri.getQueryParameter("v")
        if (!v.isNullOrEmpty()) return v
        return uri.lastPathSegment ?: link
    }
    /**
     * Hides the mute button, ExoPlayer view and watermark, and shows the YouTube view. Each call
     * adds another listener to the same view.
     */
    private fun playYT(it: String){
        findViewById<ImageButton>(R.id.audio).visibility=View.GONE
        findViewById<PlayerView>(R.id.playerView).visibility=View.GONE
        findViewById<ImageView>(R.id.watermark).visibility=View.GONE
        findViewById<com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView>(R.id.YTubePlayer).visibility=View.VISIBLE
        findViewById<com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView>(R.id.YTubePlayer).addYouTubePlayerListener(object : AbstractYouTubePlayerListener(){
            override fun onReady(youTubePlayer: YouTubePlayer) {
                super.onReady(youTubePlayer)
                // Loading always starts at 0 seconds. Neither startsAt nor the saved
                // playbackPosition applies to the embedded player.
                youTubePlayer.loadVideo(it, 0f)
            }
        })
    }

    /**
     * Creates a fresh ExoPlayer, attaches it to the view, and picks a media item. There are three
     * cases: a DRM item with headers, a token-based DRM item, or a clear item for livetv. It then
     * seeks and prepares.
     */
    private fun preparePlayer(livetv: String) {
        try {

            val drmSessionManager = buildCustomDrmSessionManager()

            val mediaSourceFactory = DefaultMediaSourceFactory(this)
                .setDrmSessionManagerProvider { drmSessionManager }

            // For unverified users no player is created here. The seek and prepare below then do
            // nothing while exoPlayer is null.
            if(preferHelper.getIsVerified() == true){
                // Only a player built with mediaSourceFactory uses the custom DRM session manager.
                // Both variants seek in 10-second steps.
                exoPlayer = if (tokenArgs.isNotEmpty()){
                    ExoPlayer.Builder(this,mediaSourceFactory)
                        .setSeekForwardIncrementMs(10000)
                        .setSeekBackIncrementMs(10000)
                        .build()
                }else{
                    ExoPlayer.Builder(this)
                        .setSeekForwardIncrementMs(10000)
                        .setSeekBackIncrementMs(10000)
                        .build()
                }

                // Detaches and releases whatever player the view still holds before the new one is
                // attached.
                findViewById<PlayerView>(R.id.playerView).player?.release()
                findViewById<PlayerView>(R.id.playerView).player = null
                exoPlayer?.playWhenReady = true
                findViewById<PlayerView>(R.id.playerView).player = exoPlayer
                exoPlayer?.volume = voluem

                // Only the first parsed subtitle is used. It is marked as WebVTT and selected by
                // default, so for the list en, fr only en is attached.
                if (subtitlesArgs != "null" && subTitleList.isNotEmpty()) {
                    subtitle = MediaItem.SubtitleConfiguration.Builder(Uri.parse(subTitleList[0].url))
                        .setMimeType("text/vtt")
                        .setLanguage(subTitleList[0].language)
                        .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                        .build()
                }
                // The ad configuration is built but never attached to a media item
                 MediaItem.AdsConfiguration.Builder(Uri.parse("https://pubads.g.doubleclick.net/gampad/ads?env=vp&gdfp_req=1&output=vmap&sz=640x480&impl=s&tfcd=0&npa=0&unviewed_position_start=1&iu=/YOUR_NETWORK_CODE/SampleApp/SampleApp_video_Android_Test&description_url=https%3A%2F%2Fpreprod-web.partner.example%2Fmovies%2Fes-aug18-venom-1000224698&ciu_szs=320x50&correlator=1234&cmsid=YOUR_CMS_ID&vid=1000224695&cust_params=age%3D25-34%26gen%3Df%26ust%3Dn%26lng%3Den_US%26pt%3Dandtv%26spty%3DReg%26app_version%3D3.6.16%26Age_buc%3Dabove18%26spnbvodid%3D1000207849%26spnbparentid%3D1000207849%26spnbpageid%3Dplayer%26ABA_ALLdtv%26spty%3DReg%26app_version%3D3.6.16%26Age_buc%3Dabove18%26spnbvodid%3D1000207849%26spnbparentid%3D1000207849%26spnbpageid%3Dplayer%26ABA_ALL"))
                    .build()

                // The DRM path is taken when a licence URL was passed. The type=DASH and
                // drmType=widevine headers go with each license request.
                if (licenceURL.isNotEmpty()
                    && licenceURL != "null") {
                    var httpRequestHeaders: MutableMap<String, String> = HashMap()
                    httpRequestHeaders["type"] = "DASH"
                    httpRequestHeaders["drmType"] = "widevine"

                    if (subtitlesArgs != "null" && subTitleList.isNotEmpty()) {
                        mediaItem = MediaItem.Builder()
                            .setUri(yturl)
                            .setSubtitleConfigurations(listOf(subtitle))
                            .setDrmConfiguration(
                                MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                                    .setLicenseUri(licenceURL)
                                    .setMultiSession(true)
                                    .setLicenseRequestHeaders(httpRequestHeaders)
                                    .build()
                            ).build()
                    }else {
                        mediaItem = MediaItem.Builder()
                            .setUri(yturl)
                            .setDrmConfiguration(
                                MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                                    .setLicenseUri(licenceURL)
                                    .setMultiSession(true)
                                    .setLicenseRequestHeaders(httpRequestHeaders)
                                    .build()
                            )
                            .build()
                    }

                    exoPlayer?.addListener(listener)
                    // When tokenArgs is not empty, including the "null" it holds for a missing
                    // extra, the item built just above is replaced. The replacement carries the
                    // "token" header and no subtitle.
                    if (tokenArgs.isNotEmpty()){
                        exoPlayer?.setMediaItem(buildDrmMediaItemWithDrmConfig())
                    }else{
                        exoPlayer?.setMediaItem(mediaItem)
                    }
                } else {
                     // Clear content plays livetv, which is either yturl or the URL resolved by
                     // the view model.
                     mediaItem = if (subtitlesArgs != "null" && subTitleList.isNotEmpty()) {
                        MediaItem.Builder()
                            .setUri(livetv)
                            .setSubtitleConfigurations(listOf(subtitle))
                            .build()
                    }else{
                        MediaItem.Builder()
                            .setUri(livetv)
                            .build()
                    }
                    exoPlayer?.setMediaItem(mediaItem)
                }
            }

            // A given startsAt wins over the saved position on every prepare, including after a
            // pause and resume.
            if (startsAtArgs != null){
                exoPlayer?.seekTo(startsAtArgs!!)
            }else{
                exoPlayer?.seekTo(playbackPosition)
            }

            // Prepare comes after the media item and seek position are set, so loading starts from
            // that position.
            exoPlayer?.prepare()


        } catch (e: Exception) {
            // Any exception thrown while building or preparing is shown to the user as a long
            // toast with the exception text.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show()
        }
    }


    /**
     * Only a verified user's player is saved and released. The position and playWhenReady are kept
     * for the next preparePlayer.
     */
    private fun releasePlayer() {
        if(preferHelper.getIsVerified() == true) {
            exoPlayer?.let { exoPlayer ->
                playbackPosition = exoPlayer.currentPosition
                playWhenReady = exoPlayer.playWhenReady
                exoPlayer.release()
            }
        }
    }

    /**
     * Only typeId "4" and "98" save progress. "98" also sends the season id, episode id and
     * episode number. Other types save nothing. onPause has already run releasePlayer when this
     * runs, and a null player gives the position string "null".
     */
    override fun onStop() {
        super.onStop()
        if (typeIdArgs == "4"){
            watchViewModel.saveWatchList(providerArgs,contentArgs,typeIdArgs.toInt(),exoPlayer?.currentPosition.toString(),null,null,null)
        }else if (typeIdArgs == "98"){
            watchViewModel.saveWatchList(providerArgs,contentArgs,typeIdArgs.toInt(),exoPlayer?.currentPosition.toString(),seasonIdArgs,episodeIdArgs,episodeNumberArgs)
        }
        releasePlayer()
    }

    /**
     * For movies, the tracking entry for this provider, device, content and type is removed before
     * the player is released.
     */
    override fun onPause() {
        super.onPause()
        if (isMovie){
            ottTrack.deleteOTTtrack(providerArgs,device.getDeviceID(this@FullScreenPlayer),contentArgs,typeIdArgs)
        }
        releasePlayer()
    }

    /**
     * Movies make the same deleteOTTtrack call here, so a movie that is paused and then destroyed
     * makes it twice.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isMovie){
            ottTrack.deleteOTTtrack(providerArgs,device.getDeviceID(this@FullScreenPlayer),contentArgs,typeIdArgs)
        }
    }

    /**
     * Rebuilds playback after each pause. On first launch checkplayer therefore runs twice, once
     * from onCreate and once here.
     */
    override fun onResume() {
        super.onResume()
        checkplayer()
    }

}
