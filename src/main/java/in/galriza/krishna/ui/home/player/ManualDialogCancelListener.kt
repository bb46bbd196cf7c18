/*
 * Dismisses the dialog when its button is clicked; one shared, stateless instance serves every
 * dialog.
 */
package `in`.galriza.krishna.ui.home.player

import android.content.DialogInterface

object ManualDialogCancelListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }

}
