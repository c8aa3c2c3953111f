/*
 * Logs the url, then returns an implicit VIEW intent for it with no package.
 */
package cyvodor.mobile.`in`.otts

import android.content.Intent
import android.net.Uri
import android.util.Log

class sonyliv{


    fun getIntent(videourl: String): Intent {
        Log.d("sony",videourl)
        return Intent(Intent.ACTION_VIEW,  Uri.parse(videourl))
    }
}
