/*
 * Robolectric tests, run on the JVM against shadowed Android classes, for three helpers:
 * HintSpinnerAdapter's view layouts, ObservableWebView's bottom-of-page reports and the enum
 * helper's handling of int values, zero included.
 */
package `in`.galriza.krishna

import android.webkit.WebView
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.datatransport.runtime.backends.`BackendResponse$Status$EnumUnboxingSharedUtility` as EnumUtility
import `in`.galriza.krishna.utils.HintSpinnerAdapter
import `in`.galriza.krishna.utils.customviews.ObservableWebView
import `in`.galriza.krishna.utils.customviews.WebViewScrollInterface
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    @Test
    fun hintSpinnerShowsTheDropDownLayoutClosedAndTheItemLayoutOpen() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = HintSpinnerAdapter(context, android.R.layout.simple_spinner_item, listOf("None", "Rain"))
        // simple_spinner_dropdown_item inflates a CheckedTextView and simple_spinner_item a plain
        // TextView. The type checks below therefore show that the closed view uses the drop-down
        // layout and the open one uses the item layout.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val parent = FrameLayout(context)
        val closed = adapter.getView(1, null, parent)
        val open = adapter.getDropDownView(1, null, parent)
        assertTrue(closed is CheckedTextView)
        assertFalse(open is CheckedTextView)
        assertEquals("Rain", (open as TextView).text.toString())
    }

    /**
     * PageWebView gives the web view a scroll range that the listener can measure against.
     */
    @Test
    @Config(shadows = [PageWebView::class])
    fun webViewReportsReachingAndLeavingTheBottomOnceEach() {
        val webView = ObservableWebView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        val reports = mutableListOf<Boolean>()
        webView.webViewScrollInterface = object : WebViewScrollInterface {
            override fun bottomOfScrollView(truth: Boolean) {
                reports.add(truth)
            }
        }
        // The second scroll stays at the bottom and must add no report, because only changes of
        // state are reported.
        webView.scrollTo(0, 2000)
        webView.scrollTo(0, 2100)
        assertEquals(listOf(true), reports)
        // Leaving the bottom adds one false, and the next scroll within the page adds nothing.
        webView.scrollTo(0, 100)
        webView.scrollTo(0, 50)
        assertEquals(listOf(true, false), reports)
    }

    /** A page 3000 px long in a view 850 px high: Robolectric's WebView lays out no page. */
    @Implements(WebView::class)
    class PageWebView : ShadowWebView() {
        @RealObject
        lateinit var webView: WebView

        @Implementation
        protected fun computeVerticalScrollRange() = 3000

        @Implementation
        protected fun computeVerticalScrollExtent() = 850

        /**
         * Returning scrollY makes the reported offset follow the test's scrollTo calls.
         */
        @Implementation
        protected fun computeVerticalScrollOffset() = webView.scrollY
    }

    @Test
    fun enumHelperTakesZeroAsNull() {
        // Pins the helper's answers: 3 gives ordinal 2, equal values compare equal and values(3)
        // is 1, 2, 3.
        assertEquals(2, EnumUtility.ordinal(3))
        assertTrue(EnumUtility.equals(4, 4))
        assertFalse(EnumUtility.equals(4, 5))
        assertArrayEquals(intArrayOf(1, 2, 3), EnumUtility.values(3))
        // Zero stands for null, so ordinal and equals both throw NullPointerException on it; 6 is
        // outside the range that values accepts.
        assertThrows<NullPointerException> { EnumUtility.ordinal(0) }
        assertThrows<NullPointerException> { EnumUtility.equals(0, 1) }
        assertThrows<IndexOutOfBoundsException> { EnumUtility.values(6) }
    }

    /**
     * The reified type lets a call name the expected exception as a type argument instead of
     * passing a Class.
     */
    private inline fun <reified T : Throwable> assertThrows(noinline call: () -> Unit) {
        org.junit.Assert.assertThrows(T::class.java, call)
    }
}
