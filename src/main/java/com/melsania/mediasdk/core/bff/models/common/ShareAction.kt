/*
 * A BffAction with a required share URL, plus info and description fields that are both null by
 * default.
 */
package com.melsania.mediasdk.core.bff.models.common

data class ShareAction(
    val shareUrl: String,
    val shareInfo: BffShareInfo? = null,
    val shareDescription: String? = null,
) : BffAction()
