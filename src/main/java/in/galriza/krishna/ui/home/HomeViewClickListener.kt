/*
 * Dispatches a home-screen view click by its constructor id. Id 0 opens a settings dialog for the
 * player shown in the navigation host, id 1 shows the home popup menu anchored to the clicked
 * view, and any other id throws.
 */
package `in`.galriza.krishna.ui.home

import android.view.View
import androidx.appcompat.widget.PopupMenu
import `in`.galriza.krishna.R
import `in`.galriza.krishna.ui.home.player.PlayerFragment
import `in`.galriza.krishna.ui.home.player.PlayerSettingSelection
import `in`.galriza.krishna.ui.home.settings.SettingDialogFragment

class HomeViewClickListener(val id: Int, val activity: HomeActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                // The !! expects the activity layout to contain fragNavHost; if it doesn't, the
                // click throws.
                val host = activity.supportFragmentManager.findFragmentById(R.id.fragNavHost)!!
                val fragment = host.childFragmentManager.primaryNavigationFragment
                // The dialog is shown only when the host's current primary fragment is the player,
                // so on any other screen this click does nothing.
                if (fragment is PlayerFragment) {
                    val dialog = SettingDialogFragment()
                    dialog.show(fragment.requireActivity().supportFragmentManager, SettingDialogFragment.TAG)
                    dialog.settingSelection = PlayerSettingSelection(fragment)
                }
            }
            1 -> {
                val popupMenu = PopupMenu(activity, view)
                popupMenu.menuInflater.inflate(R.menu.home_menu, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener(HomePopUpMenuListener(activity))
                popupMenu.show()
            }
            else -> throw NullPointerException()
        }
    }

}
