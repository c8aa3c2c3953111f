/*
 * Player control parameter whose only field is the BffActions value horizontalExpandAction.
 */
package com.melsania.mediasdk.core.bff.models.common

data class LocalMaxViewGoLandscapeParams(
    val horizontalExpandAction: BffActions
) : BffPlayerControlParam()
