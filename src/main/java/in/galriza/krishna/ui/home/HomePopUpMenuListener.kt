/*
 * Menu click handler for HomeActivity. Rate us forces the rate dialog past RateThisApp's checks,
 * and privacy policy opens the policy URL through Utility.showChromeCustomTab.
 */
package `in`.galriza.krishna.ui.home

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import `in`.galriza.krishna.R
import `in`.galriza.krishna.utils.Utility

/**
 * Handles the items of home_menu.
 */
class HomePopUpMenuListener(val activity: HomeActivity) : PopupMenu.OnMenuItemClickListener {

    companion object {
        const val PRIVACY_POLICY_REQUEST_CODE = 100
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuRateUs -> activity.rateUs(true)
            R.id.menuPrivacyPolicy -> Utility.showChromeCustomTab(
                activity,
                PRIVACY_POLICY_REQUEST_CODE,
                activity.getString(R.string.privacy_policy_url)
            )
            else -> return false
        }
        // True marks the item as handled; unknown items return false so the menu can pass them on.
        return true
    }
}
