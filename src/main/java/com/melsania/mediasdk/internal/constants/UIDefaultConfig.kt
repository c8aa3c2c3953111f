/*
 * Collects default UI settings as companion-object constants, grouped by control: title and back
 * button, go-live button, play/pause, live controls, seekbar, icons, quality, loader and
 * subtitles, lock and full screen, partner logo, gestures, the SFN long press and a fallback
 * resolution. Flags, numbers and icon names are const and are inlined at compile time. Labels are
 * vals that hold Android string resource IDs, which are turned into text through Resources.
 */
package com.melsania.mediasdk.internal.constants

import com.melsania.mediasdk.mobile.fused.R

class UIDefaultConfig {
    companion object {
        //////----------------------------------------------------------
        //// Default keys for configurations received from external source
        /////----------------------------------------------------------
        const val DEFAULT_ENABLE_TITLE = true
        const val DEFAULT_ENABLE_BACK_BUTTON = true
        const val DEFAULT_ENABLE_GO_LIVE_BUTTON = true
        /**
         * The show threshold below, 34000, is exactly twice this hide value of 17000.
         */
        const val DEFAULT_HIDE_THRESHOLD_GO_LIVE_BUTTON = 17000
        const val DEFAULT_SHOW_THRESHOLD_GO_LIVE_BUTTON = 34000
        const val DEFAULT_ENABLE_SETTINGS_BUTTON = true
        /**
         * Holds an R.string resource ID, which is an Int and not the label text; pass it to
         * getString to get the text.
         */
        val DEFAULT_LABEL_LIVE_INDICATOR = R.string.media_sdk_live_indicator_label
        val DEFAULT_LABEL_GO_LIVE_BUTTON = R.string.media_sdk_go_live_label

        //PlayPause
        const val DEFAULT_ENABLE_PLAY_PAUSE = true
        /**
         * 5000 ms, which is five seconds, kept as a Long.
         */
        const val DEFAULT_AUTO_HIDE_TIMEOUT_MS = 5000L

        //Live
        const val DEFAULT_IS_LIVE = true
        const val DEFAULT_ENABLE_LIVE_OFFSET_INDICATOR = true
        /**
         * For live, the seekbar and the offset are shown but the seekbar takes no input. The seek
         * buttons and play/pause are hidden, and play/pause is also not interactive.
         */
        const val DEFAULT_LIVE_SEEKBAR_VISIBLE = true
        const val DEFAULT_LIVE_SEEKBAR_INTERACTIVE = false
        const val DEFAULT_LIVE_SEEK_BACKWARD_VISIBLE = false
        const val DEFAULT_LIVE_SEEK_FORWARD_VISIBLE = false
        const val DEFAULT_LIVE_OFFSET_VISIBLE = true
        const val DEFAULT_LIVE_PLAY_PAUSE_VISIBLE = false
        const val DEFAULT_LIVE_PLAY_PAUSE_INTERACTIVE = false

        //Seekbar
        const val DEFAULT_ENABLE_SEEKBAR = true
        const val DEFAULT_ENABLE_SEEK_BACKWARD_ICON = true
        const val DEFAULT_ENABLE_SEEK_FORWARD_ICON = true



        //Auto hide behavior
        const val DEFAULT_ENABLE_ANIMATED_VISIBILITY_AUTO_ADAPT_LPD = true

        //// Default icon names
        const val DEFAULT_BACK_ICON_NAME = "icon-arrow-back"
        const val DEFAULT_FULLSCREEN_PORTRAIT_ICON_NAME = "icon-player-portrait"
        const val DEFAULT_FULLSCREEN_LANDSCAPE_ICON_NAME = "icon-player-landscape"
        const val DEFAULT_SETTINGS_ICON_NAME = "icon-settings"

        //Quality, loader & subtitle
        const val DEFAULT_ENABLE_QUALITY_BUTTON = true
        const val DEFAULT_ENABLE_LOADER = true
        const val DEFAULT_ENABLE_SUBTITLE = true
        const val DEFAULT_ENABLE_QUALITY_OVERLAY = true
        val DEFAULT_QUALITY_START_ICON_NAME = R.string.media_sdk_quality_button_start_icon_name
        val DEFAULT_QUALITY_BUTTON_LABEL = R.string.media_sdk_quality_button_label
        val DEFAULT_RETRY_START_ICON_NAME = R.string.media_sdk_retry_button_start_icon_name
        val DEFAULT_SETTINGS_SHEET_LABEL = R.string.media_sdk_settings_sheet_title

        //FullScreen
        const val DEFAULT_ENABLE_LOCK_BUTTON = true
        const val DEFAULT_FULL_SCREEN_BUTTON = true

        //Partner Logo
        const val DEFAULT_ENABLE_PARTNER_LOGO = true
        /**
         * The default size of 40 sits under the on-screen cap of 150. The file and bitmap caps are
         * 100 KB and 1 MB.
         */
        const val DEFAULT_PARTNER_LOGO_SIZE = 40
        const val DEFAULT_MAX_PARTNER_LOGO_SIZE_ON_UI = 150
        const val DEFAULT_MAX_PARTNER_LOGO_FILE_SIZE_KB = 100
        const val DEFAULT_MAX_PARTNER_LOGO_BITMAP_SIZE_MB = 1

        //Gestures
        const val DEFAULT_GESTURE_PINCH_ZOOM_ENABLED = true
        const val DEFAULT_GESTURE_VOLUME_ENABLED = true
        const val DEFAULT_GESTURE_BRIGHTNESS_ENABLED = true

        //SFN
        const val DEFAULT_SFN_ENABLED = true
        val DEFAULT_SFN_TITLE = R.string.media_sdk_sfn_title
        /**
         * 3000 ms, a three-second press.
         */
        const val DEFAULT_SFN_LONG_PRESS_DURATION_MS = 3000L

        // Quality
        const val DEFAULT_QUALITY_FALLBACK_RESOLUTION = 1080
    }
}
