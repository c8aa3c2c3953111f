/*
 * Carries optional description, discount and ott strings. Gson reads them, and they pass between
 * components as a Parcelable.
 */
package cyvodor.mobile.`in`.model.slientlogin

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Text (
    @SerializedName("description") val description: String?,
    @SerializedName("discount") val discount: String?,
    @SerializedName("ott") val ott: String?
):Parcelable
