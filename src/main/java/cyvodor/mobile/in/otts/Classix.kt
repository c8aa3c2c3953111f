/*
 * Wraps the video URL in a view intent restricted to one app package, flagged to start a new task
 * so a non-activity Context can launch it.
 */
package cyvodor.mobile.`in`.otts

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

class Classix {
    fun getIntent(videourl:String,activity: Context): Intent {

        val packagename = "com.brianjcoleman.classix"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If this package is not installed, starting the intent finds no activity.
        intent.setPackage(packagename)
        intent.setData(Uri.parse(videourl))
        Log.d("error_intent", videourl)
        return intent
    }
}
