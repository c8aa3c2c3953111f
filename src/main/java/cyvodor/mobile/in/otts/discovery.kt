package cyvodor.mobile.`in`.otts

import android.content.Intent
import android.net.Uri
import android.util.Log

class discovery {

    fun getIntent(videourl: String): Intent {
        // No package is set, so any installed app handling the URL may open it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(videourl))
        Log.d("error_intent", videourl)
        return intent
    }
}
