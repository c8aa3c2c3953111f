/*
 * Builds a view intent for the fixed movie web address from only the last path segment of the
 * given URL.
 */
package cyvodor.mobile.`in`.otts

import android.content.Intent
import android.net.Uri
import android.util.Log

class Aha {

    fun getIntent(videourl:String): Intent {
        val afterSlash = videourl.split("/")
        // Keeps the text after the final slash, so "x/movie/42" gives "42".
        val contentId = afterSlash[afterSlash.size-1]
        val i = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.aha.video/movie/" + contentId))
        Log.d("error_intent", "https://www.aha.video/movie/" + contentId)
        return i
    }
}
