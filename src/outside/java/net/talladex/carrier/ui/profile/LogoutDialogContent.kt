/*
 * Builds the body of a small card-style dialog and picks one of three layouts by an integer code
 * held in classId. Codes 1, 3 and 4 draw a layout directly: a notification prompt, a logout
 * confirmation and a video-guide exit prompt. Code 0, code 2 and any other value draw nothing
 * themselves. They set right-to-left layout direction and then invoke a fresh instance with code
 * 3, 1 or 4, so those layouts render mirrored. The caller's two callbacks are passed through
 * unchanged and are wired to different buttons in each layout.
 */
package net.talladex.carrier.ui.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle14Medium
import net.talladex.carrier.ui.theme.textStyle16Medium
import net.talladex.carrier.ui.theme.textStyle16Normal

/**
 * Holds the callbacks and the caller's modifier for one dialog; the instance is meant to be
 * invoked as a composable function, as in LogoutDialogContent(...)().
 */
class LogoutDialogContent (
    private val modifier: Modifier,
    private val onDismiss: () -> Unit,
    private val onLogout: () -> Unit,
    val classId: Int
){
    /**
     * Picks the layout by checking classId in a fixed order. For example, classId 0 takes the
     * first branch, forces RTL and re-enters with 3, which draws the logout layout. classId 7
     * matches none of 0 to 4 and falls through to the last branch, which re-enters with 4.
     */
    @Composable
    operator fun invoke() {
        if (classId == 0) {
            // The new instance is built and invoked inside the provider, so its whole subtree
            // reads Rtl from LocalLayoutDirection. Building it outside the lambda would leave the
            // ambient direction in place.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                LogoutDialogContent(modifier, onDismiss, onLogout, 3)()
            }
        } else if (classId == 1) {
            // A direct call with code 1 inherits whatever direction is ambient; only the route
            // through code 2 forces Rtl. The outer Box takes a fresh Modifier, so the caller's
            // modifier lands on the Card below.
            Box(
                modifier = Modifier.fillMaxWidth(), // Ensures it fills the available width
                contentAlignment = Alignment.TopStart // Start alignment in RTL
            ) {
                // In this branch the caller's modifier is extended here with 24 dp of padding and
                // a test tag. Any modifiers the caller passes in are applied before these.
                Card(
                    modifier = modifier
                        .padding(24.dp)
                        .fillMaxWidth()
                        .testTag("notificationPermissionDialog"),
                    shape = RoundedCornerShape(8.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = colorResource(id = R.color.neutral0)))
 {
                    // Centring here affects only the icon, because the message text fills the
                    // width and centres its own lines.
                    Column(
                        modifier = Modifier.padding(16.dp).fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(
                            modifier = Modifier.padding(8.dp).size(48.dp).testTag("icon"),
                            painter = painterResource(R.drawable.info_circle),
                            contentDescription = null,
                            tint = colorResource(id = R.color.secondary)
                        )
                        // Pulls the question from resources, while the outlined button further
                        // down uses a hard-coded literal.
                        Text(
                            text = stringResource(R.string.do_you_want_to_notify_new_freights),
                            modifier = Modifier.fillMaxWidth().testTag("messageText"),
                            textAlign = TextAlign.Center,
                            style = textStyle16Normal,
                            color = colorResource(id = R.color.neutral100)
                        )
                        // Buttons in RTL order
                        Row(
                            modifier = Modifier.padding(top = 16.dp),
                            horizontalArrangement = Arrangement.Start, // Start in RTL
                            verticalAlignment = Alignment.Top
                        ) {

                            // The confirming button here calls onDismiss, not onLogout. Callers
                            // must pass the action they want for this button as onDismiss.
                            PrimaryButton(
                                text = stringResource(R.string.yes_of_course),
                                onClick = onDismiss,
                                modifier = Modifier.weight(1f).testTag("confirmButton"),
                                textStyle = textStyle14Medium
                            )

                            // Gives a fixed 24 dp gap between the two weighted buttons; the
                            // weights then share the remaining width equally.
                            Spacer(Modifier.size(24.dp))
                            // Arguments are positional, so their order must match the parameter
                            // order of MyOutlinedButton. In this layout the outlined button
                            // triggers onLogout.
                            MyOutlinedButton(
                                onLogout,
                                1.dp,
                                RoundedCornerShape(4.dp),
                                PaddingValues(12.dp),
                                ButtonDefaults.buttonColors(
                                    containerColor = colorResource(id = R.color.transparent),
                                    contentColor = colorResource(id = R.color.primary)
                                ),
                                Modifier.weight(1f).testTag("dismissButton")
                            ) {
                                // The label colour is set through the text style as well as
                                // through the button's contentColor, so a colour change must be
                                // made in both places.
                                Text(
                                    text = "خیر، ممنونم",
                                    style = textStyle14Medium.copy(
                                        color = colorResource(id = R.color.primary)
                                    ),
                                )
                            }
                        }
                    }
                }
            }
        } else if (classId == 2) {
            // Code 2 is the RTL wrapper for layout 1, just as code 0 wraps layout 3.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                LogoutDialogContent(modifier, onDismiss, onLogout, 1)()
            }
        } else if (classId == 3) {
            // Unlike layout 1, the caller's modifier goes on this outer Box and the Card starts
            // from a fresh Modifier. Padding passed by the caller therefore surrounds the card
            // instead of replacing its 16 dp inset.
            Box(
                modifier = modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The test tag is fixed here, so tests find this layout by that tag whichever
                // route led to code 3.
                Card(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                        .testTag("destructiveErrorDialog"),
                    shape = RoundedCornerShape(8.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = colorResource(id = R.color.neutral0)
                    )
                ) {
                    Column(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A red icon and a red confirm button below mark this as the destructive
                        // choice.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_logout),
                            contentDescription = null,
                            tint = colorResource(id = R.color.red600),
                            modifier = Modifier
                                .size(40.dp)
                                .testTag("icon")
                        )

                        // The title and the message use separate string resources, padded 16 dp
                        // and 8 dp from the element above.
                        Text(
                            text = stringResource(id = R.string.account_logout),
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .fillMaxWidth()
                                .testTag("titleText"),
                            style = textStyle16Medium,
                            color = colorResource(id = R.color.neutral100),
                            textAlign = TextAlign.Center
                        )

                        Text(
                            text = stringResource(id = R.string.do_you_want_to_logout),
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .fillMaxWidth()
                                .testTag("messageText"),
                            style = textStyle16Normal,
                            color = colorResource(id = R.color.neutral100),
                            textAlign = TextAlign.Center
                        )
                        // Arrangement.Start follows layout direction. Under Rtl the first child,
                        // the cancel button, is placed at the right edge and the exit button at
                        // the left.
                        Row(
                            modifier = Modifier
                                .padding(top = 16.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Cancel runs onDismiss here, which is the usual mapping; compare
                            // layout 1, where onDismiss belongs to the confirming button.
                            MyOutlinedButton(
                                onDismiss,
                                1.dp,
                                RoundedCornerShape(4.dp),
                                PaddingValues(12.dp),
                                ButtonDefaults.buttonColors(
                                    containerColor = colorResource(id = R.color.transparent),
                                    contentColor = colorResource(id = R.color.primary)
                                ),
                                Modifier
                                    .weight(1f)
                                    .testTag("cancelButton")
                            ) {
                                // A literal label is used here, while the exit button takes its
                                // text from resources.
                                Text(
                                    text = "انصراف",
                                    style = textStyle16Medium.copy(
                                        color = colorResource(id = R.color.primary)
                                    ),

                                    )
                            }

                            // Only an 8 dp gap here, compared with 24 dp in layout 1.
                            Spacer(Modifier.size(8.dp))


                           // The confirm button runs onLogout and is tinted red, unlike the
                           // default PrimaryButton in layout 1.
                           PrimaryButton(
                               text = stringResource(R.string.exit),
                               onClick = onLogout,
                               modifier = Modifier
                                   .weight(1f)
                                   .testTag("confirmButton"),
                               textStyle = textStyle16Medium,
                               color = colorResource(id = R.color.red600)
                           )

                        }
                    }
                }
            }
        } else if (classId == 4) {
            // This layout has no wrapping Box, so the caller's modifier goes straight onto the
            // Card before the 16 dp padding.
            Card(
                modifier = modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(
                    containerColor = colorResource(id = R.color.neutral0)
                )
            ) {
                // This Column does not fill the width itself; the texts and the row inside it
                // request fillMaxWidth.
                Column(
                    modifier = Modifier
                        .padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_navigate_out),
                        contentDescription = null,
                        tint = colorResource(id = R.color.neutral100),
                        modifier = Modifier.size(40.dp)
                    )

                    // The title and the message below carry the same test tag, so a tag lookup in
                    // tests matches both nodes.
                    Text(
                        text = stringResource(R.string.close_video_guide_title),
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth()
                            .testTag("contentText"),

                        color = colorResource(id = R.color.neutral100),
                        textAlign = TextAlign.Center,
                        style = textStyle16Medium
                    )
                    Text(
                        text = stringResource(R.string.close_video_guide_message),
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth()
                            .testTag("contentText"),
                        style = textStyle16Normal,
                        color = colorResource(id = R.color.neutral100),
                        textAlign = TextAlign.Center
                    )


                    // This row requests the full width explicitly, unlike the rows in layouts 1
                    // and 3.
                    Row(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                        // In this layout the red exit button calls onDismiss, and continuing calls
                        // onLogout, the reverse of layout 3. Callers must supply the callbacks in
                        // that sense when using code 4.
                        PrimaryButton(
                            text = stringResource(R.string.exit),
                            onClick = onDismiss,
                            modifier = Modifier
                                .weight(1f)
                                .testTag("positiveButton"),
                            textStyle = textStyle16Medium,
                            color = colorResource(id = R.color.exitRed),
                            contentPadding = PaddingValues(10.dp)
                        )
                        // Uses width instead of size, so the spacer adds no height to the row.
                        Spacer(Modifier.width(8.dp))
                        // Uses outlinedButtonColors with Color.Transparent, where the other
                        // layouts use buttonColors with a transparent colour resource.
                        MyOutlinedButton(
                            onLogout,
                            1.dp,
                            RoundedCornerShape(4.dp),
                            PaddingValues(10.dp),
                            ButtonDefaults.outlinedButtonColors(
                                containerColor = Color.Transparent,
                                contentColor = colorResource(id = R.color.primary)
                            ),
                            Modifier
                                .weight(1f)
                                .testTag("cancelButton")
                        ) {
                            // The label is a hard-coded literal with the primary colour, as in the
                            // other outlined buttons.
                            Text(
                                text = "ادامه دادن",
                                style = textStyle16Medium.copy(
                                    color = colorResource(id = R.color.primary)
                                ),
                            )
                        }
                    }
                }
            }
        } else {
            // Any code outside 0 to 4, including negative values, ends here and shows layout 4
            // under RTL, so an unknown code still renders a dialog.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                LogoutDialogContent(modifier, onDismiss, onLogout, 4)()
            }
        }
    }

}
