/*
 * Dispatches a dialog button click by its constructor id: 0 finishes this activity and those below
 * it in its task, 1 calls rateUs(true).
 */
package `in`.galriza.krishna.ui.home

import android.content.DialogInterface

class HomeDialogClickListener(val id: Int, val activity: HomeActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (id) {
            0 -> activity.finishAffinity()
            1 -> activity.rateUs(true)
            else -> throw NullPointerException()
        }
    }

}
