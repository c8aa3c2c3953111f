/*
 * Singleton action with no payload; as a plain object it keeps identity equality.
 */
package com.melsania.mediasdk.core.bff.models.common

object DeviceSettingAction : BffAction()
