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
        // The app's launch intent is returned; the view intent above is not used
        val i = activity.packageManager?.getLaunchIntentForPackage(packagename)
        Log.d("error_intent", videourl)
        // The package must be installed and have a launcher activity; otherwise the lookup returns
        // null and this throws NullPointerException.
        return i!!
    }
}
