/*
 * Action carrying a single mailing URL string and no other fields.
 */
package com.melsania.mediasdk.core.bff.models.common

data class MailToAction(val mailingUrl: String) : BffAction()
