/*
 * Handles one payment response from an RxJava Single: a 200 status opens the response's URL in a
 * Custom Tab whose toolbar uses the purple_200 color, while any other status and any error are
 * ignored.
 */
package cyvodor.mobile.`in`.adapters

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import io.reactivex.observers.DisposableSingleObserver
import cyvodor.mobile.`in`.R
import cyvodor.mobile.`in`.model.payment.payment

class PaymentObserver(private val context: Context) : DisposableSingleObserver<payment>() {
    override fun onSuccess(t: payment) {
        if (t.statusCode == 200) {

            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(ContextCompat.getColor(context, R.color.purple_200))
            val customTabsIntent = builder.build()
            // The URL is parsed and launched as returned, without checks.
            customTabsIntent.launchUrl(context, Uri.parse(t.data.url))

        }
    }

    override fun onError(e: Throwable) {

    }
}
