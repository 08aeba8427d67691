/*
 * Turns the commission score status change dialog into a composable lambda. With classId 0 it
 * wraps CommissionScoreStatusChangeDialogContent in a padded, full-width Card that wraps its
 * height, has 8dp rounded corners and the neutral0 background, and carries a test tag. Any other
 * classId hands the same items, loader and confirm callback to CommissionScoreStatusChangeDialog.
 */
package net.talladex.carrier.ui.dialogs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import net.talladex.carrier.R

/**
 * classId 0 draws the dialog card, any other value recomposes the whole dialog.
 */
internal class CommissionScoreStatusChangeDialogLambda(
    private val classId: Int,
    private val items: List<String>,
    private val loader: ImageLoader,
    private val onConfirm: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (classId) {
            0 -> Card(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .testTag("commissionScoreStatusChangeDialog"),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(containerColor = colorResource(R.color.neutral0))
            ) {
                // The content composable takes its arguments as items, onConfirm, loader, while
                // the full dialog below takes items, loader, onConfirm.
                CommissionScoreStatusChangeDialogContent(items, onConfirm, loader)
            }

            else -> CommissionScoreStatusChangeDialog(
                items,
                loader,
                onConfirm
            )
        }
    }
}
