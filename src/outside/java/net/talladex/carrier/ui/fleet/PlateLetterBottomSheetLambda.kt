/*
 * Dispatches on classId: 0 draws an empty transparent square as a lazy grid cell, and every other
 * value builds platform text selection behaviors from its four arguments. The arguments arrive
 * untyped, so each path casts them, and wrong types throw ClassCastException.
 */
package net.talladex.carrier.ui.fleet

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.foundation.text.selection.SelectedTextType
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.intl.LocaleList
import kotlin.coroutines.CoroutineContext

class PlateLetterBottomSheetLambda(private val classId: Int) : Function4<Any, Any, Any, Any, Any> {
    override fun invoke(first: Any, second: Any, third: Any, fourth: Any): Any {
        when (classId) {
            0 -> {
                first as LazyGridItemScopeImpl
                second as Int
                val composer = third as ComposerImpl
                val changedFlags = fourth as Int
                // Mask 0x81 keeps bits 0 and 7; the square is recomposed unless those bits read
                // 128 and shouldExecute allows a skip, which reuses the previous square.
                if (composer.shouldExecute(changedFlags and 1, changedFlags and 0x81 != 128)) {
                    Spacer(
                        composer,
                        Modifier
                            .aspectRatio(1f)
                            .background(Color.Transparent, RectangleShape)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                // Returning here stops classId 0 from falling through to the selection-behaviors
                // construction.
                return Unit
            }
        }
        return PlatformSelectionBehaviorsImpl(first as CoroutineContext, second as Context, third as SelectedTextType, fourth as LocaleList)
    }
}
