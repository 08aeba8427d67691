/*
 * Sets a pager's next button label on each page selection: the last page shows
 * R.string.understanded and every earlier page shows R.string.next.
 */
package net.talladex.carrier.util

import android.content.Context

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback

import com.google.android.material.button.MaterialButton

import net.talladex.carrier.R

class CommissionPageChangeCallback(
    private val nextButton: MaterialButton,
    private val pages: List<*>,
    private val context: Context,
) : OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // With three pages, lastIndex is 2, so only position 2 gets the last-page label.
        val str = if (pages.lastIndex == position) {
            context.getString(R.string.understanded)
        } else {
            context.getString(R.string.next)
        }
        nextButton.text = str
    }
}
