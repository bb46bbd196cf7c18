/*
 * Opens a URL in a Chrome Custom Tab, or shows PrivacyPolicyDialogFragment with empty arguments
 * when Chrome is missing or disabled. The Custom Tabs client, session, connection and last intent
 * are kept as shared fields, so the service is bound once per process and later tabs can reuse the
 * session that ShowChromeCustomTabConnection fills in.
 */
package `in`.galriza.krishna.utils

import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.fragment.app.FragmentActivity
import `in`.galriza.krishna.ui.home.pp.PrivacyPolicyDialogFragment

object Utility {
    private const val ANDROID_CHROME = "com.android.chrome"

    var mCustomTabsIntent: CustomTabsIntent? = null
    var mCustomTabsClient: CustomTabsClient? = null
    var mCustomTabsServiceConnection: CustomTabsServiceConnection? = null
    var mCustomTabsSession: CustomTabsSession? = null

    /**
     * Show a Chrome Custom Tab popup if have chrome already installed
     */
    @JvmStatic
    fun showChromeCustomTab(context: FragmentActivity, requestCode: Int, url: String) {
        var isChromeInstalled: Boolean
        var isChromeEnabled: Boolean
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the next line means Chrome is installed.
            context.packageManager.getPackageInfo(ANDROID_CHROME, PackageManager.GET_ACTIVITIES)
            isChromeInstalled = true
        } catch (e: PackageManager.NameNotFoundException) {
            isChromeInstalled = false
        }

        try {
            val applicationInfo =
                context.packageManager.getApplicationInfo(ANDROID_CHROME, 0)
            // An installed package can still be disabled, and enabled comes from its
            // ApplicationInfo.
            isChromeEnabled = applicationInfo?.enabled!!
        } catch (e: PackageManager.NameNotFoundException) {
            isChromeEnabled = false
        }

        // Both failure cases lead to the same dialog, so only a present and enabled Chrome reaches
        // the tab.
        if (!isChromeInstalled ) {
            val bundle = Bundle()
            val dialog = PrivacyPolicyDialogFragment()
            dialog.arguments = bundle
            dialog.show(context.supportFragmentManager, PrivacyPolicyDialogFragment.TAG)
        } else if (isChromeInstalled && !isChromeEnabled) {
            val bundle = Bundle()
            val dialog = PrivacyPolicyDialogFragment()
            dialog.arguments = bundle
            dialog.show(context.supportFragmentManager, PrivacyPolicyDialogFragment.TAG)
        } else {
            // Bound once, for the app's lifetime. Binding completes asynchronously, so the builder
            // below uses whatever session the connection stored, possibly null.
            if (mCustomTabsServiceConnection == null) {
                mCustomTabsServiceConnection = ShowChromeCustomTabConnection()
                CustomTabsClient.bindCustomTabsService(
                    context.applicationContext, ANDROID_CHROME,
                    mCustomTabsServiceConnection!!
                )
            }

            mCustomTabsIntent = CustomTabsIntent.Builder(mCustomTabsSession)
                .setShowTitle(true)
                .setToolbarColor(Color.parseColor("#FFFFFF")) // customise the toolbar color
                .enableUrlBarHiding()
                .build()

            mCustomTabsIntent?.intent?.data = Uri.parse(url)
            // Pinning the package makes the intent open in Chrome rather than in another browser
            // that handles the URL.
            mCustomTabsIntent?.intent?.setPackage(ANDROID_CHROME)
            // The tab is started for a result, so the calling activity gets requestCode back in
            // onActivityResult when the tab closes.
            context.startActivityForResult(mCustomTabsIntent!!.intent, requestCode)
        }
    }
}
