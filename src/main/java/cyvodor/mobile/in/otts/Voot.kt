/*
 * Wraps the url in a VIEW intent without a package, so the system picks the handling app.
 */
package cyvodor.mobile.`in`.otts

import android.content.Intent
import android.net.Uri
import android.util.Log

class Voot{

    fun getIntent(videourl:String): Intent {

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(videourl))
        Log.d("error_intent",videourl)
        return intent

    }
}
