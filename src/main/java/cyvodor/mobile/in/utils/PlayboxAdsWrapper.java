package cyvodor.mobile.in.utils;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import java.util.UUID;

/**
 * Distro TV's ads (AdsPlayerFragment, AdsPlayerActivity). A channel's DAI link is its stream with
 * the ads put in by the ad server; it plays in the given player as one ad session, whose id the
 * screens send with their tracking pixels. A channel without a DAI link, or whose DAI stream
 * fails, plays the fallback link with no session. The ad server's SDK can't be had here (a plain
 * stand-in): the session id is made on this device, and no ad controls are put in the ad UI
 * container.
 */
public class PlayboxAdsWrapper {

    /** Hears of the session's events (its start, a fall back). */
    public interface Logger {
        void log(String logMessage);
    }

    private final PlayboxVideoPlayer videoPlayer;
    private String fallbackUrl = "";
    private String sessionId;
    private Logger logger;
    private String sessionProviderId;
    private String sessionEpisodeId;
    private boolean sessionStarted;

    public PlayboxAdsWrapper(Context context, PlayboxVideoPlayer videoPlayer, ViewGroup adUiContainer) {
        this.videoPlayer = videoPlayer;
        videoPlayer.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                String session = sessionId;
                if (isPlaying && !sessionStarted && session != null) {
                    sessionStarted = true;
                    log("session " + session + " started for provider " + sessionProviderId + ", episode " + sessionEpisodeId);
                }
            }

            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                String session = sessionId;
                if (session != null) {
                    sessionId = null;
                    log("session " + session + " failed (" + error.getErrorCodeName() + "), playing the fallback");
                    PlayboxAdsWrapper.this.videoPlayer.play(fallbackUrl);
                }
            }
        });
    }

    public void setFallbackUrl(String url) {
        fallbackUrl = url;
    }

    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    /** The ad session's id, or null while there is none. */
    public String getSessionId() {
        return sessionId;
    }

    /** Starts an ad session on the channel's DAI stream, or plays the fallback link without one. */
    public void requestAndPlayAds(String contentProviderId, String dai, String episodeId) {
        if (dai == null || dai.isEmpty()) {
            sessionId = null;
            videoPlayer.play(fallbackUrl);
            return;
        }
        String session = UUID.randomUUID().toString();
        sessionProviderId = contentProviderId;
        sessionEpisodeId = episodeId;
        sessionStarted = false;
        sessionId = session;
        videoPlayer.play(dai);
    }

    private void log(String message) {
        if (logger != null) {
            logger.log(message);
        }
    }
}
