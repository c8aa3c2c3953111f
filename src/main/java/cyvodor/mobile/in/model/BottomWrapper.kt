/*
 * Holds a single BottomSheetDialogListener in a data class marked Serializable.
 */
package cyvodor.mobile.`in`.model

import java.io.Serializable

import cyvodor.mobile.`in`.view.livetv.BottomSheetDialogListener

data class BottomWrapper(
    val listener: BottomSheetDialogListener
): Serializable
