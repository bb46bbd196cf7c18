package unnamed

import android.view.View
import androidx.appcompat.widget.PopupMenu
import `in`.galriza.krishna.R
import `in`.galriza.krishna.ui.home.HomeActivity
import `in`.galriza.krishna.ui.home.HomePopUpMenuListener
import `in`.galriza.krishna.ui.home.player.PlayerFragment
import `in`.galriza.krishna.ui.home.player.PlayerSettingSelection
import `in`.galriza.krishna.ui.home.settings.SettingDialogFragment

/**
 * Id 0 opens player settings and id 1 shows the home menu anchored to the tapped view. Other ids
 * throw.
 */
class HomeViewClickListener(val id: Int, val capture: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                // The `!!` makes the click throw if the nav host fragment is not attached.
                val host = (capture as HomeActivity).supportFragmentManager.findFragmentById(R.id.fragNavHost)!!
                val fragment = host.childFragmentManager.primaryNavigationFragment
                // The settings dialog opens only while the player is the current destination.
                // Elsewhere the click does nothing.
                if (fragment is PlayerFragment) {
                    val dialog = SettingDialogFragment()
                    dialog.show(fragment.requireActivity().supportFragmentManager, SettingDialogFragment.TAG)
                    dialog.settingSelection = PlayerSettingSelection(fragment)
                }
            }
            1 -> {
                val host = capture as HomeActivity
                val popupMenu = PopupMenu(host, view)
                popupMenu.menuInflater.inflate(R.menu.home_menu, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener(HomePopUpMenuListener(host))
                popupMenu.show()
            }
            else -> throw NullPointerException()
        }
    }

}
