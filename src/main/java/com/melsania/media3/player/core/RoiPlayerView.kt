/*
 * A FrameLayout that also listens for Media3 player events and scales itself to frame a region of
 * interest of the video. On each measure pass it takes the viewport aspect ratio and the
 * configuration orientation, and asks RoiScaleCalculator for a ratio based on roiMode, roiInfo and
 * the last known video aspect ratio. In direct mode it applies that ratio as scaleX and scaleY;
 * otherwise it measures again with both dimensions multiplied by the ratio. The roiMode setter,
 * onVideoSizeChanged and setRoiInfoAndRequestLayout change state and call requestLayout, while
 * setRoiInfo changes state without one, so its effect waits for the next layout pass.
 */
package com.melsania.media3.player.core

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.MainThread

import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import com.norbelor.media.internal.obf.logging.Logger
import com.norbelor.media.internal.obf.display.RoiMode
import com.norbelor.media.internal.obf.roi.RoiInfo
import com.norbelor.media.internal.obf.player.RoiCalculator as RoiScaleCalculator

internal class RoiPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr),
    Player.Listener {

    companion object {
        internal const val TAG = "RoiPlayerView"
    }

    private var roiInfo: RoiInfo = RoiInfo.DEFAULT
    /**
     * Stays 16:9 until onVideoSizeChanged sees a nonzero height, so the first layout pass uses
     * that assumption.
     */
    private var videoAspectRatio: Float = 16f / 9f
    /**
     * True applies the ratio as view scale, false measures again with scaled specs; only
     * setRoiInfo changes it.
     */
    private var directViewScaleEnabled: Boolean = true

    var roiMode: RoiMode = RoiMode.MODE_FIT
        @MainThread
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val inputWidth = this.measuredWidth
        val inputHeight = this.measuredHeight

        // Zero size makes the aspect ratio meaningless, so direct mode resets scale and
        // translation to identity rather than leaving an earlier ratio applied.
        if (directViewScaleEnabled && (inputWidth == 0 || inputHeight == 0)) {
            Logger.warn(
                TAG,
                "onMeasure: Invalid view dimensions - width=$inputWidth, height=$inputHeight. Skipping scale calculation.",
            )
            // Set safe defaults and return early
            this.scaleX = 1f
            this.scaleY = 1f
            this.translationX = 0f
            this.translationY = 0f
            return
        }

        // The 1.0f factor forces float division, e.g. 1080x1920 gives 0.5625 instead of integer 0.
        val viewPortAR: Float = this.measuredWidth / (this.measuredHeight * 1.0f)
        // Both flags come from the configuration orientation, not the measured size, so an
        // undefined orientation makes both false.
        val isPortrait = this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        val fillHeight = this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        var scaleRatio =
            RoiScaleCalculator.calculate(
                roiMode,
                roiInfo,
                fillHeight,
                viewPortAR,
                videoAspectRatio,
                isPortrait,
            )

        if (directViewScaleEnabled) {
            // Validate scaleRatio
            if (scaleRatio.isNaN() || scaleRatio.isInfinite()) {
                // A non-finite ratio is replaced by 1 so the view draws unscaled instead of
                // receiving a NaN or infinite scale.
                Logger.error(
                    TAG,
                    "onMeasure: Invalid scaleRatio=$scaleRatio calculated for viewPortAR=$viewPortAR, " +
                        "videoAR=\$16F/9F, roiMode=$roiMode. Using fallback 1.0f",
                )
                scaleRatio = 1f
            }

            Logger.debug(
                TAG,
                "onMeasure: inputWidth=$inputWidth, inputHeight=$inputHeight, " +
                    "viewPortAR=$viewPortAR, videoAR=$videoAspectRatio, roiMode=$roiMode, " +
                    "scaleRatio=$scaleRatio, isPortrait=$isPortrait, fillHeight=$fillHeight",
            )

            // Scale changes only drawing, not the measured size; translation is reset so the
            // scaled content stays where the view is laid out.
            setScaleX(scaleRatio)
            setScaleY(scaleRatio)
            setTranslationX(0f)
            setTranslationY(0f)
        } else {
            Logger.debug(
                TAG,
                "super onMeasure: inputWidth=$inputWidth, inputHeight=$inputHeight, " +
                    "viewPortAR=$viewPortAR, videoAR=$videoAspectRatio, roiMode=$roiMode, " +
                    "isPortrait=$isPortrait, fillHeight=$fillHeight",
            )
            // View scale is reset to 1 and the ratio is folded into the measured size instead,
            // e.g. 1000x500 with ratio 1.2 measures 1200x600.
            setScaleX(1f)
            setScaleY(1f)
            super.onMeasure(
                MeasureSpec.makeMeasureSpec((inputWidth * scaleRatio).toInt(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((inputHeight * scaleRatio).toInt(), MeasureSpec.EXACTLY),
            )
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        super.onVideoSizeChanged(videoSize)
        val videoWidth = videoSize.width
        val videoHeight = videoSize.height

        // Validate video dimensions
        if (videoHeight == 0) {
            Logger.warn(
                TAG,
                "onVideoSizeChanged: Invalid video dimensions - width=$videoWidth, height=$videoHeight. " +
                    "Skipping aspect ratio update.",
            )
            return
        }

        // For example, 1920x1080 yields about 1.7778.
        val newAspectRatio = videoWidth / (videoHeight * 1.0f)

        // Log relevant metrics and state
        Logger.debug(
            TAG,
            "onVideoSizeChanged: width=$videoWidth, height=$videoHeight, " +
                "newAspectRatio=$newAspectRatio, currentAspectRatio=$videoAspectRatio, roiMode=$roiMode",
        )

        // Division rounds correctly, so 1280x720, 1920x1080 and the initial 16f/9f all give the
        // same float and skip a relayout.
        if (videoAspectRatio == newAspectRatio) {
            // No action on same aspect ratio
            return
        }
        Logger.debug(TAG, "onVideoSizeChanged: aspect ratio changed, calling requestLayout()")

        videoAspectRatio = newAspectRatio
        requestLayout()
    }

    /**
     * Changes the direct-scale mode along with roiInfo but requests no layout.
     */
    fun setRoiInfo(
        roiInfo: RoiInfo,
        enableDirectRoiViewScale: Boolean,
    ) {
        this.roiInfo = roiInfo
        this.directViewScaleEnabled = enableDirectRoiViewScale
    }

    /**
     * Keeps the current direct-scale mode.
     */
    fun setRoiInfoAndRequestLayout(roiInfo: RoiInfo) {
        this.roiInfo = roiInfo
        requestLayout()
    }
}
