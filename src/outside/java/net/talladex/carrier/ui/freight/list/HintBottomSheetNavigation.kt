/*
 * Navigates from the freight list fragment to the hint bottom sheet dialog. A bundle carries the
 * hint image and FAQ path from the screen state plus the given title and text.
 */
package net.talladex.carrier.ui.freight.list

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import kotlin.Unit
import net.talladex.carrier.R

/**
 * Implements a no-argument function type, so an instance can be passed wherever a () -> Unit
 * callback is expected, and navigation happens only when it is invoked.
 */
class HintBottomSheetNavigation(
    private val fragment: FreightListFragment,
    private val state: FreightListScreenState,
    private val title: String,
    private val text: String,
    private val classId: Int
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                fragment.findNavController().navigate(
                    R.id.hintBottomSheetDialogFragment,
                    Bundle().apply {
                        putString("imageUrl", state.hintImageUrl)
                        putString("text", text)
                        putString("faqUrl", state.hintFaqPath)
                        putString("title", title)
                        // Opening from this screen always passes false here.
                        putBoolean("isFromProfile", false)
                    })
            }

            else -> {
                fragment.findNavController().navigate(
                    R.id.hintBottomSheetDialogFragment,
                    Bundle().apply {
                        putString("imageUrl", state.hintImageUrl)
                        putString("text", text)
                        putString("faqUrl", state.hintFaqPath)
                        putString("title", title)
                        putBoolean("isFromProfile", false)
                    })
            }
        }
    }
}
