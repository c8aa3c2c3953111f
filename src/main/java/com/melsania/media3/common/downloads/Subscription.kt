/*
 * Declares an interface with no members, so it defines no operations.
 */
package com.melsania.media3.common.downloads

interface Subscription
