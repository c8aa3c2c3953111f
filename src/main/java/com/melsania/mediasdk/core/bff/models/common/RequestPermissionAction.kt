/*
 * A BffAction that names the single BffPermissionType to be requested.
 */
package com.melsania.mediasdk.core.bff.models.common

data class RequestPermissionAction(
    val permission: BffPermissionType,
) : BffAction()
