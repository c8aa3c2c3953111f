package cyvodor.mobile.`in`.otts

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

class Lionsgate {
    fun getIntent(videourl:String,activity: Context): Intent {

        val packagename = "com.lionsgateplay.videoapp"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setPackage(packagename)
        intent.setData(Uri.parse(videourl))

        Log.d("error_intent", videourl)
        // The package must be installed to handle the view intent; otherwise no activity is found
        // when the intent is started.
        return intent
    }
}
