/*
 * Wraps the video URL in a view intent limited to one package, without a new-task flag or logging.
 */
package cyvodor.mobile.`in`.otts

import android.content.Intent
import android.net.Uri

class Sunnxt {
    fun getIntent(videourl:String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(videourl))
        intent.setPackage("com.suntv.sunnxt")
        return intent
    }
}
