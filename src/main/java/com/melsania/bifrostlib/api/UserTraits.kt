/*
 * Wraps one token as a Parcelable value whose update keeps the current token unless another
 * instance is given.
 */
package com.melsania.bifrostlib.api

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Keep
@Parcelize
data class UserTraits(val token: String) : Parcelable {
    override fun toString(): String = "UserTraits(token=$token)"

    /**
     * The token is non-nullable, so the elvis fallback to the current token applies only when the
     * argument itself is null.
     */
    internal fun update(userTraits: UserTraits?): UserTraits {
        return this.copy(token = userTraits?.token ?: token)
    }

    companion object {
        fun default(): UserTraits = UserTraits("")
    }
}
