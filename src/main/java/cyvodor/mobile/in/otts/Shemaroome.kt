/*
 * Returns a view intent for the unchanged video URL, and any matching app may handle it.
 */
package cyvodor.mobile.`in`.otts

import android.content.Intent
import android.net.Uri

class Shemaroome {
    fun getIntent(videourl:String): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(videourl.toString()))
    }

 }
