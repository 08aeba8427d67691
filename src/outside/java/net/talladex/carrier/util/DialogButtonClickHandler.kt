/*
 * A click handler whose casts of source, argument and dismissTarget depend on kind. Kind 0
 * forwards to a click listener, 1 calls a DialogBuilder callback, 2 runs a no-argument callback,
 * and any other value pages through a ViewPager2. Each branch dismisses a dialog, except the pager
 * branch when it moves forward. If an object does not have the type its kind expects, a
 * ClassCastException is thrown.
 */
package net.talladex.carrier.util

import android.app.Dialog
import android.view.View
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomsheet.BottomSheetDialog

import net.talladex.carrier.domain.enums.ApiErrorType

class DialogButtonClickHandler(
    private val source: Any?,
    private val argument: Any?,
    private val dismissTarget: Any?,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (source as View.OnClickListener?)?.onClick(argument as TextView)
                (dismissTarget as Dialog).dismiss()
            }
            1 -> {
                (source as ((DialogBuilder, View) -> Any?)?)?.invoke(argument as DialogBuilder, v)
                (dismissTarget as DialogBuilder).dialog.dismiss()
            }
            2 -> {
                // A HandledError source skips the callback, but the bottom sheet is still
                // dismissed.
                if (source !is ApiErrorType.HandledError) {
                    (argument as () -> Any?).invoke()
                }
                (dismissTarget as BottomSheetDialog).dismiss()
            }
            else -> {
                val viewPager: ViewPager2 = source as ViewPager2
                val currentPosition = viewPager.currentItem
                val lastIndex = (argument as List<*>).lastIndex

                // With three pages, lastIndex is 2: position 1 moves to 2, and position 2
                // dismisses the dialog.
                if (currentPosition == lastIndex) {
                    (dismissTarget as Dialog).dismiss()
                } else {
                    viewPager.currentItem = currentPosition + 1
                }
            }
        }
    }
}
