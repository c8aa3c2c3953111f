package cyvodor.mobile.in.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

/**
 * The Distro TV player (AdsPlayerFragment, AdsPlayerActivity): a Media3 player shown in the given
 * PlayerView. While it plays, it calls back once a second; the screens count these ticks for
 * their tracking pixels.
 */
public class PlayboxVideoPlayer {

    /** One tick of playback. */
    public interface Callback {
        void onTick();
    }

    private static final long TICK_MS = 1000;

    private final ExoPlayer player;
    private final Callback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (player.isPlaying()) {
                callback.onTick();
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public PlayboxVideoPlayer(Context context, PlayerView playerView, Callback callback) {
        this.callback = callback;
        player = new ExoPlayer.Builder(context).build();
        playerView.setPlayer(player);
    }

    /** Plays the stream at url from its start (PlayboxAdsWrapper). */
    public void play(String url) {
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.play();
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    /** PlayboxAdsWrapper follows the stream's state. */
    public void addListener(Player.Listener listener) {
        player.addListener(listener);
    }

    public float getVolume() {
        return player.getVolume();
    }

    public void setVolume(float volume) {
        player.setVolume(volume);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void pause() {
        player.pause();
    }

    public void release() {
        handler.removeCallbacks(tick);
        player.release();
    }
}
