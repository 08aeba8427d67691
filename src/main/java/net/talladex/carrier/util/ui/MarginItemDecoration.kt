/*
 * Spaces a single-column vertical RecyclerView evenly. Each item gets left, right and bottom
 * offsets, and only the first row adds a top offset, so the gap between neighbours is one bottom
 * margin rather than two.
 */
package net.talladex.carrier.util.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MarginItemDecoration(private val spaceSizeVertical: Int) : RecyclerView.ItemDecoration() {
    private val spaceSizeHorizontal = spaceSizeVertical
    private val orientation = RecyclerView.VERTICAL
    private val spanCount = 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == RecyclerView.VERTICAL) {
            // With spanCount 1, only adapter position 0 or NO_POSITION (-1) passes this test. For
            // example, a space of 16 gives item 0 a top of 16, and later items no top offset.
            if (parent.getChildAdapterPosition(view) < spanCount
            ) outRect.top = spaceSizeVertical
            // Every position is divisible by 1, so every item gets the left offset.
            if (parent.getChildAdapterPosition(view) % spanCount == 0)
                outRect.left = spaceSizeHorizontal
        } else {
            if (parent.getChildAdapterPosition(view) < spanCount
            ) outRect.left = spaceSizeHorizontal
            if (parent.getChildAdapterPosition(view) % spanCount == 0)
                outRect.top = spaceSizeVertical
        }
        outRect.right = spaceSizeHorizontal
        outRect.bottom = spaceSizeVertical
    }
}
