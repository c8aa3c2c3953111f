/*
 * Holds a titled group that refers to option lists by their string keys.
 */
package com.melsania.mediasdk.core.bff.models.widget

data class BffPlayerSettingsOptionListGroup(
    val title: String,
    val optionListKeys: List<String>
)
