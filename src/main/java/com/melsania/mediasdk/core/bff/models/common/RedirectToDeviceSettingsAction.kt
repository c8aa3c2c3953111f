package com.melsania.mediasdk.core.bff.models.common

/**
 * This is used to get the permission by the user to go into device system settings
 * @property permissionType permission to be asked from user
 */
data class RedirectToDeviceSettingsAction(val permissionType: BffAppPermissionType) : BffAction()
