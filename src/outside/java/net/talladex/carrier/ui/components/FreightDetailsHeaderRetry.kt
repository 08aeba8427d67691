/*
 * Wraps a call to FreightDetailsHeader as a (Composer?, Int) function that repeats the call with
 * every argument captured at construction. The changedFlags parameter passed to invoke is not
 * used; the stored flag words are forwarded instead.
 */
package net.talladex.carrier.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

internal class FreightDetailsHeaderRetry(
    private val originCity: String,
    private val originProvince: String,
    private val destinationCity: String,
    private val destinationProvince: String,
    private val collapsedHeaderText: String,
    private val expandedHeaderText: String,
    private val backgroundColor: Color,
    private val shouldShowDetails: Boolean,
    private val closeButtonPainter: Painter,
    private val modifier: Modifier,
    private val progress: Float,
    private val shouldShowCloseButton: Boolean,
    private val onCloseButtonClick: () -> Unit,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val defaultFlags: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changedFlags: Int) {
        // The first flag word has its lowest bit forced on before updateChangedFlags, so 0b100
        // becomes 0b101. The second word goes through updateChangedFlags unaltered, and
        // defaultFlags is passed as is.
        FreightDetailsHeader(
            originCity,
            originProvince,
            destinationCity,
            destinationProvince,
            collapsedHeaderText,
            expandedHeaderText,
            backgroundColor,
            shouldShowDetails,
            closeButtonPainter,
            modifier,
            progress,
            shouldShowCloseButton,
            onCloseButtonClick,
            onClick,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            defaultFlags
        )
    }

}
