/*
 * Holds one mutable Boolean that callers can read and overwrite.
 */
package com.melsania.mediamobile.molecules

internal class BooleanWrapper(var value: Boolean)
