package cyvodor.mobile.`in`.utils

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import cyvodor.mobile.`in`.model.play.Provider

/** The partner whose app a play hands the user to, as the handoff dialog names it. */
data class PartnerHandoffInfo(val name: String)

fun Provider.toLegacyHandoffInfo(): PartnerHandoffInfo = PartnerHandoffInfo(name)

/** Asks before the user is handed to a partner's app; onConfirm hands them over. */
object PartnerHandoffDialog {
    fun show(context: Context, info: PartnerHandoffInfo, onConfirm: () -> Unit) {
        MaterialAlertDialogBuilder(context)
            .setMessage("This plays in the ${info.name} app. Continue?")
            .setPositiveButton("Continue") { _, _ -> onConfirm() }
            .setNegativeButton("Cancel", null)
            .show()
    }
}
