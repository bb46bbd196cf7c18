/*
 * Extends WebView to tell an optional listener when scrolling enters or leaves the zone near the
 * content's bottom. The bottomReached flag makes it report only changes of state, not every scroll
 * event.
 */
package `in`.galriza.krishna.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class ObservableWebView(context:Context,attrs:AttributeSet):WebView(context,attrs) {
    var  webViewScrollInterface: WebViewScrollInterface?=null
    var bottomReached=false
    val paddingOffset=200

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {

        // Distance still scrollable below the visible area: a range of 3000, an offset of 2700 and
        // an extent of 200 give 100, which is within paddingOffset.
        val diff: Int = computeVerticalScrollRange() -(computeVerticalScrollOffset()+ computeVerticalScrollExtent())
        if (diff <= paddingOffset) {
            if (!bottomReached) {
                    // bottom reached but not reported yet: set the state and notify the listener once
                    bottomReached = true
                    webViewScrollInterface?.bottomOfScrollView(true)
            }
        } else {
            if (bottomReached) {
                bottomReached=false
                webViewScrollInterface?.bottomOfScrollView(false)

            }
        }
        super.onScrollChanged(l, t, oldl, oldt)
    }

}
