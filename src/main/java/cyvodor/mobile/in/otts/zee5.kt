/*
 * Builds a VIEW intent after replacing every "https" in the url with "zee5" and appending a stored
 * preference string after "?".
 */
package cyvodor.mobile.`in`.otts

import android.content.Intent
import android.net.Uri
import cyvodor.mobile.`in`.utils.SharedPreferencesHelper

class zee5
{
    private val preferencesHelper = SharedPreferencesHelper()

    fun getIntent(videourl: String): Intent {
        val data = videourl.replace("https","zee5");

        return Intent(Intent.ACTION_VIEW, Uri.parse("$data?" + preferencesHelper!!.getZee5()))
}
}
