/*
 * Holds a nullable title and subtitle, made Parcelable by generated Parcelize code.
 */
package com.melsania.logger.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Feedback(
    val title: String?,
    val subTitle: String?
) : Parcelable
