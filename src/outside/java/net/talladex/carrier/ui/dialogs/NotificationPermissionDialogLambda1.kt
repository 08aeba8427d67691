/*
 * Draws one of three dialog bodies, chosen by the integer classId given at construction. Cases 0
 * and 1 wrap content from LogoutDialogLambda2 in the same rounded, neutral-coloured card. They
 * differ only in an outer Box, the test tag and the selector handed on (2 or 3). Any other value
 * draws a video playback error screen with skip and retry buttons. onDismiss and onRetry are the
 * only callbacks, and every branch uses them, either by forwarding them or by wiring them straight
 * to buttons.
 */
package net.talladex.carrier.ui.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function0
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.MyOutlinedButton
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.profile.dialogs.LogoutDialogLambda2
import net.talladex.carrier.ui.theme.textStyle16Bold
import net.talladex.carrier.ui.theme.textStyle16Normal

/**
 * All three fields are fixed at construction, so drawing a different body takes a new instance
 * rather than a changed field.
 */
internal class NotificationPermissionDialogLambda1(
    private val onDismiss: Function0<Unit>,
    private val onRetry: Function0<Unit>,
    private val classId: Int
) {
    // classId picks which dialog body is drawn.
    @Composable
    operator fun invoke() {
        when (classId) {
            0 -> {
                // The Box fills the width and gives the card a parent of its own, and the card's
                // 16dp padding sits inside it.
                Box(modifier = Modifier.fillMaxWidth()) {
                    Card(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth()
                            .testTag("notificationPermissionDialog"),
                        shape = RoundedCornerShape(8.dp),
                        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.neutral0))
                    ) {
                        // `this` is the card's ColumnScope, passed so that the invoked content is
                        // laid out as card children; selector 2 is handed on as given.
                        LogoutDialogLambda2(onDismiss, onRetry, 2)(this)
                    }
                }
            }

            // This is the same card as case 0 but without the surrounding Box and with its own
            // test tag, so tests can tell the two dialogs apart.
            1 ->
                Card(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                        .testTag("neverShowAgainDialog"),
                    shape = RoundedCornerShape(8.dp),
                    colors = CardDefaults.cardColors(containerColor = colorResource(R.color.neutral0))
                ) {
                    LogoutDialogLambda2(onDismiss, onRetry, 3)(this)
                }

            else -> {
                // Any classId other than 0 or 1 lands here, including negative values.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // With a bounded height, this weight and the one before the buttons split
                    // leftover space evenly. For 200dp of spare height, 100dp goes above the image
                    // and 100dp between the message and the buttons, which keeps the buttons near
                    // the bottom.
                    Spacer(modifier = Modifier.weight(1f))
                    Image(
                        painter = painterResource(R.drawable.img_video_error),
                        contentDescription = null,
                        modifier = Modifier
                            .testTag("errorImage")
                    )

                    // Both paddings sit before fillMaxWidth, so the text spans the width minus
                    // 16dp on each side and sits 8dp below the image.
                    Text(
                        text = stringResource(R.string.error_in_playing_video),
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .testTag("errorTitleText"),
                        color = colorResource(R.color.neutral100),
                        textAlign = TextAlign.Center,
                        style = textStyle16Bold
                    )

                    Text(
                        text = stringResource(R.string.video_playback_failed_try_again),
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .testTag("errorMessageText"),
                        color = colorResource(R.color.neutral100),
                        textAlign = TextAlign.Center,
                        style = textStyle16Normal,
                    )

                    Spacer(modifier = Modifier.weight(1f))
                    // Arguments go by position, so their order must match MyOutlinedButton's
                    // parameter list; the skip button only calls onDismiss.
                    MyOutlinedButton(
                        {
                            onDismiss()
                        },
                        1.dp,
                        RoundedCornerShape(4.dp),
                        PaddingValues(vertical = 8.dp),
                        ButtonDefaults.outlinedButtonColors(
                            containerColor = Color.Transparent,
                            contentColor = colorResource(R.color.primary)
                        ),
                        Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .testTag("skipButton")
                    ) {
                        Text(
                            text = stringResource(R.string.skip),
                        )
                    }

                    // Retry only calls onRetry, and the 16dp bottom padding is the last space in
                    // the column.
                    PrimaryButton(
                        stringResource(R.string.retry), {
                            onRetry()
                        }, modifier = Modifier
                            .padding(top = 8.dp, bottom = 16.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .testTag("retryButton")
                    )
                }
            }
        }
    }

}
