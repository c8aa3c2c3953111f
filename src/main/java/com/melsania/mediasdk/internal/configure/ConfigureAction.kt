/*
 * Marker interface for configure actions; it declares no members to implement.
 */
package com.melsania.mediasdk.internal.configure

interface ConfigureAction
