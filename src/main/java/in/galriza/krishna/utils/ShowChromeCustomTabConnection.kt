/*
 * Receives the Custom Tabs service binding for Utility. On connect it stores the client, warms up
 * the browser and keeps a new session for later tabs. On disconnect it drops the client.
 */
package `in`.galriza.krishna.utils

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection

class ShowChromeCustomTabConnection : CustomTabsServiceConnection() {
    override fun onCustomTabsServiceConnected(componentName: ComponentName, customtabsclient: CustomTabsClient) {
        Utility.mCustomTabsClient = customtabsclient
        customtabsclient.warmup(0L)
        Utility.mCustomTabsSession = Utility.mCustomTabsClient?.newSession(null)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        Utility.mCustomTabsClient = null
    }

}
