/*
 * Exercises the home screen's menu, rate dialog, exit prompt and privacy policy on a fresh
 * HomeActivity from the HomeScreen rule. Helpers act as a user would: chooseMenuItem clicks the
 * menu button, finds the popup's list among the window manager's root views and clicks the row by
 * title, and press clicks a dialog button. Both then drain the main looper so posted work has run
 * before anything is asserted. The rate tests read the RateThisApp preferences and move the stored
 * ask-later time by hand. The policy tests vary whether a Chrome package is installed and enabled,
 * and expect a Custom Tab only when it is both.
 */
package `in`.galriza.krishna

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.support.customtabs.ICustomTabsCallback
import android.support.customtabs.ICustomTabsService
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import `in`.galriza.krishna.ui.home.HomeActivity
import `in`.galriza.krishna.ui.home.pp.PrivacyPolicyDialogFragment
import `in`.galriza.krishna.utils.Utility
import `in`.galriza.krishna.utils.customviews.ObservableWebView
import `in`.galriza.krishna.utils.rateus.RateThisApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val home = HomeScreen()

    /**
     * The address both the Custom Tab intent and the in-app WebView are checked against.
     */
    private val policyUrl = "https://example.com/privacy-policy"

    @Before
    fun noCustomTabsYet() {
        // Utility keeps the Custom Tabs client and session in static fields that outlive one
        // test's activity. Clearing them means the Chrome test sees a session only if its own bind
        // creates one.
        Utility.mCustomTabsClient = null
        Utility.mCustomTabsSession = null
    }

    /**
     * Runs the tasks already due on the paused main looper, so posted click work, dialog shows and
     * fragment transactions are done before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the home menu with its button and taps the item with that title. */
    private fun chooseMenuItem(title: String) {
        home.activity.findViewById<View>(R.id.btnMenu)!!.performClick()
        idle()
        // The popup menu is its own window, outside the activity's view tree, so its list is
        // searched for among every root view the shadow window manager holds. The last one with a
        // ListView is the newest popup.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(home.activity.windowManager).views
        val list = windows.mapNotNull { findList(it) }.last()
        // Matches on each adapter item's toString, so the title must equal the menu text exactly;
        // first throws if no row matches.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == title }
        // Calls the list's item-click listener with the row view, position and id, as a tap would.
        list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
        idle()
    }

    /**
     * Depth-first search that returns the first ListView in child order, or null when the tree has
     * none.
     */
    private fun findList(view: View): ListView? = when (view) {
        is ListView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Fails with a cast error when no dialog has been shown or the newest one is not an AppCompat
     * AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun press(dialog: AlertDialog, which: Int) {
        dialog.getButton(which).performClick()
        idle()
    }

    /** Moves the stored ask-later date a week back, as if a week had passed. */
    private fun weekPasses() {
        // The file name and key must match those RateThisApp reads, or shifting them has no
        // effect.
        val records = home.activity.getSharedPreferences("RateThisApp", 0)
        val askedLater = records.getLong("ask_later_date", 0L)
        // A stored 0 means no ask-later time exists, so nothing is moved.
        if (askedLater != 0L) {
            // For example, a stored time T becomes T − 604,800,000 ms. commit writes
            // synchronously, so the next shouldShowRateDialog call already sees it.
            records.edit().putLong("ask_later_date", askedLater - TimeUnit.DAYS.toMillis(7)).commit()
        }
    }

    private fun installChrome(enabled: Boolean) {
        // Registers the package with Robolectric's package manager so lookups for
        // com.android.chrome find it. The enabled flag lets a test have it installed but disabled.
        shadowOf(home.activity.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.android.chrome"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.android.chrome"
                this.enabled = enabled
            }
        })
    }

    private fun policyDialog() = home.activity.supportFragmentManager
        .findFragmentByTag(PrivacyPolicyDialogFragment.TAG) as PrivacyPolicyDialogFragment?

    @Test
    fun menuRateUsShowsTheRateDialogAndRateNowOpensTheStore() {
        chooseMenuItem("Rate us")
        // Rate now is the positive button. It must start a market: view for this package.
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE)
        // nextStartedActivity removes and returns the oldest started intent not yet taken.
        val store = shadowOf(home.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=in.galriza.krishna", store.dataString)
    }

    @Test
    fun withoutAStoreAppRateNowOpensTheStorePageInABrowser() {
        val web = "http://play.google.com/store/apps/details?id=in.galriza.krishna"
        // With checkActivities(true), startActivity throws when no activity resolves the intent.
        // The market: view then fails, and only the web address, resolved by the browser entry
        // below, can start.
        shadowOf(home.activity.application).checkActivities(true)
        shadowOf(home.activity.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(web)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        )
        // Shows the rate dialog straight from the activity instead of through the menu.
        home.activity.rateUs(true)
        idle()
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE)
        assertEquals(web, shadowOf(home.activity).nextStartedActivity.dataString)
    }

    @Test
    fun askLaterWaitsAWeekAndNeverOrRatingOptsOut() {
        val context = home.activity
        // Right after setup the rate dialog is not yet due.
        assertFalse(RateThisApp.shouldShowRateDialog(context))

        context.rateUs(true)
        // Neutral is Later. The dialog stays not due until the stored time is a week old.
        press(latestDialog(), DialogInterface.BUTTON_NEUTRAL)
        assertFalse(RateThisApp.shouldShowRateDialog(context))
        weekPasses()
        assertTrue(RateThisApp.shouldShowRateDialog(context))

        // A week after "later", the home screen asks again as it opens.
        val again = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle()
        assertTrue(latestDialog().isShowing)
        // Negative is Never, which opts out even though the week has passed.
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE)
        assertFalse(RateThisApp.shouldShowRateDialog(context))
        // Torn down by hand, since the rule destroys only its own activity.
        again.pause().stop().destroy()

        context.rateUs(true)
        press(latestDialog(), DialogInterface.BUTTON_NEUTRAL)
        weekPasses()
        // After Later and a week's wait, Rate now also opts out: a further week brings no dialog
        // back.
        context.rateUs(false)
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE)
        weekPasses()
        assertFalse(RateThisApp.shouldShowRateDialog(context))
    }

    @Test
    fun backAsksBeforeExitingOrOffersRateUs() {
        // Back shows the exit prompt. Declining it leaves the rate dialog, with its Later button,
        // on top, and the activity running.
        home.activity.onBackPressed()
        idle()
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE)
        assertEquals("Later", latestDialog().getButton(DialogInterface.BUTTON_NEUTRAL).text.toString())
        assertFalse(home.activity.isFinishing)

        home.activity.onBackPressed()
        idle()
        // The positive answer finishes the activity.
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE)
        assertTrue(home.activity.isFinishing)
    }

    @Test
    fun privacyPolicyWithoutChromeShowsThePolicyInTheApp() {
        // No Chrome package is installed here, so the policy opens in the in-app dialog, whose
        // WebView has loaded the address.
        chooseMenuItem("Privacy policy")
        val webView = policyDialog()!!.requireView().findViewById<ObservableWebView>(R.id.privacyPolicyWebView)!!
        assertEquals(policyUrl, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun disabledChromeAlsoShowsThePolicyInTheApp() {
        installChrome(false)
        // Called directly with request code 100. With Chrome disabled, the dialog appears and
        // nothing is started for result.
        Utility.showChromeCustomTab(home.activity, 100, policyUrl)
        idle()
        assertNotNull(policyDialog())
        assertEquals(null, shadowOf(home.activity).nextStartedActivityForResult)
    }

    @Test
    fun chromeOpensTheAddressInACustomTabAndKeepsAWarmSession() {
        installChrome(true)
        val service = CustomTabsService()
        // Robolectric hands this binder to any bindService call for that component, so the app's
        // Custom Tabs connection reaches it.
        shadowOf(home.activity.application)
            .setComponentNameAndServiceForBindService(ComponentName("com.android.chrome", "CustomTabsService"), service)
        chooseMenuItem("Privacy policy")

        // The tab is an activity started for result with request code 100, aimed at Chrome's
        // package.
        val tab = shadowOf(home.activity).nextStartedActivityForResult
        assertEquals(100, tab.requestCode)
        assertEquals(policyUrl, tab.intent.dataString)
        assertEquals("com.android.chrome", tab.intent.`package`)
        // The connection warmed the service and left a session in Utility, and the in-app dialog
        // was not opened.
        assertTrue(service.warmedUp)
        assertNotNull(Utility.mCustomTabsSession)
        assertEquals(null, policyDialog())
    }

    @Test
    fun policyCloseButtonIsEnabledAtTheBottom() {
        chooseMenuItem("Privacy policy")
        val view = policyDialog()!!.requireView()
        val webView = view.findViewById<ObservableWebView>(R.id.privacyPolicyWebView)!!
        val close = view.findViewById<AppCompatButton>(R.id.closeAppCompatButton)!!
        // Close starts disabled. A 10-pixel scroll is enough for the dialog to enable it here.
        assertFalse(close.isEnabled)
        webView.scrollTo(0, 10)
        assertTrue(close.isEnabled)
    }

    /** Chrome's Custom Tabs service, as far as the app calls it. */
    private class CustomTabsService : ICustomTabsService.Stub() {
        /**
         * Set by warmup so the test can check that the app warmed the service after binding.
         */
        var warmedUp = false
        override fun warmup(flags: Long): Boolean {
            warmedUp = true
            return true
        }
        /**
         * Accepting the session lets the app keep one. The remaining calls decline with false,
         * null or 0.
         */
        override fun newSession(callback: ICustomTabsCallback?) = true
        override fun newSessionWithExtras(callback: ICustomTabsCallback?, extras: Bundle?) = true
        override fun mayLaunchUrl(callback: ICustomTabsCallback?, url: Uri?, extras: Bundle?, others: List<Bundle>?) = false
        override fun extraCommand(name: String?, args: Bundle?): Bundle? = null
        override fun updateVisuals(callback: ICustomTabsCallback?, bundle: Bundle?) = false
        override fun requestPostMessageChannel(callback: ICustomTabsCallback?, origin: Uri?) = false
        override fun requestPostMessageChannelWithExtras(callback: ICustomTabsCallback?, origin: Uri?, extras: Bundle?) = false
        override fun postMessage(callback: ICustomTabsCallback?, message: String?, extras: Bundle?) = 0
        override fun validateRelationship(callback: ICustomTabsCallback?, relation: Int, origin: Uri?, extras: Bundle?) = false
        override fun receiveFile(callback: ICustomTabsCallback?, uri: Uri?, purpose: Int, extras: Bundle?) = false
    }
}
