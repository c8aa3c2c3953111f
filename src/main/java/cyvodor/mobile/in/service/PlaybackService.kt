/*
 * Runs an ExoPlayer inside a bound and started service that streams one audio url, shows a
 * playback notification and remembers where playback stopped. onCreate builds the player and media
 * session and starts the periodic save. Each onStartCommand reads the url, title, author and image
 * extras, then buildMediaStartUp rebuilds the notification manager and prepares the player.
 * saveState writes index, position and url to preferences when playback stops, every 30 seconds
 * while playing, and on destroy. onDestroy saves before releasing, because releasePlayer nulls
 * exoPlayer, and any later save would record index 0 and position 0.
 */
package cyvodor.mobile.`in`.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log

import androidx.media.session.MediaButtonReceiver
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.session.MediaSession
import androidx.media3.ui.PlayerNotificationManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import cyvodor.mobile.`in`.MainActivity
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.podcasrdetails.Episode
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

class PlaybackService : Service() {

    var songList: List<Episode>? = null
    /**
     * Set in onCreate and nulled by releasePlayer; it is public, so bound clients can reach it and
     * must expect null after release.
     */
    var exoPlayer: ExoPlayer? = null
    private val binder: IBinder = LocalBinder()
    private var isFirst = true
    /**
     * Empty until a start command supplies a url; it is also the key that decides whether a saved
     * position is resumed.
     */
    private var urlArgs = ""
    /**
     * Assigned on every start command before buildMediaStartUp creates the notification manager
     * that reads these; reading them earlier throws.
     */
    private lateinit var titleArgs: String
    private lateinit var authorArgs: String
    private lateinit var imgArgs: String
    private var playerNotificationManager: PlayerNotificationManager? = null
    private var mediaSession: MediaSession? = null
    private lateinit var mContext: Context
    private val PLAYBACK_CHANNEL_ID = "playback_channel_for_playbox_player"
    private val PLAYBACK_NOTIFICATION_ID = 1
    private val MEDIA_SESSION_TAG = "Playbox-media"
    /**
     * Created without a looper argument, so it posts to the looper of the thread that constructs
     * the service.
     */
    private val autoSaveHandler = Handler()
    val TAG = "AudioPlayerService"

    /**
     * Every bind returns the same LocalBinder, which gives clients in the same process direct
     * access to this service object.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    inner class LocalBinder : Binder() {
        // Return this instance of PlaybackService so clients can call public methods
        fun getService(): PlaybackService = this@PlaybackService
    }

    override fun onCreate() {
        super.onCreate()
        isFirst = true
        mContext = this
        exoPlayer = ExoPlayer.Builder(mContext).build()
        // Nothing plays until buildMediaStartUp sets playWhenReady after loading a url.
        exoPlayer!!.playWhenReady = false
        mediaSession = MediaSession.Builder(mContext, exoPlayer!!).build()
        val audioAttributes= AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .build()
        // Passing true lets the player handle audio focus itself.
        exoPlayer!!.setAudioAttributes(audioAttributes,true)

        // Fires on pause, buffering stalls and the end of the item, so each stop is saved
        // promptly.
        exoPlayer!!.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (!isPlaying) {
                    saveState()
                    Log.e(TAG, "onIsPlayingChanged: Saved!", )
                }
            }
        })
        // Starts a save loop that repeats every 30 seconds until the service is destroyed.
        autoSave()
    }

    /**
     * Runs on every start command. Creating a channel with an existing id only updates it, and a
     * fresh notification manager replaces the previous one.
     */
    private fun initializeNotificationManager() {
        val notificationChannel = NotificationChannel(
            PLAYBACK_CHANNEL_ID, "cyvodor.mobile.in.chennal001",
            NotificationManager.IMPORTANCE_LOW
        )
        (mContext!!.getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
            notificationChannel
        )

        playerNotificationManager = PlayerNotificationManager.Builder(
            mContext,
            PLAYBACK_NOTIFICATION_ID, PLAYBACK_CHANNEL_ID
        )
            .setMediaDescriptionAdapter(mediaDescription)
            .setChannelImportance(NotificationManager.IMPORTANCE_LOW)
            .setChannelNameResourceId(R.string.app_name)
            .setChannelDescriptionResourceId(R.string.app_name)
            .setSmallIconResourceId(R.mipmap.ic_launcher)
            .build()
        // Attaching the player lets the manager post and refresh the notification as the player
        // state changes.
        playerNotificationManager!!.setPlayer(exoPlayer)

        // Fast forward, rewind and previous buttons are left out of the notification.
        playerNotificationManager!!.setUseFastForwardAction(false)
        playerNotificationManager!!.setUseRewindAction(false)
        playerNotificationManager!!.setUsePreviousAction(false)
        playerNotificationManager!!.setPriority(Notification.PRIORITY_LOW)
    }

    /**
     * Detaches the old notification manager from the player before a new one is built, so only one
     * manager drives the notification.
     */
    private fun buildMediaStartUp() {
        playerNotificationManager?.setPlayer(null)
        initializeNotificationManager()

        val sharedPreferences = SharedPreferencesHelper()

        // Resumes at the index and position last written by saveState when that was for this url;
        // another url starts at its beginning. The !! throws if the helper returns null.
        val idxWhenStopped = sharedPreferences.getwhenStopped()
        // Only the position depends on the url match; the saved index is used either way. Example:
        // if the saved url equals urlArgs and the saved position is 42000, playback seeks 42 s in.
        // A different url seeks to 0.
        val playPosition = if (sharedPreferences.getPlayUrl() == urlArgs) sharedPreferences.getPlayPosition() else 0L

        // With an empty url, nothing is loaded, but the notification manager has still been
        // rebuilt.
        if (urlArgs.isNotEmpty()) {
            val dataSourceFactory = DefaultHttpDataSource.Factory()
            val mediaItem = MediaItem.fromUri(urlArgs)
            // A progressive source reads the url as a single media file over HTTP.
            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            exoPlayer?.setMediaSource(mediaSource)
            // Seeking before prepare is allowed; the position takes effect once the source loads.
            exoPlayer?.seekTo(idxWhenStopped!!, playPosition!!)
            exoPlayer?.playWhenReady = true
            exoPlayer?.prepare()
        }
    }

    /**
     * Supplies the notification text and image. An item built only from a uri carries no metadata
     * title, so the title extra is shown.
     */
    private val mediaDescription = object : PlayerNotificationManager.MediaDescriptionAdapter {
        override fun getCurrentContentTitle(player: Player): CharSequence {
            return player!!.currentMediaItem?.mediaMetadata?.title ?: titleArgs
        }

        // Tapping the notification opens MainActivity.
        override fun createCurrentContentIntent(player: Player): PendingIntent? {
            return PendingIntent.getActivity(applicationContext, 0, Intent(applicationContext, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
        }

        override fun getCurrentContentText(player: Player): CharSequence? {
            return authorArgs
        }

        // Returns null right away and passes the bitmap to the callback when Glide finishes, so
        // the notification shows the image later. If the load fails, the notification has no large
        // icon.
        override fun getCurrentLargeIcon(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback
        ): Bitmap? {

            Glide.with(mContext)
                .asBitmap()
                .load(imgArgs)
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap?>?) {
                        callback?.onBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })

            return null
        }
    }

    /**
     * Releases the session before the player it wraps and detaches the notification. A second call
     * does nothing, because exoPlayer is then null.
     */
    fun releasePlayer() {
        if (exoPlayer != null) {
            Log.e(TAG, "releasePlayer: here we go", )
            mediaSession?.release()
            playerNotificationManager?.setPlayer(null)
            exoPlayer!!.release()
            exoPlayer = null
            Log.e(TAG, "releasePlayer:  complete", )
        }
    }

    override fun onDestroy() {
        Log.e(TAG, "onDestroy: ", )
        saveState()
        // A null token removes every pending autoSave runnable, which ends the repeating loop.
        autoSaveHandler.removeCallbacksAndMessages(null)
        releasePlayer()
        super.onDestroy()
    }

    /**
     * Removing the app's task from recents stops the service, which then saves its state in
     * onDestroy.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopSelf()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing extra becomes the string "null" through toString, but a missing url becomes
        // empty, so nothing is played. START_STICKY restarts deliver a null intent.
        urlArgs = intent?.getStringExtra("url") ?: ""
        titleArgs = intent?.getStringExtra("title").toString()
        authorArgs = intent?.getStringExtra("author").toString()
        imgArgs = intent?.getStringExtra("img").toString()

        // Hands any media button event in the intent to a short-lived compat session, which is
        // released straight afterwards.
        val buttonSession = MediaSessionCompat(this, "podcast")
        MediaButtonReceiver.handleIntent(
            buttonSession,
            intent
        )
        buttonSession.release()

        buildMediaStartUp()

        // START_STICKY has the system recreate the service after it is killed and call this again
        // with a null intent.
        return START_STICKY

    }

    /**
     * Each run posts the next one, so ticks continue every 30 seconds. Saves happen only while
     * playing, because stops are already saved by the listener.
     */
    private fun autoSave() {
        val runnableCode: Runnable = object : Runnable {
            override fun run() {

                // isPlaying is false while paused or buffering, so those ticks skip saving.
                if (exoPlayer?.isPlaying() == true) {
                    saveState()
                    Log.e(TAG, "autoSave: Saved", )
                } else {
                    Log.e(TAG, "autoSave: Not saved", )
                }
                // repeat this again after the same amount of time
                autoSave()
            }
        }

        //Delay for 30 sec.
        val delay = 30 * 1000.toLong()

        // Start the initial runnable task by posting through the handler
        autoSaveHandler.postDelayed(runnableCode, delay)
    }

    /**
     * Stores index, position and url together so that buildMediaStartUp can tell whether the
     * position belongs to the url being started. Example: pausing at 95000 ms on url u with one
     * item stores 0, 95000 and u.
     */
    fun saveState() {
        val playingIndex = exoPlayer?.getCurrentWindowIndex() ?: 0
        val playTime = exoPlayer?.getCurrentPosition() ?: 0L

        val sharedPreferences = SharedPreferencesHelper()
        sharedPreferences.savewhenStopped(playingIndex)
        sharedPreferences.savePlayPosition(playTime)
        sharedPreferences.savePlayUrl(urlArgs)
    }
}
