/*
 * Action holding two required strings, a URL and an encryptedId, with no defaults.
 */
package com.melsania.mediasdk.core.bff.models.common

data class LoginViaEncryptedIdAction(
    val url: String,
    val encryptedId: String,
) : BffAction()
