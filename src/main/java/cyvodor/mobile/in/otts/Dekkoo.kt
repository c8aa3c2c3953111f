package cyvodor.mobile.`in`.otts

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

class Dekkoo {
   fun getIntent(videourl:String,activity: Context): Intent {

        val packagename = "tv.vhx.dekkoo"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setPackage(packagename)
        intent.setData(Uri.parse(videourl))
        Log.d("error_intent", videourl)
        // The view intent above is returned so the video URL reaches the app
        return intent
    }
}
