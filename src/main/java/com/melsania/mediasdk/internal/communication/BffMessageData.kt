/*
 * Marker interface for data carried in messages; it declares no members.
 */
package com.melsania.mediasdk.internal.communication

interface BffMessageData
