package `in`.galriza.krishna.utils.rateus

import android.content.Context
import android.content.SharedPreferences
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import `in`.galriza.krishna.R
import java.util.concurrent.TimeUnit

/**
 * The rate dialog and its records: the opt-out and the date of the last "ask later".
 */
object RateThisApp {
    private const val PREF_NAME = "RateThisApp"
    private const val KEY_OPT_OUT = "opt_out"
    private const val KEY_ASK_LATER_DATE = "ask_later_date"

    /**
     * askLaterDays is how long "ask later" waits before the dialog shows again.
     */
    class Config(val askLaterDays: Long = 7)

    var sConfig: Config? = Config()

    /**
     * True when the user has not opted out and asked later at least askLaterDays ago.
     */
    fun shouldShowRateDialog(context: Context): Boolean {
        val preferences = preferences(context)
        if (preferences.getBoolean(KEY_OPT_OUT, false)) {
            return false
        }
        val askLaterDate = preferences.getLong(KEY_ASK_LATER_DATE, 0L)
        return askLaterDate != 0L &&
            System.currentTimeMillis() - askLaterDate >= TimeUnit.DAYS.toMillis(sConfig!!.askLaterDays)
    }

    fun showRateDialog(context: Context) {
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.rate_title)
            .setMessage(R.string.rate_message)
            .setPositiveButton(R.string.rate_now, RateThisAppDialogListener(0, context))
            .setNeutralButton(R.string.rate_later, RateThisAppDialogListener(1, context))
            .setNegativeButton(R.string.rate_never, RateThisAppDialogListener(2, context))
            .show()
    }

    fun setOptOut(context: Context, optOut: Boolean) {
        preferences(context).edit().putBoolean(KEY_OPT_OUT, optOut).apply()
    }

    fun clearSharedPreferences(context: Context) {
        preferences(context).edit().clear().apply()
    }

    fun storeAskLaterDate(context: Context) {
        preferences(context).edit().putLong(KEY_ASK_LATER_DATE, System.currentTimeMillis()).apply()
    }

    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
}
