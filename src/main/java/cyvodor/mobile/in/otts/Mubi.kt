/*
 * Wraps the video URL unchanged in a view intent, and the system picks whichever app handles it.
 */
package cyvodor.mobile.`in`.otts

import android.content.Intent
import android.net.Uri
import android.util.Log

class Mubi {
    fun getIntent(videourl:String): Intent {
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(videourl))
        Log.d("error_intent", videourl)
        return i
    }
}
