/*
 * Draws the top card of a driver profile screen as a callable composable object. It shows a header
 * row with the avatar, the name or mobile number and an optional score button, then three action
 * rows separated by dividers: account information, authentication and truck. Every shown value is
 * read from profileState on each recomposition, so the card always reflects the profile last
 * written there. Clicks do no work here. They either call the constructor callbacks or set the
 * shared MutableState flags showScoreDialog and authState, which any code holding the same state
 * objects can observe.
 */
package net.talladex.carrier.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter

import org.koin.java.KoinJavaComponent.get

import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.AuthenticationStatus
import net.talladex.carrier.domain.model.DriverProfile
import net.talladex.carrier.ui.components.ScoreButton
import net.talladex.carrier.ui.profile.components.ProfileItemButton
import net.talladex.carrier.ui.theme.textStyle12Normal
import net.talladex.carrier.ui.theme.textStyle16Medium

/**
 * Holds no state of its own: every callback and State is passed in. Writes to showScoreDialog and
 * authState here become visible to the code that passed them in, and fleetState is only forwarded
 * to onFleetClick.
 */
class ProfileCardContent(
    private val onProfileSelected: (DriverProfile) -> Unit,
    private val onAuthenticationClick: () -> Unit,
    private val onAuthenticationRetry: () -> Unit,
    private val viewModel: ProfileViewModel,
    private val onFleetClick: (
        ProfileViewModel,
        DriverProfile,
        MutableState<Boolean>,
        State<DriverProfile>
    ) -> Unit,
    private val profileState: State<DriverProfile>,
    private val showScoreDialog: MutableState<Boolean>,
    private val authState: MutableState<Boolean>,
    private val fleetState: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        scope.apply {

                Column {

                    Row(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 24.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {

                        // The default avatar is shown while loading, on error and when there is no image URL
                        val imageLoader: ImageLoader = get(ImageLoader::class.java)
                        // Coil loads profileState.value.imageUrl with the injected loader. The
                        // result is sized to 48dp and clipped to a circle, so any image shape is
                        // shown round.
                        Image(
                            painter = rememberAsyncImagePainter(
                                model = profileState.value.imageUrl,
                                imageLoader = imageLoader,
                                placeholder = painterResource(id = R.drawable.img_avatar),
                                error = painterResource(id = R.drawable.img_avatar),
                                fallback = painterResource(id = R.drawable.img_avatar),
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .size(48.dp)
                                .clip(CircleShape)
                                .testTag("avatarImage"),
                        )

                        // weight(1f) gives this column all row width left after the avatar and the
                        // optional score button. That pushes the score button to the far end and
                        // lets long names shrink instead of displacing it.
                        Column(modifier = Modifier
                            .padding(start = 12.dp)
                            .weight(1f)
                            .testTag(tag = "accountInfoColumn"),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start) {

                                // A blank name, including one of only spaces, falls back to the
                                // mobile number as the title. For example, name "  " with mobile
                                // "0912" shows "0912" as the title and no subtitle.
                                Text(
                                    text = if (profileState.value.name.isBlank()) profileState.value.mobile else profileState.value.name,
                                    modifier = Modifier.testTag("titleText"),
                                    color = colorResource(id = R.color.neutral100),
                                    style = textStyle16Medium
                                )

                                // The subtitle appears only when the title is the name, so the
                                // mobile number is never shown twice.
                                if (profileState.value.name.isNotBlank()) {
                                    Text(
                                        text = profileState.value.mobile,
                                        modifier = Modifier.padding(4.dp)
                                            .testTag("subtitleText"),
                                        color = colorResource(id = R.color.neutral60),
                                        style = textStyle12Normal
                                    )
                                }
                        }

                            // The button only opens the dialog by setting the flag to true.
                            // Nothing in this card sets it back to false.
                            if (profileState.value.isScoringEnabled) {
                                ScoreButton(
                                    onClick = { showScoreDialog.value = true },
                                    score = profileState.value.score,
                                    modifier = Modifier.testTag("scoreButton"),
                                )
                            }
                        }

                        HorizontalDivider(
                            thickness = 2.dp,
                            color = colorResource(id = R.color.neutral50)
                        )

                        // Passes the profile value current at click time, not the State, so the
                        // callback gets a snapshot.
                        ProfileItemButton(onClick = { onProfileSelected(profileState.value) },
                            title = stringResource(id = R.string.account_information),
                            icon = painterResource(id = R.drawable.ic_user_id),
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("accountInfoButton"),
                        )

                        HorizontalDivider(
                            thickness = 2.dp,
                            color = colorResource(id = R.color.neutral50)
                        )

                        // The click depends on status. DEFAULT starts authentication and REJECTED
                        // retries it. UNDER_REVIEW and both ACCEPTED statuses only set authState
                        // to true, for code observing it to react.
                        ProfileItemButton(onClick = {
                            when (profileState.value.authStatus.status) {
                                AuthenticationStatus.DEFAULT -> onAuthenticationClick()
                                AuthenticationStatus.REJECTED -> onAuthenticationRetry()
                                else -> {
                                    authState.value = true
                                }
                            }
                        },
                            title = stringResource(id = R.string.authentication),
                            icon = painterResource(id = R.drawable.ic_user_scan),
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("authenticationButton"),
                            infoText = when(profileState.value.authStatus.status) {
                                // DEFAULT shows the generic start label. Every other status shows
                                // its own description, resolved from its text wrapper with
                                // asString().
                                AuthenticationStatus.DEFAULT -> stringResource(id = R.string.start)
                                else -> profileState.value.authStatus.status.description.asString()
                            },
                            statusColor = when(profileState.value.authStatus.status) {
                                // This when has no else branch and is used as a value, so it must
                                // cover every AuthenticationStatus constant. Adding a constant to
                                // the enum breaks compilation here until a colour is given. Both
                                // accepted statuses share green700.
                                AuthenticationStatus.DEFAULT -> colorResource(R.color.primary)
                                AuthenticationStatus.UNDER_REVIEW -> colorResource(R.color.blue_600)
                                AuthenticationStatus.REJECTED -> colorResource(R.color.semanticError)
                                AuthenticationStatus.ACCEPTED_RMTO -> colorResource(R.color.green700)
                                AuthenticationStatus.ACCEPTED_NOT_RMTO -> colorResource(R.color.green700)
                            },
                        )

                        HorizontalDivider(
                            thickness = 2.dp,
                            color = colorResource(id = R.color.neutral50)
                        )

                        // The handler receives the view model, a snapshot of the current profile,
                        // the fleet flag and the live profile State, so it can compare the
                        // click-time value with later updates. The row's info text is the name of
                        // the truck's loader type.
                        ProfileItemButton(onClick = {
                            onFleetClick(
                                viewModel,
                                profileState.value,
                                fleetState,
                                profileState
                            )
                        },
                            title = stringResource(id = R.string.my_truck),
                            icon = painterResource(id = R.drawable.ic_truck),
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("fleetManagementButton"),
                            infoText = profileState.value.truck.loaderType.name,
                        )
                    }
            }

        }
    }
