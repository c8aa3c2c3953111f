/*
 * Returns a VIEW intent for the given url with no package set, after logging the url.
 */
package cyvodor.mobile.`in`.otts

import android.content.Intent
import android.net.Uri
import android.util.Log

class Youtube {

    fun getIntent(videourl: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(videourl))
        Log.d("error_intent",videourl)
        return intent
    }
}
