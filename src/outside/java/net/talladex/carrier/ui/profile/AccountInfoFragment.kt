/*
 * Shows a driver's account details as right-to-left Compose rows inside a fragment. onCreateView
 * takes the profile from the navigation arguments and renders AccountInfoContent with state
 * collected from the view model, so the screen recomposes on each new state. Profile fields decide
 * which detail rows appear. The state decides whether a clickable hint row appears and whether it
 * opens an image-based FAQ page or a path-based FAQ page through FragmentOpener. onResume reports
 * the screen name to Clarity.
 */
package net.talladex.carrier.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.microsoft.clarity.Clarity
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.DriverProfile
import net.talladex.carrier.ui.theme.AppTheme
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle16Normal
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountInfoFragment : Fragment() {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var profile: DriverProfile
    private val viewModel: AccountInfoViewModel by viewModel()
    /**
     * Parsed lazily through AccountInfoFragmentArgs.fromBundle on first access, so a missing or
     * null profile argument fails here.
     */
    private val args: AccountInfoFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Assigned before composition so that AccountInfoContent receives the profile from the
        // arguments.
        profile = args.profile
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // collectAsState without an initial value implies a StateFlow, so the first
                    // frame already has a state to render.
                    val state by viewModel.state.collectAsState()
                    AccountInfoContent(state, profile)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from the back stack tags it again.
        Clarity.setCurrentScreenName("AccountInfoFragment")
    }

    @Composable
    fun AccountInfoContent(
        state: AccountInfoScreenState,
        profile: DriverProfile,
        modifier: Modifier = Modifier,
    ) {
        // Forces right-to-left layout whatever the device locale. Each row's title sits at the
        // right edge and its value at the left.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            Column(modifier.testTag("AccountInfoContent")) {
                // The status row is always shown; a blank status title is displayed as "-".
                AccountInfoRow(
                    title = requireContext().getString(R.string.driver_status),
                    value = profile.statusTitle,
                )
                // Shown only for a non-blank account type. Any value other than the two known
                // constants falls back to the driver label.
                if (!profile.accountType.isNullOrBlank())
                    AccountInfoRow(
                        title = requireContext().getString(R.string.owner_driver),
                        value = context?.getString(
                            when (profile.accountType) {
                                DriverProfile.PERSONAL_TYPE -> R.string.driver
                                DriverProfile.CAR_OWNER_TYPE -> R.string.car_owner
                                else -> R.string.driver
                            }
                        ) ?: "",
                    )
                // Uses isNullOrEmpty, unlike the accountType check, so a whitespace-only national
                // code still gets a row and shows "-".
                if (!profile.nationalCode.isNullOrEmpty())
                    AccountInfoRow(
                        title = requireContext().getString(R.string.user_profile_national_code),
                        value = profile.nationalCode,
                    )
                if (!profile.bodyTypesTitle.isNullOrEmpty())
                    AccountInfoRow(
                        title = requireContext().getString(R.string.user_profile_body_types),
                        value = profile.bodyTypesTitle,
                    )
                // The row's text never changes; only the click target depends on the state.
                if (state.shouldShowHintButton) {
                    AccountInfoRow(
                        modifier = Modifier.clickable {
                            // A non-empty image URL opens the FAQ tags page with that image and an
                            // icon. Otherwise the FAQ page is opened at hintFaqPath.
                            if (state.hintImageUrl.isNotEmpty()) {
                                val url = state.hintImageUrl
                                val title = requireContext().getString(R.string.faq_hint_label)
                                // A new FragmentOpener is built on each click, bound to this
                                // fragment's nav controller.
                                FragmentOpener(findNavController()).openFaqTagsFragment(
                                    title = title,
                                    imageUrl = url,
                                    showIcon = true
                                )
                            } else {
                                FragmentOpener(findNavController()).openFAQFragment(
                                    path = state.hintFaqPath,
                                    title = getString(R.string.faq_hint_label)
                                )
                            }
                        },
                        title = requireContext().getString(R.string.regarding_freight_hint),
                        value = requireContext().getString(R.string.more_info)
                    )
                }
            }
        }
    }

    @Composable
    fun AccountInfoRow(
        title: String,
        value: String,
        modifier: Modifier = Modifier
    ) {
        Column {
            // SpaceBetween pushes the title and the value to opposite edges of the full width.
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    modifier = Modifier.testTag("title"),
                    text = title,
                    style = textStyle14Normal,
                    color = colorResource(R.color.neutral80)
                )
                Text(
                    modifier = Modifier.testTag("value"),
                    text = if (value.isBlank()) "-" else value,
                    style = textStyle16Normal,
                    color = colorResource(R.color.neutral100)
                )
            }
            // Draws a thin separator under every row, including the last one.
            HorizontalDivider(color = colorResource(R.color.neutral20))
        }
    }
}
