/*
 * Lets a bottom sheet's owner react when that sheet is dismissed.
 */
package cyvodor.mobile.`in`.view.livetv

interface BottomSheetDialogListener {
    fun onBottomSheetDismissed()
}
