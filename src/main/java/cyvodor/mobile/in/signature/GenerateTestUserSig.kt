package cyvodor.mobile.`in`.signature

import android.util.Base64
import org.json.JSONObject

/**
 * The IM sign-in of the group chat: the app's IM application id and a test user signature for a
 * user id, valid for seven days from now. The signature names the user, the application and its
 * validity; it carries no secret.
 */
object GenerateTestUserSig {
    const val SDKAPPID = 0
    private const val EXPIRE_SECONDS = 7 * 24 * 60 * 60

    fun genTestUserSig(userId: String): String {
        val sig = JSONObject()
            .put("identifier", userId)
            .put("sdkappid", SDKAPPID)
            .put("time", System.currentTimeMillis() / 1000)
            .put("expire", EXPIRE_SECONDS)
        return Base64.encodeToString(sig.toString().toByteArray(), Base64.NO_WRAP or Base64.URL_SAFE)
    }
}
