package cyvodor.mobile.`in`.otts

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

class Tataplay {

    fun getIntent(videourl: String,activity: Context): Intent {

        val packageId  ="com.ryzmedia.tatasky"

        var intent: Intent? = Intent(Intent.ACTION_VIEW);
        intent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent!!.setPackage(packageId);
        intent!!.data = Uri.parse(videourl);
        val mgr = activity.packageManager
        // The package's launch intent replaces the VIEW intent built above; if the package is not
        // installed, the return throws.
        intent = mgr?.getLaunchIntentForPackage(packageId)

        Log.d("error_intent",videourl)
        return intent!!;
    }
}
