/*
 * Empty marker interface for settings widgets, declaring no members.
 */
package com.melsania.mediasdk.core.bff.models.widget

interface BffSettingsWidget
