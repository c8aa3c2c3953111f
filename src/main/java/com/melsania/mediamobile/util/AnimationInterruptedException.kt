/*
 * Message-only exception; safeAnimateTo creates one and attaches the animation failure as its
 * cause.
 */
package com.melsania.mediamobile.util

class AnimationInterruptedException(message: String) : Exception(message)
