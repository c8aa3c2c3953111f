package com.melsania.mediasdk.core.bff.models.common

// Trigger sna verification process
data class VerifySnaAction(val url: String): BffAction()
