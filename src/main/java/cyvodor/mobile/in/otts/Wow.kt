package cyvodor.mobile.`in`.otts

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

class Wow{

    fun getIntent(videourl: String,activity: Context): Intent {

        val packageId="tv.vhx.worldofwonder"

        var intent: Intent? = Intent(Intent.ACTION_VIEW);
        intent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent!!.setPackage(packageId);
        intent!!.data = Uri.parse(videourl);
        val mgr = activity.packageManager
        // The package's launch intent replaces the VIEW intent above; null when not installed,
        // which makes the return throw.
        intent = mgr?.getLaunchIntentForPackage(packageId)

        Log.d("error_intent",videourl)

        return intent!!;
    }
}
