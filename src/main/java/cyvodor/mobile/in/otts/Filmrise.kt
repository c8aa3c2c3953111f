package cyvodor.mobile.`in`.otts

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

class Filmrise {
 fun getIntent(videourl:String,activity: Context): Intent {

        val packagename = "com.recipe.filmrise"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setPackage(packagename)
        intent.setData(Uri.parse(videourl))
        Log.d("error_intent", videourl)
        // The view intent above is returned so the app opens the video URL
        return intent
    }
}
