/*
 * Parcelable, @Keep-annotated record of an app's identity and version fields. update() lays a
 * partial AppTraits over this one field by field and returns a new copy, so a caller can pass only
 * the fields it wants changed. default() supplies a starting value to merge into. Both functions
 * are internal to the module.
 */
package com.melsania.bifrostlib.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.melsania.bifrostlib.utils.orDefault
import com.melsania.bifrostlib.utils.orFalse
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class AppTraits(
    val name: String,
    val id: String,
    val versionName: String,
    val versionCode: Int,
    val libVersion: String,
    val client: String,
    val countrySpoofingEnabled: Boolean?,
    val activeAppThemes: List<String>?,
    val installingPackageName: String
) : Parcelable {

    // Empty strings, a negative version code and null values in appTraits keep the current value.
    internal fun update(appTraits: AppTraits?): AppTraits {
        // A null argument returns this unchanged. Only a negative versionCode counts as unset, so
        // 0 overwrites: current 7 with incoming 0 gives 0, while incoming -1 keeps 7.
        return appTraits?.let {
            copy(
                if (it.name.isEmpty()) name else it.name,
                if (it.id.isEmpty()) id else it.id,
                if (it.versionName.isEmpty()) versionName else it.versionName,
                if (it.versionCode < 0) versionCode else it.versionCode,
                if (it.libVersion.isEmpty()) libVersion else it.libVersion,
                if (it.client.isEmpty()) client else it.client,
                it.countrySpoofingEnabled ?: countrySpoofingEnabled.orFalse(),
                it.activeAppThemes ?: activeAppThemes.orDefault(),
                if (it.installingPackageName.isEmpty()) installingPackageName else it.installingPackageName
            )
        } ?: this
    }

    companion object {
        internal fun default(): AppTraits {
            return AppTraits("", "", "", 0, "", "", false, listOf(), "")
        }
    }
}
