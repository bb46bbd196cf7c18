package unnamed

import android.content.DialogInterface
import `in`.galriza.krishna.ui.home.HomeActivity

class HomeDialogClickListener(val id: Int, val capture: Any) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (id) {
            // finishAffinity closes every activity in this task sharing the affinity, not just
            // HomeActivity.
            0 -> (capture as HomeActivity).finishAffinity()
            1 -> (capture as HomeActivity).rateUs(true)
            else -> throw NullPointerException()
        }
    }

}
