/*
 * Opens a URI in a Custom Tab bound to Chrome. A null URI does nothing, and an empty one shows a
 * toast instead.
 */
package cyvodor.mobile.`in`.utils

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent

class Inappbrowser {

    fun openCustomTab(context: Context, customTabsIntent: CustomTabsIntent, uri: Uri?) {

        val packageName = "com.android.chrome"
        // Pinning the package makes the launch need Chrome to be installed.
        customTabsIntent.intent.setPackage(packageName)

        if(uri!=null) {
            if(uri.toString() == "") {

                Toast.makeText(context,"No url is found to open",Toast.LENGTH_LONG).show()

            } else {
                customTabsIntent.launchUrl(context,uri)
            }
        }

    }
}
