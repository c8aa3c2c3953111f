/*
 * Action pairing one app permission type with a list of permission types.
 */
package com.melsania.mediasdk.core.bff.models.common

data class CheckPermissionStatusAction(
    val permissionType: BffAppPermissionType,
    val permission: List<BffPermissionType>
) : BffAction()
