/*
 * Field-less singleton BffAction; being a data object gives it equality and a readable toString.
 */
package com.melsania.mediasdk.core.bff.models.common

data object VerifyValidDownloadsOnClientAction: BffAction()
