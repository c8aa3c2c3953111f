/*
 * Declares an interface without members; it contributes only a type to implementers.
 */
package com.melsania.media3.common.downloads

interface DownloadServiceDescriptor
