/*
 * Callback that gets true on reaching the bottom zone and false on leaving it.
 */
package `in`.galriza.krishna.utils.customviews

interface WebViewScrollInterface {
    fun bottomOfScrollView(truth:Boolean)
}
