/*
 * Declares a memberless interface; implementing it imposes no methods or properties.
 */
package com.melsania.media3.common.downloads

interface ProgressListener
