/*
 * Keeps the app's small persisted values (ids, names, flags, image paths, playback state) in the
 * default SharedPreferences, with one typed save and get method per key. Callers get the helper
 * through the companion's invoke(context), which builds one shared instance and stores the
 * SharedPreferences in a companion field that every method reads. Each save writes one key and
 * commits it synchronously, each get reads one key with a fixed fallback, and Logout wipes them
 * all. Every method reaches prefs through a safe call, so until invoke has run once, saves do
 * nothing and getters return null.
 */
package cyvodor.mobile.`in`.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager

/**
 * uses: helps to save and retrieve values from shared preferences
 */
class SharedPreferencesHelper() {

    /**
     * saves fcm token to shared preferences
     */

    fun saveFCM(token: String) {
        // edit(commit = true) calls commit() rather than apply(), so the write reaches disk before
        // this returns and the calling thread blocks meanwhile; every save method below follows
        // the same pattern.
        prefs?.edit(commit = true) { putString(PREF_FCM_TOKEN, token) }
    }

    /**
     * saves language select status to shared preferences
     */
    fun saveLangSelected(
        check: Boolean
    ) {
        // Read back by getLangSelected, which yields false when this has never been saved.
        prefs?.edit(commit = true) { putBoolean(PREF_LANG_SELECT, check) }
    }

    fun saveLangList(
        selected: String
    ) {
        prefs?.edit(commit = true) { putString(PREF_LANG_LIST, selected) }
    }
    fun saveOTTList(
        otts: String
    ) {
        prefs?.edit(commit = true) { putString(PREF_OTT_LIST, otts) }
    }
    fun saveMediaCover(
        media: String
    ) {
        prefs?.edit(commit = true) { putString(PREF_MEDIA_COVER, media) }
    }
    fun saveIsToken(
        issend: Boolean
    ) {
        prefs?.edit(commit = true) { putBoolean(PREF_IS_TOKEN, issend) }
    }
    fun saveOperatorName(
        name: String
    ) {
        prefs?.edit(commit = true) { putString(PREF_OPERATOR_NAME, name) }
    }
    fun savePhone(
        number: String
    ) {
        prefs?.edit(commit = true) { putString(PREF_PHONE, number) }
    }

    fun saveOperatorID(
        id:Int
    ) {
        // Stored as an Int and read with getInt; SharedPreferences throws ClassCastException when
        // a key is read as a different type than it was written, so both sides of a key must keep
        // the same type.
        prefs?.edit(commit = true) { putInt(PREF_OPERATOR_ID, id) }
    }
    fun saveIsTour(
        check: Boolean
    ) {
        prefs?.edit(commit = true) { putBoolean(PREF_IS_TOUR, check) }
    }
    fun saveIsVerified(
        check: Boolean
    ) {
        prefs?.edit(commit = true) { putBoolean(PREF_IS_VERIFIED, check) }
    }
    fun saveRefferID(
        referrer: String
    ) {
        prefs?.edit(commit = true) { putString(PREF_REFERRER, referrer) }
    }
    fun saveCustomerID(
        customer: String
    ) {
        prefs?.edit(commit = true) { putString(PREF_CUSTOMER_ID, customer) }
    }
    fun saveDistributorID(
        distributor: Int
    ) {
        prefs?.edit(commit = true) { putInt(PREF_DISTRIBUTOR_ID, distributor) }
    }
    fun saveName(
        name: String
    ) {
        prefs?.edit(commit = true) { putString(PREF_NAME, name) }
    }
    fun saveEmail(
        email: String
    ) {
        prefs?.edit(commit = true) { putString(PREF_EMAIL, email) }
    }
    fun Logout() {
        // Removes every key in the default preferences file, not only those named here; afterwards
        // each getter returns its fallback, for example getName gives "Guest User", getLangList
        // gives "hi" and isAutoPlayEnabled gives true.
        prefs?.edit(commit = true) { clear() }
    }
    fun saveOperatorImage(
        name: String
    ) {
        prefs?.edit(commit = true) { putString(PREF_OPERATOR_IMAGE, name) }
    }
    fun saveSplashImage(
        name: String
    ) {
        prefs?.edit(commit = true) { putString(PREF_SPLASH_IMAGE, name) }
    }
    fun saveZee5(
        zee: String
    ) {
        prefs?.edit(commit = true) { putString(PREF_ZEE5, zee) }
    }
    fun saveSonyLive(
        sony: String
    ) {
        prefs?.edit(commit = true) { putString(PREF_SONYLIV, sony) }
    }
    fun saveSHemaroo(
        shemaroo: String
    ) {
        prefs?.edit(commit = true) { putString(PREF_SHEMAROO, shemaroo) }
    }
     fun saveTab(
        tab: String
    ) {
        prefs?.edit(commit = true) { putString(PREF_TAB, tab) }
    }
    fun saveEpic(
        epic: String
    ) {
        prefs?.edit(commit = true) { putString(PREF_EPIC, epic) }
    }

    fun saveIsActive(
        active: Boolean
    ) {
        prefs?.edit(commit = true) { putBoolean(PREF_ISACTIVE, active) }
    }
    fun saveExpiry(
        exp: String
    ) {
        prefs?.edit(commit = true) { putString(PREF_EXPIRY, exp) }
    }

    fun savewhenStopped(
       pos:Int
    ) {
        // Stored as an Int, unlike the play position, which savePlayPosition stores as a Long.
        prefs?.edit(commit = true) { putInt(PREF_WHEN_STOPPED, pos) }
    }

    fun savePlayPosition(
       pos:Long
    ) {
        // Kept as a Long; getPlayPosition must read it with getLong to match.
        prefs?.edit(commit = true) { putLong(PREF_PLAY_POSITION, pos) }
    }

    fun savePlayUrl(
       url:String
    ) {
        prefs?.edit(commit = true) { putString(PREF_PLAY_URL, url) }
    }

    fun savePodcastImage(
        img:String
    ) {
        prefs?.edit(commit = true) { putString(PREF_PODCAST_IMAGE, img) }
    }

    fun savePodcastTitle(
        title:String
    ) {
        prefs?.edit(commit = true) { putString(PREF_PODCAST_TITLE, title) }
    }

    fun savePodcastAuthor(
        author:String
    ) {
        prefs?.edit(commit = true) { putString(PREF_PODCAST_AUTHOR, author) }
    }

    fun saveCreatorPos(
        pos:Int
    ) {
        // Read back by getCreatorPoa, which falls back to 0.
        prefs?.edit(commit = true) { putInt(PREF_CREATOR_POS, pos) }
    }

    fun saveProfileImg(
        img:String
    ) {
        prefs?.edit(commit = true) { putString(PREF_PROFILE_IMG, img) }
    }

    fun saveisChat(
        chat:Boolean
    ) {
        prefs?.edit(commit = true) { putBoolean(PREF_IS_CHAT, chat) }
    }

    fun saveCompanion(
        com:String
    ) {
        prefs?.edit(commit = true) { putString(PREF_IS_COMPANION, com) }
    }
    fun saveischeck(
        date:String
    ) {
        // Stores a String under the key named by PREF_IS_CHECK, and getIsCheck reads it back as a
        // String.
        prefs?.edit(commit = true) { putString(PREF_IS_CHECK, date) }
    }
    fun saveIsPromo(
        promo:Boolean
    ) {
        prefs?.edit(commit = true) { putBoolean(PREF_IS_PROMO, promo) }
    }


    /**
     * Get Value
     */

    fun getLangSelected(): Boolean? {
        // Getters return null only when prefs is unset; otherwise they return the stored value or
        // the given fallback, here false.
        return prefs?.getBoolean(PREF_LANG_SELECT,false)
    }
    fun getLangList(): String? {
        // Gives "hi" when no language has been saved, including right after Logout.
        return prefs?.getString(PREF_LANG_LIST,"hi")
    }
    fun getOperatorName(): String? {
        return prefs?.getString(PREF_OPERATOR_NAME,"")
    }
    fun getOperatorID(): Int? {
        // Gives the fixed id 1494 when nothing is stored, so callers receive that id until
        // saveOperatorID runs.
        return prefs?.getInt(PREF_OPERATOR_ID,1494)
    }
    fun getPhone(): String? {
        return prefs?.getString(PREF_PHONE,"''")
    }
    fun getIsTour(): Boolean? {
        return prefs?.getBoolean(PREF_IS_TOUR,false)
    }
    fun getIsVerified(): Boolean? {
        return prefs?.getBoolean(PREF_IS_VERIFIED,false)
    }
    fun getReferrerId(): String? {
        // Both this and getCustomerId fall back to the string "0" rather than an empty string.
        return prefs?.getString(PREF_REFERRER,"0")
    }
    fun getCustomerId(): String? {
        return prefs?.getString(PREF_CUSTOMER_ID,"0")
    }
    fun getDistributorId(): Int? {
        return prefs?.getInt(PREF_DISTRIBUTOR_ID,0)
    }
    fun getName(): String? {
        return prefs?.getString(PREF_NAME,"Guest User")
    }
    fun getEmail(): String? {
        return prefs?.getString(PREF_EMAIL,"")
    }
    fun getOperatorImage(): String? {
        return prefs?.getString(PREF_OPERATOR_IMAGE,"")
    }
     fun getSplashImage(): String? {
        return prefs?.getString(PREF_SPLASH_IMAGE,"")
    }
    fun getZee5(): String? {
        return prefs?.getString(PREF_ZEE5,"")
    }
    fun getSonyLiv(): String? {
        return prefs?.getString(PREF_SONYLIV,"")
    }
    fun getShemaroo(): String? {
        return prefs?.getString(PREF_SHEMAROO,"")
    }
    fun getEpic(): String? {
        return prefs?.getString(PREF_EPIC,"")
    }
    fun getTab(): String? {
        // Gives "Movies" when no tab has been saved.
        return prefs?.getString(PREF_TAB,"Movies")
    }
   fun getOTTList(): String? {
       // Gives the string "[0]" when nothing is stored; the list is kept as one String, so callers
       // encode and decode any structure themselves.
       return prefs?.getString(PREF_OTT_LIST,"[0]")
   }
    fun getIsActive(): Boolean? {
        return prefs?.getBoolean(PREF_ISACTIVE,false)
    }
    fun getExpiry(): String? {
        return prefs?.getString(PREF_EXPIRY,"")
    }
    fun getwhenStopped(): Int? {
        return prefs?.getInt(PREF_WHEN_STOPPED,0)
    }
    fun getPlayPosition(): Long? {
        // The Int literal 0 is widened to the Long fallback 0L.
        return prefs?.getLong(PREF_PLAY_POSITION,0)
    }
    fun getPlayUrl(): String? {
        return prefs?.getString(PREF_PLAY_URL,"")
    }
    fun getPodcastImage(): String? {
        return prefs?.getString(PREF_PODCAST_IMAGE,"")
    }
    fun getPodcastTitle(): String? {
        return prefs?.getString(PREF_PODCAST_TITLE,"")
    }
    fun getPodcastAuthor(): String? {
        return prefs?.getString(PREF_PODCAST_AUTHOR,"")
    }
    /**
     * Reads the value that saveCreatorPos writes.
     */
    fun getCreatorPoa(): Int? {
        return prefs?.getInt(PREF_CREATOR_POS,0)
    }
    fun getProfileImg(): String? {
        return prefs?.getString(PREF_PROFILE_IMG,"")
    }
    fun getMediaCover(): String? {
        return prefs?.getString(PREF_MEDIA_COVER,"")
    }
    fun getFCM(): String? {
        return prefs?.getString(PREF_FCM_TOKEN, "")
    }
    fun getIsToken(): Boolean? {
        return prefs?.getBoolean(PREF_IS_TOKEN, false)
    }
    fun getIsChat(): Boolean? {
        return prefs?.getBoolean(PREF_IS_CHAT, false)
    }
    fun getIsCheck(): String? {
        return prefs?.getString(PREF_IS_CHECK, "")
    }
    fun getCompanion(): String? {
        return prefs?.getString(PREF_IS_COMPANION, "")
    }
    fun getIsPromo(): Boolean? {
        return prefs?.getBoolean(PREF_IS_PROMO, false)
    }
    /**
     * Whether feeds play their items inline; on unless the user turned it off.
     */
    fun isAutoPlayEnabled(): Boolean? {
        // Falls back to true, so a missing key, including after Logout, counts as enabled.
        return prefs?.getBoolean(PREF_AUTO_PLAY, true)
    }

    companion object {
        @Volatile
        private var instance: SharedPreferencesHelper? = null

        /**
         * Shared by every helper object because it lives in the companion; only buildHelper sets
         * it.
         */
        private var prefs: SharedPreferences? = null

        /**
         * Private monitor for invoke, so outside code cannot hold it and stall construction.
         */
        private val LOCK = Any()
        /**
         * These strings are the keys actually stored on disk; renaming a constant is harmless, but
         * changing its string orphans values already saved under the old key. Several stored keys
         * differ from their constant names, such as PREF_FCM_TOKEN stored as "unique_serial".
         */
        private const val PREF_OTT_LIST = "ott_list"
        private const val PREF_MEDIA_COVER = "media_cover"
        private const val PREF_ISACTIVE = "is_active"
        private const val PREF_EXPIRY = "is_expiry"
        private const val PREF_WHEN_STOPPED = "id_WhenStopped"
        private const val PREF_PLAY_POSITION = "play_Position"
        private const val PREF_PLAY_URL = "play_Url"
        private const val PREF_PODCAST_IMAGE = "podcast_image"
        private const val PREF_PODCAST_TITLE = "podcast_title"
        private const val PREF_PODCAST_AUTHOR = "podcast_author"
        private const val PREF_CREATOR_POS = "creator_pos"
        private const val PREF_PROFILE_IMG = "profile_img"
        private const val PREF_LANG_SELECT = "lang_selected"
        private const val PREF_LANG_LIST = "lang"
        private const val PREF_OPERATOR_NAME = "operator_name"
        private const val PREF_PHONE = "phone"
        private const val PREF_OPERATOR_ID = "operator_id"
        private const val PREF_IS_TOUR = "is_tour"
        private const val PREF_IS_VERIFIED = "is_verified"
        private const val PREF_REFERRER = "referrer"
        private const val PREF_CUSTOMER_ID = "customer_id"
        private const val PREF_DISTRIBUTOR_ID = "distributor_id"
        private const val PREF_NAME = "name"
        private const val PREF_EMAIL = "email"
        private const val PREF_OPERATOR_IMAGE = "operator_img"
        private const val PREF_SPLASH_IMAGE = "splash_img"
        private const val PREF_ZEE5 = "zee5"
        private const val PREF_SONYLIV = "sonyliv"
        private const val PREF_SHEMAROO = "shemaroo"
        private const val PREF_TAB = "tab"
        private const val PREF_EPIC = "epic"
        private const val PREF_FCM_TOKEN = "unique_serial"
        private const val PREF_IS_TOKEN = "is_token_send"
        private const val PREF_IS_CHAT = "is_chat"
        private const val PREF_IS_COMPANION="companion_id"
        private const val PREF_IS_CHECK="is_last_check"
        private const val PREF_IS_PROMO="is_promo"
        private const val PREF_AUTO_PLAY="auto_play"

        /**
         * Lets callers write SharedPreferencesHelper(context); the first call builds the helper,
         * and later calls return that same instance and ignore their context argument.
         */
        operator fun invoke(
            context: Context

        ): SharedPreferencesHelper = instance ?: synchronized(LOCK) {
            // double-checked: another thread may have built it while we waited
            instance ?: buildHelper(context).also {
                // Assigned only after buildHelper has set prefs, so with the volatile write a
                // thread that sees instance non-null on the fast path also sees prefs set.
                instance = it
            }
        }

        private fun buildHelper(
            context: Context
        ): SharedPreferencesHelper {


            // getDefaultSharedPreferences opens the app's default preferences file, the same one
            // that any other code using it reads and writes, so the keys here share a namespace
            // with that code.
            prefs = PreferenceManager.getDefaultSharedPreferences(context)
            // The new object holds no state of its own; all of its methods go through the
            // companion's prefs.
            return SharedPreferencesHelper()

        }
    }


}
