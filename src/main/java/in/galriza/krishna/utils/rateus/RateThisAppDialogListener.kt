/*
 * Handles the rate-this-app dialog buttons through the RateThisApp helpers. Rating opens the app's
 * store listing with a market URI and falls back to a web listing URL when no activity handles it,
 * then opts out. Asking later resets the stored preferences and records an ask-later date.
 * Declining only opts out.
 */
package `in`.galriza.krishna.utils.rateus

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import java.util.Objects

/**
 * One listener class serves several dialog buttons. The id picks the action, and any other id
 * throws.
 */
class RateThisAppDialogListener(val id: Int, val context: Context) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (id) {
            0 -> {
                var marketUrl: String? = "market://details?id=" + context.packageName
                Objects.requireNonNull(RateThisApp.sConfig)
                val modifiedURL: String? = null
                if (!TextUtils.isEmpty(modifiedURL)) {
                    Objects.requireNonNull(RateThisApp.sConfig)
                    marketUrl = modifiedURL
                }
                try {
                    val marketIntent = Intent("android.intent.action.VIEW", Uri.parse(marketUrl))
                    context.startActivity(marketIntent)
                } catch (anfe: ActivityNotFoundException) {
                    // No store app installed: open the store page in a browser instead
                    val webUrl = "http://play.google.com/store/apps/details?id=" + context.packageName
                    val webIntent = Intent("android.intent.action.VIEW", Uri.parse(webUrl))
                    context.startActivity(webIntent)
                }
                // This is reached only after one of the two launches succeeds, and it records the
                // opt-out whether or not the user actually rates in the store.
                RateThisApp.setOptOut(context, true)
            }
            1 -> {
                // The clear runs before the date is stored, so the new ask-later date is kept
                // rather than wiped by the reset.
                RateThisApp.clearSharedPreferences(context)
                RateThisApp.storeAskLaterDate(context)
            }
            2 -> {
                RateThisApp.setOptOut(context, true)
            }
            else -> throw NullPointerException()
        }
    }

}
