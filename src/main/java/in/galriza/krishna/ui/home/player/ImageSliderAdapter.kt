/*
 * Pager adapter that builds one image view per page on demand and removes it when the pager drops
 * that page; each page's key object is its own view.
 */
package `in`.galriza.krishna.ui.home.player

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import `in`.galriza.krishna.R

/**
 * One page per image of imageList.
 */
class ImageSliderAdapter(val context: Context) : PagerAdapter() {

    val imageList = listOf(R.drawable.slide_1, R.drawable.slide_2, R.drawable.slide_3)

    override fun getCount(): Int = imageList.size

    /**
     * instantiateItem returns the view itself, so identity is the match.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = AppCompatImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // position runs from 0 to 2, the three entries of imageList that getCount reports.
        imageView.setImageResource(imageList[position])
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // obj is the view that instantiateItem returned for this page.
        container.removeView(obj as View)
    }
}
