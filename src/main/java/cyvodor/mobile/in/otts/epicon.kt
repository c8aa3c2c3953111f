package cyvodor.mobile.`in`.otts

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

class epicon {

    fun getIntent(videourl: String,activity: Context): Intent {

        val packageId ="com.epicchannel.epicon"

        var intent: Intent? = Intent(Intent.ACTION_VIEW);
        intent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent!!.setPackage(packageId);
        intent!!.data = Uri.parse(videourl);
        // The VIEW intent built above is returned. Only this package may resolve it; starting it
        // without the app installed throws ActivityNotFoundException.

        Log.d("error_intent",videourl)

        return intent!!;

    }
}
