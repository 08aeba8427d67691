/*
 * Captures the four arguments of ScoreDescriptionDialog so the dialog can be passed around as a
 * composable lambda and drawn when invoked.
 */
package net.talladex.carrier.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ScoreDescriptionDialogLambda(
    val score: Int,
    val descriptions: List<String>,
    val modifier: Modifier,
    val onClose: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ScoreDescriptionDialog(score, descriptions, modifier, onClose)
    }
}
