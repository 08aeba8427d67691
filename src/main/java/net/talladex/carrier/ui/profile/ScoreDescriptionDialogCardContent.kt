/*
 * Renders a dialog that explains a score: a centered card with a tinted medal icon, the score
 * formatted into a string resource, one bulleted row per description string, and a full-width
 * button. ScoreDescriptionDialog wraps the private card content in AppDialog and passes its
 * onClose both to AppDialog and to the card's button, so the same callback is reached from either
 * place.
 */
package net.talladex.carrier.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.Row
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.DialogProperties
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.dialogs.AppDialog
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle18Normal

/**
 * Card content of the score description dialog: medal icon, score value,
 * bullet list of descriptions and a close button.
 */
@Composable
private fun ColumnScope.ScoreDescriptionDialogCardContent(
    modifier: Modifier,
    score: Int,
    onDismissRequest: () -> Unit,
    descriptionList: List<String>
) {
    // The caller's modifier comes first, so width, background and 24dp padding are appended after
    // whatever it carries. Background precedes padding, so the padded area is also filled with
    // neutral0.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.neutral0))
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription leaves the icon without a label for accessibility services.
        // The testTag lets UI tests locate it.
        Icon(
            painter = painterResource(R.drawable.ic_medal),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .testTag("scoreMedalIcon"),
            tint = colorResource(R.color.secondary)
        )
        // The score is turned into a string and substituted as the format argument of score_score.
        Text(
            text = stringResource(R.string.score_score, score.toString()),
            modifier = Modifier
                .padding(top = 8.dp)
                .testTag("scoreDescriptionDialogScoreValueText"),
            style = textStyle18Normal
        )
        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .testTag("scoreDescriptionList"),
        ) {
            // An empty list yields an empty column, leaving only its 16dp top padding between the
            // score and the button.
            descriptionList.forEach {
                BulletTextItem(
                    text = it, dotColor = colorResource(R.color.secondary)
                )
            }
        }
        // Clicking calls onDismissRequest directly, because the card holds no open or closed state
        // of its own.
        PrimaryButton(
            text = stringResource(R.string.understanded),
            onClick = onDismissRequest,
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .testTag("scoreDescriptionDialogCloseButton")
        )
    }
}

/** What the score means: the driver's [score] and the config's descriptions; [onClose] closes it. */
@Composable
fun ScoreDescriptionDialog(score: Int, descriptions: List<String>, modifier: Modifier, onClose: () -> Unit) =
    AppDialog(onClose, DialogProperties()) {
        // The extra Column supplies the ColumnScope receiver that the private extension function
        // requires.
        Column { ScoreDescriptionDialogCardContent(modifier, score, onClose, descriptions) }
    }

/** One line of a list, after a dot in [dotColor]. */
@Composable
fun BulletTextItem(text: String, dotColor: Color) = Row(Modifier.padding(vertical = 4.dp)) {
    // The bullet is drawn in dotColor with the same text style as the line, 8dp before it.
    Text("\u2022", Modifier.padding(end = 8.dp), dotColor, style = textStyle14Normal)
    Text(text, style = textStyle14Normal)
}
