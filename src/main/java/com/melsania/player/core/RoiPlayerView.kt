package com.melsania.player.core

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.MainThread

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.video.VideoSize
import com.norbelor.media.internal.obf.logging.Logger
import com.norbelor.media.internal.obf.display.RoiMode
import com.norbelor.media.internal.obf.roi.RoiInfo
import com.norbelor.media.internal.obf.player.RoiCalculator

/**
 * FrameLayout that scales its content according to a region of interest (ROI)
 * and the current video aspect ratio.
 */
class RoiPlayerView : FrameLayout, Player.Listener {

    companion object {

        private const val TAG = "RoiPlayerView"

        /**
         * Static access to the same calculation onMeasure uses, so a ratio can be computed without
         * a view instance.
         */
        @JvmStatic
        fun calculateScaleRatio(
            roiMode: RoiMode,
            roiInfo: RoiInfo,
            fillHeight: Boolean,
            viewPortAR: Float,
            currentVideoAR: Float,
            isPortrait: Boolean
        ) = RoiCalculator.calculate(roiMode, roiInfo, fillHeight, viewPortAR, currentVideoAR, isPortrait)
    }

    private var roi: RoiInfo = RoiInfo.DEFAULT

    // Default aspect ratio of the video (updated when the video size changes)
    private var videoAspectRatio: Float = 16f / 9f

    private var roiMode: RoiMode = RoiMode.MODE_FIT

    /**
     * True: onMeasure applies the ratio through scaleX and scaleY. False: it measures again at the
     * scaled size instead.
     */
    private var enableDirectRoiViewScale = true

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Runs first so measuredWidth and measuredHeight hold this pass's values before they are
        // read.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val inputWidth = measuredWidth
        val inputHeight = measuredHeight

        // Guard against zero dimensions, which would make the scale calculation invalid
        // Only check if enableDirectRoiViewScale is true
        if (enableDirectRoiViewScale && (inputHeight == 0 || inputWidth == 0)) {
            // Transforms are reset so a scale left by an earlier pass does not stay on a view with
            // no size.
            Logger.warn(
                TAG,
                "onMeasure: Invalid view dimensions - width=$inputWidth, height=$inputHeight. Skipping scale calculation."
            )
            // Reset UI
            scaleX = 1.00f
            scaleY = 1.00f
            translationX = 0f
            translationY = 0f
            return
        }

        // Multiplying by 1f forces float division; a 1080x1920 view gives 0.5625.
        val viewPortAR = (measuredWidth / (measuredHeight * 1f))

        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // With an undefined orientation, both isPortrait and fillHeight are false.
        val fillHeight = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        var scaleRatio = RoiCalculator.calculate(
            roiMode,
            roi,
            fillHeight,
            viewPortAR,
            videoAspectRatio,
            isPortrait
        )
        // Only apply scaling manually if enableDirectRoiViewScale is true
        // If false, re-measure with the scaled size instead
        if (enableDirectRoiViewScale) {
            if (scaleRatio.isNaN() || scaleRatio.isInfinite()) {
                Logger.error(
                    TAG,
                    "onMeasure: Invalid scaleRatio=$scaleRatio calculated for viewPortAR=$viewPortAR, videoAR=\$16F/9F, roiMode=$roiMode. Using fallback 1.0f"
                )
                // A NaN or infinite scale would make the view unusable, so 1.0 keeps it at its
                // natural size.
                scaleRatio = 1f
            }

            val currentAR = videoAspectRatio
            Logger.debug(
                TAG,
                "onMeasure: inputWidth=$inputWidth, inputHeight=$inputHeight, viewPortAR=$viewPortAR, videoAR=$currentAR, roiMode=$roiMode, scaleRatio=$scaleRatio, isPortrait=$isPortrait, fillHeight=$fillHeight"
            )

            scaleX = scaleRatio
            scaleY = scaleRatio
            // Translation is cleared so only the scale, around the default centre pivot, moves the
            // content.
            translationX = 0f
            translationY = 0f
        } else {
            scaleX = 1f
            scaleY = 1f
            // Measure again with exact dimensions scaled by the ratio
            val currentAR = videoAspectRatio
            Logger.debug(
                TAG,
                "super onMeasure: inputWidth=$inputWidth, inputHeight=$inputHeight, viewPortAR=$viewPortAR, videoAR=$currentAR, roiMode=$roiMode, isPortrait=$isPortrait, fillHeight=$fillHeight"
            )

            // The view is measured again with EXACTLY specs at the scaled size; 1000x500 with
            // ratio 1.2 gives 1200x600, truncated by toInt.
            super.onMeasure(
                View.MeasureSpec.makeMeasureSpec((inputWidth * scaleRatio).toInt(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((inputHeight * scaleRatio).toInt(), View.MeasureSpec.EXACTLY)
            )
        }
    }


    override fun onVideoSizeChanged(videoSize: VideoSize) {
        super.onVideoSizeChanged(videoSize)
        val height = videoSize.height
        val width = videoSize.width

        // Guard against invalid video dimensions that would set invalid aspect ratio
        if (height == 0) {
            Logger.warn(
                TAG,
                "onVideoSizeChanged: Invalid video dimensions - width=$width, height=$height. Skipping aspect ratio update."
            )
            return
        }

        // A 1920x1080 video gives about 1.7778.
        val newAspectRatio = width / (height * 1f)

        val videoAspectRatio = videoAspectRatio
        val roiMode = roiMode
        Logger.debug(
            TAG,
            "onVideoSizeChanged: width=$width, height=$height, newAspectRatio=$newAspectRatio, currentAspectRatio=$videoAspectRatio, roiMode=$roiMode"
        )

        // Exact float comparison; an unchanged size gives an equal ratio and skips the layout
        // pass.
        if (this.videoAspectRatio == newAspectRatio) {
            // If the aspect ratio hasn't actually changed, no need to trigger a layout update.
            return
        }

        Logger.debug(TAG, "onVideoSizeChanged: aspect ratio changed, calling requestLayout()")
        this.videoAspectRatio = newAspectRatio
        // Call requestLayout() to force the system to re-measure this view,
        // which will then re-run its onMeasure() method.
        requestLayout()
    }

    /**
     * No layout is requested here, so the new ROI and scale mode take effect on the next measure
     * pass.
     */
    fun setRoiInfo(roiInfo: RoiInfo, enableDirectRoiViewScale: Boolean) {
        this.roi = roiInfo
        this.enableDirectRoiViewScale = enableDirectRoiViewScale
    }

    fun setRoiInfoAndRequestLayout(roiInfo: RoiInfo) {
        this.roi = roiInfo
        this.requestLayout()
    }

    fun getRoiMode(): RoiMode = roiMode

    @MainThread
    fun setRoiMode(value: RoiMode) {
        this.roiMode = value
        requestLayout()
    }
}
