/*
 * Defines a fixed catalog of icon-font glyphs, each a FontIcon built from a name string, a char
 * code and an optional second char. Callers reach a glyph in one of two ways: a named property,
 * which returns the matching private field, or getByName, which looks up a string key in a map
 * that the init block fills after all fields exist. Unknown keys fall back to DefaultPlaceholder
 * instead of failing, and `all` exposes the mapped icons as a list. Kotlin runs an object's
 * property initializers and init blocks from top to bottom, so the map depends on staying below
 * the icon fields it refers to.
 */
package com.melsania.mediamobile.icons

/**
 * As a Kotlin object, SoulIcons is initialized once, on first access, and shared by every caller.
 * A property read and a getByName lookup for the same icon return the same FontIcon reference,
 * because the getters and the map both point at the one private field.
 */
object SoulIcons {
    /**
     * Being a const val, this string is inlined at compile time into the code that reads it. Code
     * compiled against an earlier value keeps that earlier value until it is rebuilt.
     */
    const val version = "20.12.24"

    /**
     * Each public property is a getter with no backing field, so it reads the private field only
     * when called. By then the whole object has been initialized, which is why these properties
     * can sit above the fields they return without depending on initialization order.
     */
    val cancel: FontIcon get() = Cancel
    val hsMoviesFill: FontIcon get() = HsMoviesFill
    val pauseLine: FontIcon get() = PauseLine
    /**
     * Trending is one of the icons built with a non-null second char. Besides trending, these are
     * the subtitle, volume, share, logout, pip, backspace, arrow-back/forward and
     * caret-back/forward icons. All other icons pass null, so any code that reads that second
     * value must handle null.
     */
    val trending: FontIcon get() = Trending
    val thumbsDownLine: FontIcon get() = ThumbsDownLine
    val tvLine: FontIcon get() = TvLine
    val subtitleFill: FontIcon get() = SubtitleFill
    val castConnectFill: FontIcon get() = CastConnectFill
    val chromecastLine: FontIcon get() = ChromecastLine
    val downloadComplete: FontIcon get() = DownloadComplete
    val episode: FontIcon get() = Episode
    val instagram: FontIcon get() = Instagram
    val laptop: FontIcon get() = Laptop
    val categoryLine: FontIcon get() = CategoryLine
    val scorecardFill: FontIcon get() = ScorecardFill
    val offer: FontIcon get() = Offer
    val logout: FontIcon get() = Logout
    val twitter: FontIcon get() = Twitter
    val moviesFill: FontIcon get() = MoviesFill
    val forwardFill: FontIcon get() = ForwardFill
    val hsTvLine: FontIcon get() = HsTvLine
    val payment: FontIcon get() = Payment
    val sportsFill: FontIcon get() = SportsFill
    val downloadOngoing: FontIcon get() = DownloadOngoing
    val volumeLowFill: FontIcon get() = VolumeLowFill
    val crown: FontIcon get() = Crown
    val creatorsFill: FontIcon get() = CreatorsFill
    val brightnessHigh: FontIcon get() = BrightnessHigh
    val shotsLine: FontIcon get() = ShotsLine
    val wifi: FontIcon get() = Wifi
    val upgrade: FontIcon get() = Upgrade
    val edit: FontIcon get() = Edit
    val hsHomeFill: FontIcon get() = HsHomeFill
    val lockCloseFill: FontIcon get() = LockCloseFill
    val playFill: FontIcon get() = PlayFill
    val userFill: FontIcon get() = UserFill
    val globe: FontIcon get() = Globe
    val arrowBack: FontIcon get() = ArrowBack
    val phone: FontIcon get() = Phone
    val brightnessMedium: FontIcon get() = BrightnessMedium
    val shield: FontIcon get() = Shield
    val vr360: FontIcon get() = Vr360
    val nextLine: FontIcon get() = NextLine
    val volumeOffFill: FontIcon get() = VolumeOffFill
    val screenshot: FontIcon get() = Screenshot
    val previousLine: FontIcon get() = PreviousLine
    val speedLine: FontIcon get() = SpeedLine
    val airplayFill: FontIcon get() = AirplayFill
    val heartLine: FontIcon get() = HeartLine
    val originalsLine: FontIcon get() = OriginalsLine
    val sms: FontIcon get() = Sms
    val share: FontIcon get() = Share
    val copy: FontIcon get() = Copy
    val close: FontIcon get() = Close
    val volumeHighFill: FontIcon get() = VolumeHighFill
    val homeLine: FontIcon get() = HomeLine
    val videoFill: FontIcon get() = VideoFill
    val calendar: FontIcon get() = Calendar
    val forwardLine: FontIcon get() = ForwardLine
    val wifiUnstable: FontIcon get() = WifiUnstable
    val backFill: FontIcon get() = BackFill
    val facebook: FontIcon get() = Facebook
    val chromecastFill: FontIcon get() = ChromecastFill
    val downloadPaused: FontIcon get() = DownloadPaused
    val arrowUp: FontIcon get() = ArrowUp
    val feedFill: FontIcon get() = FeedFill
    val microphoneLine: FontIcon get() = MicrophoneLine
    val hsSearchLine: FontIcon get() = HsSearchLine
    val help: FontIcon get() = Help
    val hsMoviesLine: FontIcon get() = HsMoviesLine
    val hsSportsFill: FontIcon get() = HsSportsFill
    val report: FontIcon get() = Report
    val arrowForward: FontIcon get() = ArrowForward
    val similarFill: FontIcon get() = SimilarFill
    val caretForward: FontIcon get() = CaretForward
    val feedLine: FontIcon get() = FeedLine
    val hsSearchFill: FontIcon get() = HsSearchFill
    val mail: FontIcon get() = Mail
    val language: FontIcon get() = Language
    val wifiDisconnect: FontIcon get() = WifiDisconnect
    val sportsLine: FontIcon get() = SportsLine
    val lockOpenLine: FontIcon get() = LockOpenLine
    val microphoneFill: FontIcon get() = MicrophoneFill
    val download: FontIcon get() = Download
    val overflow: FontIcon get() = Overflow
    val pauseFill: FontIcon get() = PauseFill
    val pin: FontIcon get() = Pin
    val thumbsDownFill: FontIcon get() = ThumbsDownFill
    val pip: FontIcon get() = Pip
    val volumeLowLine: FontIcon get() = VolumeLowLine
    val categoryFill: FontIcon get() = CategoryFill
    val castConnectLine: FontIcon get() = CastConnectLine
    val searchFill: FontIcon get() = SearchFill
    val playerPortrait: FontIcon get() = PlayerPortrait
    val info: FontIcon get() = Info
    val add: FontIcon get() = Add
    val speedFill: FontIcon get() = SpeedFill
    val settings: FontIcon get() = Settings
    val caretDown: FontIcon get() = CaretDown
    val subtitleLine: FontIcon get() = SubtitleLine
    val check: FontIcon get() = Check
    val clock: FontIcon get() = Clock
    val replay: FontIcon get() = Replay
    val hsHomeLine: FontIcon get() = HsHomeLine
    val hsTvFill: FontIcon get() = HsTvFill
    val shotsFill: FontIcon get() = ShotsFill
    val compass: FontIcon get() = Compass
    val tvFill: FontIcon get() = TvFill
    val caretUp: FontIcon get() = CaretUp
    val playerLandscape: FontIcon get() = PlayerLandscape
    val thumbsUpFill: FontIcon get() = ThumbsUpFill
    val separatorLine: FontIcon get() = SeparatorLine
    val send: FontIcon get() = Send
    val lockCloseLine: FontIcon get() = LockCloseLine
    val playLine: FontIcon get() = PlayLine
    val whatsapp: FontIcon get() = Whatsapp
    val youtube: FontIcon get() = Youtube
    val pinned: FontIcon get() = Pinned
    val volumeHighLine: FontIcon get() = VolumeHighLine
    val arrowDown: FontIcon get() = ArrowDown
    val wifiReconnect: FontIcon get() = WifiReconnect
    val airplayLine: FontIcon get() = AirplayLine
    val link: FontIcon get() = Link
    val thumbsUpLine: FontIcon get() = ThumbsUpLine
    val backLine: FontIcon get() = BackLine
    val homeFill: FontIcon get() = HomeFill
    val videoLine: FontIcon get() = VideoLine
    val previousFill: FontIcon get() = PreviousFill
    val userLine: FontIcon get() = UserLine
    val creatorsLine: FontIcon get() = CreatorsLine
    val undo: FontIcon get() = Undo
    val backspace: FontIcon get() = Backspace
    val videocam: FontIcon get() = Videocam
    val alert: FontIcon get() = Alert
    val separatorDot: FontIcon get() = SeparatorDot
    val volumeOffLine: FontIcon get() = VolumeOffLine
    val nextFill: FontIcon get() = NextFill
    /**
     * placeholder is an ordinary catalog entry, found under the key "icon-placeholder". It is a
     * different object from DefaultPlaceholder, which getByName returns only when a lookup misses.
     */
    val placeholder: FontIcon get() = Placeholder
    val vote: FontIcon get() = Vote
    val live: FontIcon get() = Live
    val retry: FontIcon get() = Retry
    val views: FontIcon get() = Views
    val heartFill: FontIcon get() = HeartFill
    val moviesLine: FontIcon get() = MoviesLine
    val clear: FontIcon get() = Clear
    val mobile: FontIcon get() = Mobile
    val filters: FontIcon get() = Filters
    val originalsFill: FontIcon get() = OriginalsFill
    val searchLine: FontIcon get() = SearchLine
    val brightnessLow: FontIcon get() = BrightnessLow
    val lockOpenFill: FontIcon get() = LockOpenFill
    val similarLine: FontIcon get() = SimilarLine
    val unpin: FontIcon get() = Unpin
    val scorecardLine: FontIcon get() = ScorecardLine
    val caretBack: FontIcon get() = CaretBack
    val hsSportsLine: FontIcon get() = HsSportsLine
    val keyboardLine: FontIcon get() = KeyboardLine
    val unfold: FontIcon get() = Unfold

    private val Cancel = FontIcon("cancel", '\uF110', null)
    private val HsMoviesFill = FontIcon("hs-movies-fill", '\uF138', null)
    private val PauseLine = FontIcon("pause-line", '\uF159', null)
    private val Trending =
        FontIcon("trending", '\uF194', '\uF173')
    private val ThumbsDownLine = FontIcon("thumbs-down-line", '\uF191', null)
    private val TvLine = FontIcon("tv-line", '\uF196', null)
    private val SubtitleFill =
        FontIcon("subtitle-fill", '\uF18E', '\uF171')
    private val CastConnectFill = FontIcon("cast-connect-fill", '\uF115', null)
    private val ChromecastLine = FontIcon("chromecast-line", '\uF11B', null)
    private val DownloadComplete = FontIcon("download-complete", '\uF125', null)
    private val Episode = FontIcon("episode", '\uF129', null)
    private val Instagram = FontIcon("instagram", '\uF141', null)
    private val Laptop = FontIcon("laptop", '\uF144', null)
    private val CategoryLine = FontIcon("category-line", '\uF118', null)
    private val ScorecardFill = FontIcon("scorecard-fill", '\uF17A', null)
    private val Offer = FontIcon("offer", '\uF154', null)
    private val Logout =
        FontIcon("logout", '\uF14B', '\uF16E')
    private val Twitter = FontIcon("twitter", '\uF197', null)
    private val MoviesFill = FontIcon("movies-fill", '\uF150', null)
    private val ForwardFill = FontIcon("forward-fill", '\uF12E', null)
    private val HsTvLine = FontIcon("hs-tv-line", '\uF13F', null)
    private val Payment = FontIcon("payment", '\uF15A', null)
    private val SportsFill = FontIcon("sports-fill", '\uF18C', null)
    private val DownloadOngoing = FontIcon("download-ongoing", '\uF126', null)
    private val VolumeLowFill =
        FontIcon("volume-low-fill", '\uF1A4', '\uF176')
    private val Crown = FontIcon("crown", '\uF123', null)
    private val CreatorsFill = FontIcon("creators-fill", '\uF121', null)
    private val BrightnessHigh = FontIcon("brightness-high", '\uF10C', null)
    private val ShotsLine = FontIcon("shots-line", '\uF186', null)
    private val Wifi = FontIcon("wifi", '\uF1AB', null)
    private val Upgrade = FontIcon("upgrade", '\uF19B', null)
    private val Edit = FontIcon("edit", '\uF128', null)
    private val HsHomeFill = FontIcon("hs-home-fill", '\uF136', null)
    private val LockCloseFill = FontIcon("lock-close-fill", '\uF147', null)
    private val PlayFill = FontIcon("play-fill", '\uF160', null)
    private val UserFill = FontIcon("user-fill", '\uF19C', null)
    private val Globe = FontIcon("globe", '\uF130', null)
    private val ArrowBack =
        FontIcon("arrow-back", '\uF105', '\uF169')
    private val Phone = FontIcon("phone", '\uF15B', null)
    private val BrightnessMedium = FontIcon("brightness-medium", '\uF10E', null)
    private val Shield = FontIcon("shield", '\uF184', null)
    private val Vr360 = FontIcon("vr360", '\uF1A9', null)
    private val NextLine = FontIcon("next-line", '\uF153', null)
    private val VolumeOffFill =
        FontIcon("volume-off-fill", '\uF1A6', '\uF178')
    private val Screenshot = FontIcon("screenshot", '\uF17C', null)
    private val PreviousLine = FontIcon("previous-line", '\uF165', null)
    private val SpeedLine = FontIcon("speed-line", '\uF18B', null)
    private val AirplayFill = FontIcon("airplay-fill", '\uF102', null)
    private val HeartLine = FontIcon("heart-line", '\uF132', null)
    private val OriginalsLine = FontIcon("originals-line", '\uF156', null)
    private val Sms = FontIcon("sms", '\uF189', null)
    private val Share =
        FontIcon("share", '\uF183', '\uF170')
    private val Copy = FontIcon("copy", '\uF120', null)
    private val Close = FontIcon("close", '\uF11E', null)
    private val VolumeHighFill =
        FontIcon("volume-high-fill", '\uF1A2', '\uF174')
    private val HomeLine = FontIcon("home-line", '\uF135', null)
    private val VideoFill = FontIcon("video-fill", '\uF19E', null)
    private val Calendar = FontIcon("calendar", '\uF10F', null)
    private val ForwardLine = FontIcon("forward-line", '\uF12F', null)
    private val WifiUnstable = FontIcon("wifi-unstable", '\uF1AE', null)
    private val BackFill = FontIcon("back-fill", '\uF109', null)
    private val Facebook = FontIcon("facebook", '\uF12A', null)
    private val ChromecastFill = FontIcon("chromecast-fill", '\uF11A', null)
    private val DownloadPaused = FontIcon("download-paused", '\uF127', null)
    private val ArrowUp = FontIcon("arrow-up", '\uF108', null)
    private val FeedFill = FontIcon("feed-fill", '\uF12B', null)
    private val MicrophoneLine = FontIcon("microphone-line", '\uF14E', null)
    private val HsSearchLine = FontIcon("hs-search-line", '\uF13B', null)
    private val Help = FontIcon("help", '\uF133', null)
    private val HsMoviesLine = FontIcon("hs-movies-line", '\uF139', null)
    private val HsSportsFill = FontIcon("hs-sports-fill", '\uF13C', null)
    private val Report = FontIcon("report", '\uF167', null)
    private val ArrowForward =
        FontIcon("arrow-forward", '\uF107', '\uF16A')
    private val SimilarFill = FontIcon("similar-fill", '\uF187', null)
    private val CaretForward =
        FontIcon("caret-forward", '\uF113', '\uF16D')
    private val FeedLine = FontIcon("feed-line", '\uF12C', null)
    private val HsSearchFill = FontIcon("hs-search-fill", '\uF13A', null)
    private val Mail = FontIcon("mail", '\uF14C', null)
    private val Language = FontIcon("language", '\uF143', null)
    private val WifiDisconnect = FontIcon("wifi-disconnect", '\uF1AC', null)
    private val SportsLine = FontIcon("sports-line", '\uF18D', null)
    private val LockOpenLine = FontIcon("lock-open-line", '\uF14A', null)
    private val MicrophoneFill = FontIcon("microphone-fill", '\uF14D', null)
    private val Download = FontIcon("download", '\uF124', null)
    private val Overflow = FontIcon("overflow", '\uF157', null)
    private val PauseFill = FontIcon("pause-fill", '\uF158', null)
    private val Pin = FontIcon("pin", '\uF15C', null)
    private val ThumbsDownFill = FontIcon("thumbs-down-fill", '\uF190', null)
    private val Pip = FontIcon(
        "pip",
        '\uF15E',
        '\uF16F'
    )
    private val VolumeLowLine =
        FontIcon("volume-low-line", '\uF1A5', '\uF177')
    private val CategoryFill = FontIcon("category-fill", '\uF117', null)
    private val CastConnectLine = FontIcon("cast-connect-line", '\uF116', null)
    private val SearchFill = FontIcon("search-fill", '\uF17D', null)
    private val PlayerPortrait = FontIcon("player-portrait", '\uF163', null)
    private val Info = FontIcon("info", '\uF140', null)
    private val Add = FontIcon("add", '\uF101', null)
    private val SpeedFill = FontIcon("speed-fill", '\uF18A', null)
    private val Settings = FontIcon("settings", '\uF182', null)
    private val CaretDown = FontIcon("caret-down", '\uF112', null)
    private val SubtitleLine =
        FontIcon("subtitle-line", '\uF18F', '\uF172')
    private val Check = FontIcon("check", '\uF119', null)
    private val Clock = FontIcon("clock", '\uF11D', null)
    private val Replay = FontIcon("replay", '\uF166', null)
    private val HsHomeLine = FontIcon("hs-home-line", '\uF137', null)
    private val HsTvFill = FontIcon("hs-tv-fill", '\uF13E', null)
    private val ShotsFill = FontIcon("shots-fill", '\uF185', null)
    private val Compass = FontIcon("compass", '\uF11F', null)
    private val TvFill = FontIcon("tv-fill", '\uF195', null)
    private val CaretUp = FontIcon("caret-up", '\uF114', null)
    private val PlayerLandscape = FontIcon("player-landscape", '\uF162', null)
    private val ThumbsUpFill = FontIcon("thumbs-up-fill", '\uF192', null)
    private val SeparatorLine = FontIcon("separator-line", '\uF181', null)
    private val Send = FontIcon("send", '\uF17F', null)
    private val LockCloseLine = FontIcon("lock-close-line", '\uF148', null)
    private val PlayLine = FontIcon("play-line", '\uF161', null)
    private val Whatsapp = FontIcon("whatsapp", '\uF1AA', null)
    private val Youtube = FontIcon("youtube", '\uF1AF', null)
    private val Pinned = FontIcon("pinned", '\uF15D', null)
    private val VolumeHighLine =
        FontIcon("volume-high-line", '\uF1A3', '\uF175')
    private val ArrowDown = FontIcon("arrow-down", '\uF106', null)
    private val WifiReconnect = FontIcon("wifi-reconnect", '\uF1AD', null)
    private val AirplayLine = FontIcon("airplay-line", '\uF103', null)
    private val Link = FontIcon("link", '\uF145', null)
    private val ThumbsUpLine = FontIcon("thumbs-up-line", '\uF193', null)
    private val BackLine = FontIcon("back-line", '\uF10A', null)
    private val HomeFill = FontIcon("home-fill", '\uF134', null)
    private val VideoLine = FontIcon("video-line", '\uF19F', null)
    private val PreviousFill = FontIcon("previous-fill", '\uF164', null)
    private val UserLine = FontIcon("user-line", '\uF19D', null)
    private val CreatorsLine = FontIcon("creators-line", '\uF122', null)
    private val Undo = FontIcon("undo", '\uF198', null)
    private val Backspace =
        FontIcon("backspace", '\uF10B', '\uF16B')
    private val Videocam = FontIcon("videocam", '\uF1A0', null)
    private val Alert = FontIcon("alert", '\uF104', null)
    private val SeparatorDot = FontIcon("separator-dot", '\uF180', null)
    private val VolumeOffLine =
        FontIcon("volume-off-line", '\uF1A7', '\uF179')
    private val NextFill = FontIcon("next-fill", '\uF152', null)
    private val Placeholder = FontIcon("placeholder", '\uF15F', null)
    private val Vote = FontIcon("vote", '\uF1A8', null)
    private val Live = FontIcon("live", '\uF146', null)
    private val Retry = FontIcon("retry", '\uF168', null)
    private val Views = FontIcon("views", '\uF1A1', null)
    private val HeartFill = FontIcon("heart-fill", '\uF131', null)
    private val MoviesLine = FontIcon("movies-line", '\uF151', null)
    private val Clear = FontIcon("clear", '\uF11C', null)
    private val Mobile = FontIcon("mobile", '\uF14F', null)
    private val Filters = FontIcon("filters", '\uF12D', null)
    private val OriginalsFill = FontIcon("originals-fill", '\uF155', null)
    private val SearchLine = FontIcon("search-line", '\uF17E', null)
    private val BrightnessLow = FontIcon("brightness-low", '\uF10D', null)
    private val LockOpenFill = FontIcon("lock-open-fill", '\uF149', null)
    private val SimilarLine = FontIcon("similar-line", '\uF188', null)
    private val Unpin = FontIcon("unpin", '\uF19A', null)
    private val ScorecardLine = FontIcon("scorecard-line", '\uF17B', null)
    private val CaretBack =
        FontIcon("caret-back", '\uF111', '\uF16C')
    private val HsSportsLine = FontIcon("hs-sports-line", '\uF13D', null)
    private val KeyboardLine = FontIcon("keyboard-line", '\uF142', null)
    private val Unfold = FontIcon("unfold", '\uF199', null)

    // Built after all icon fields so none of the entries is still unset.
    private val jsonNameMap: Map<String, FontIcon>
    val DefaultPlaceholder: FontIcon =
        FontIcon("", '\u00D8', null)
    /**
     * Builds a new List on every read by copying the map's values, so changes made to the returned
     * list never reach the map. mapOf with several pairs keeps insertion order, so the list
     * follows the order of the pairs in the init block, cancel first and unfold last, not the code
     * order or the property order.
     */
    val all: List<FontIcon>
        get() = jsonNameMap.values.toList()

    /**
     * An exact, case-sensitive lookup on the full key, including the "icon-" prefix. For example,
     * getByName("icon-share") returns the share icon, while "share" or "Icon-share" return
     * DefaultPlaceholder. A miss never throws and never returns null, so a caller can tell an
     * unknown key apart only by comparing the result with DefaultPlaceholder. Because jsonNameMap
     * is assigned in the init block, this method must not run from an initializer placed above
     * that block.
     */
    fun getByName(name: String): FontIcon {
        return jsonNameMap[name] ?: DefaultPlaceholder
    }

    /**
     * jsonNameMap has no initializer, so this block is its only assignment. It runs after every
     * icon field and DefaultPlaceholder have been set, because the object's initializers and init
     * blocks execute in the order they appear.
     */
    init {
        // Each key shown is "icon-" followed by the name string of the FontIcon it maps to; for
        // example, "icon-hs-tv-line" maps to HsTvLine, which is built with "hs-tv-line". If two
        // pairs shared a key, mapOf would keep the later value at the earlier position, and `all`
        // would return one icon fewer. A field left out of this list would still be reachable
        // through its property, but not through getByName or `all`.
        jsonNameMap = mapOf<String, FontIcon>(
            "icon-cancel" to Cancel,
            "icon-hs-movies-fill" to HsMoviesFill,
            "icon-pause-line" to PauseLine,
            "icon-trending" to Trending,
            "icon-thumbs-down-line" to ThumbsDownLine,
            "icon-tv-line" to TvLine,
            "icon-subtitle-fill" to SubtitleFill,
            "icon-cast-connect-fill" to CastConnectFill,
            "icon-chromecast-line" to ChromecastLine,
            "icon-download-complete" to DownloadComplete,
            "icon-episode" to Episode,
            "icon-instagram" to Instagram,
            "icon-laptop" to Laptop,
            "icon-category-line" to CategoryLine,
            "icon-scorecard-fill" to ScorecardFill,
            "icon-offer" to Offer,
            "icon-logout" to Logout,
            "icon-twitter" to Twitter,
            "icon-movies-fill" to MoviesFill,
            "icon-forward-fill" to ForwardFill,
            "icon-hs-tv-line" to HsTvLine,
            "icon-payment" to Payment,
            "icon-sports-fill" to SportsFill,
            "icon-download-ongoing" to DownloadOngoing,
            "icon-volume-low-fill" to VolumeLowFill,
            "icon-crown" to Crown,
            "icon-creators-fill" to CreatorsFill,
            "icon-brightness-high" to BrightnessHigh,
            "icon-shots-line" to ShotsLine,
            "icon-wifi" to Wifi,
            "icon-upgrade" to Upgrade,
            "icon-edit" to Edit,
            "icon-hs-home-fill" to HsHomeFill,
            "icon-lock-close-fill" to LockCloseFill,
            "icon-play-fill" to PlayFill,
            "icon-user-fill" to UserFill,
            "icon-globe" to Globe,
            "icon-arrow-back" to ArrowBack,
            "icon-phone" to Phone,
            "icon-brightness-medium" to BrightnessMedium,
            "icon-shield" to Shield,
            "icon-vr360" to Vr360,
            "icon-next-line" to NextLine,
            "icon-volume-off-fill" to VolumeOffFill,
            "icon-screenshot" to Screenshot,
            "icon-previous-line" to PreviousLine,
            "icon-speed-line" to SpeedLine,
            "icon-airplay-fill" to AirplayFill,
            "icon-heart-line" to HeartLine,
            "icon-originals-line" to OriginalsLine,
            "icon-sms" to Sms,
            "icon-share" to Share,
            "icon-copy" to Copy,
            "icon-close" to Close,
            "icon-volume-high-fill" to VolumeHighFill,
            "icon-home-line" to HomeLine,
            "icon-video-fill" to VideoFill,
            "icon-calendar" to Calendar,
            "icon-forward-line" to ForwardLine,
            "icon-wifi-unstable" to WifiUnstable,
            "icon-back-fill" to BackFill,
            "icon-facebook" to Facebook,
            "icon-chromecast-fill" to ChromecastFill,
            "icon-download-paused" to DownloadPaused,
            "icon-arrow-up" to ArrowUp,
            "icon-feed-fill" to FeedFill,
            "icon-microphone-line" to MicrophoneLine,
            "icon-hs-search-line" to HsSearchLine,
            "icon-help" to Help,
            "icon-hs-movies-line" to HsMoviesLine,
            "icon-hs-sports-fill" to HsSportsFill,
            "icon-report" to Report,
            "icon-arrow-forward" to ArrowForward,
            "icon-similar-fill" to SimilarFill,
            "icon-caret-forward" to CaretForward,
            "icon-feed-line" to FeedLine,
            "icon-hs-search-fill" to HsSearchFill,
            "icon-mail" to Mail,
            "icon-language" to Language,
            "icon-wifi-disconnect" to WifiDisconnect,
            "icon-sports-line" to SportsLine,
            "icon-lock-open-line" to LockOpenLine,
            "icon-microphone-fill" to MicrophoneFill,
            "icon-download" to Download,
            "icon-overflow" to Overflow,
            "icon-pause-fill" to PauseFill,
            "icon-pin" to Pin,
            "icon-thumbs-down-fill" to ThumbsDownFill,
            "icon-pip" to Pip,
            "icon-volume-low-line" to VolumeLowLine,
            "icon-category-fill" to CategoryFill,
            "icon-cast-connect-line" to CastConnectLine,
            "icon-search-fill" to SearchFill,
            "icon-player-portrait" to PlayerPortrait,
            "icon-info" to Info,
            "icon-add" to Add,
            "icon-speed-fill" to SpeedFill,
            "icon-settings" to Settings,
            "icon-caret-down" to CaretDown,
            "icon-subtitle-line" to SubtitleLine,
            "icon-check" to Check,
            "icon-clock" to Clock,
            "icon-replay" to Replay,
            "icon-hs-home-line" to HsHomeLine,
            "icon-hs-tv-fill" to HsTvFill,
            "icon-shots-fill" to ShotsFill,
            "icon-compass" to Compass,
            "icon-tv-fill" to TvFill,
            "icon-caret-up" to CaretUp,
            "icon-player-landscape" to PlayerLandscape,
            "icon-thumbs-up-fill" to ThumbsUpFill,
            "icon-separator-line" to SeparatorLine,
            "icon-send" to Send,
            "icon-lock-close-line" to LockCloseLine,
            "icon-play-line" to PlayLine,
            "icon-whatsapp" to Whatsapp,
            "icon-youtube" to Youtube,
            "icon-pinned" to Pinned,
            "icon-volume-high-line" to VolumeHighLine,
            "icon-arrow-down" to ArrowDown,
            "icon-wifi-reconnect" to WifiReconnect,
            "icon-airplay-line" to AirplayLine,
            "icon-link" to Link,
            "icon-thumbs-up-line" to ThumbsUpLine,
            "icon-back-line" to BackLine,
            "icon-home-fill" to HomeFill,
            "icon-video-line" to VideoLine,
            "icon-previous-fill" to PreviousFill,
            "icon-user-line" to UserLine,
            "icon-creators-line" to CreatorsLine,
            "icon-undo" to Undo,
            "icon-backspace" to Backspace,
            "icon-videocam" to Videocam,
            "icon-alert" to Alert,
            "icon-separator-dot" to SeparatorDot,
            "icon-volume-off-line" to VolumeOffLine,
            "icon-next-fill" to NextFill,
            "icon-placeholder" to Placeholder,
            "icon-vote" to Vote,
            "icon-live" to Live,
            "icon-retry" to Retry,
            "icon-views" to Views,
            "icon-heart-fill" to HeartFill,
            "icon-movies-line" to MoviesLine,
            "icon-clear" to Clear,
            "icon-mobile" to Mobile,
            "icon-filters" to Filters,
            "icon-originals-fill" to OriginalsFill,
            "icon-search-line" to SearchLine,
            "icon-brightness-low" to BrightnessLow,
            "icon-lock-open-fill" to LockOpenFill,
            "icon-similar-line" to SimilarLine,
            "icon-unpin" to Unpin,
            "icon-scorecard-line" to ScorecardLine,
            "icon-caret-back" to CaretBack,
            "icon-hs-sports-line" to HsSportsLine,
            "icon-keyboard-line" to KeyboardLine,
            "icon-unfold" to Unfold,
        )
    }
}
