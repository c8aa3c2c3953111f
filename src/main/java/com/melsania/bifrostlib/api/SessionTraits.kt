/*
 * Carries a session's id, start time, app suite, campaign and SEO referrer as a Parcelable value.
 * New instances come from default() or the Builder, and both generate a random UUID id and stamp
 * the current time. update() lets an incoming instance replace a stored one.
 */
package com.melsania.bifrostlib.api

import androidx.annotation.Keep
import com.melsania.bifrostlib.utils.getCurrentTimeStamp
import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import java.util.UUID

@Keep
@Parcelize
data class SessionTraits(
    val id: String,
    val startTime: Long,
    val appSuite: AppSuite,
    val campaign: Campaign? = null,
    val seoReferrer: String? = null
) : Parcelable {
    override fun toString(): String =
        "SessionTraits(id=$id, startTime=$startTime, appSuite=$appSuite, campaign=$campaign, seoReferrer=$seoReferrer)"

    /**
     * A null argument returns this unchanged. Otherwise every field is copied from the argument,
     * so the result equals it field by field, including a null campaign or referrer.
     */
    internal fun update(sessionTraits: SessionTraits?): SessionTraits {
        return if (sessionTraits == null) {
            this
        } else {
            this.copy(
                id = sessionTraits.id,
                startTime = sessionTraits.startTime,
                appSuite = sessionTraits.appSuite,
                campaign = sessionTraits.campaign,
                seoReferrer = sessionTraits.seoReferrer
            )
        }
    }

    companion object {
        fun default() = SessionTraits(
            getRandomUUID(),
            getCurrentTimeStamp(),
            AppSuite.default(),
            Campaign.default(),
            null
        )

        private fun getRandomUUID(): String = UUID.randomUUID().toString()
    }

    /**
     * Builder is a singleton object, so values set for one build() stay in place for later builds
     * until they are set again.
     */
    object Builder {
        private lateinit var appSuite: AppSuite
        private var campaign: Campaign? = null
        private var seoReferrer: String? = null

        fun appSuite(appSuite: AppSuite) = apply { this.appSuite = appSuite }
        fun campaign(campaign: Campaign?) = apply { this.campaign = campaign }
        fun seoReferrer(seoReferrer: String?) = apply { this.seoReferrer = seoReferrer }

        /**
         * Throws UninitializedPropertyAccessException if appSuite() was never called. Each call
         * gets a fresh id and start time.
         */
        fun build() = SessionTraits(
            getRandomUUID(),
            getCurrentTimeStamp(),
            appSuite,
            campaign,
            seoReferrer
        )
    }
}
