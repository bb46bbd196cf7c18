package `in`.galriza.krishna.ui.home

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import `in`.galriza.krishna.R
import `in`.galriza.krishna.databinding.ActivityHomeBinding
import `in`.galriza.krishna.utils.rateus.RateThisApp

/**
 * Hosts the player in fragNavHost, with the settings and menu buttons above it.
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityHomeBinding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        binding.btnSettings.setOnClickListener(HomeViewClickListener(0, this))
        binding.btnMenu.setOnClickListener(HomeViewClickListener(1, this))

        rateUs(false)
    }

    /**
     * Back asks before leaving: exit closes the app, rate us opens the rate dialog.
     */
    override fun onBackPressed() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.exit_title)
            .setMessage(R.string.exit_message)
            .setPositiveButton(R.string.exit, HomeDialogClickListener(0, this))
            .setNegativeButton(R.string.rate_us, HomeDialogClickListener(1, this))
            .show()
    }

    /**
     * Shows the rate dialog: always when forced, otherwise only when RateThisApp's records
     * allow it.
     */
    fun rateUs(force: Boolean) {
        if (force || RateThisApp.shouldShowRateDialog(this)) {
            RateThisApp.showRateDialog(this)
        }
    }
}
