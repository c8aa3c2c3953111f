package cyvodor.mobile.`in`.otts

import android.content.Intent
import android.net.Uri
import android.util.Log

class ErosNow {
    fun getIntent(videourl:String): Intent {
        val url = videourl.replace("https://erosnow.com", "erosnowapp://")

        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        Log.d("error_intent", url)
        return i
    }
}
