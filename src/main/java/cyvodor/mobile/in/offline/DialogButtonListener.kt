package cyvodor.mobile.`in`.offline

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * A button of a dialog, 0 for cancel and 1 for OK. Either one closes the dialog.
 */
class DialogButtonListener(private val dialog: DialogFragment, val which: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
