/*
 * Renders one of fifteen Compose bodies, chosen by classId, with captured as its input. Depending
 * on the branch, captured is a fragment, a screen state, a snackbar state, snackbar data or a
 * callback, and it must match the type that branch casts it to. Compose calls invoke with the
 * composer and the boxed changed flags. Every branch first tries to skip. It then wraps a
 * remembered content lambda in DateUtils.AppTheme, calls one composable, or emits layout nodes
 * through ComposerImpl. Each startReplaceGroup or startReusableNode is paired with a matching end,
 * and click handlers stay in slots until their captured input changes.
 */
package net.talladex.carrier.ui.splash

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import androidx.tracing.Trace

import coil.decode.`GifDecoder$$ExternalSyntheticLambda0`
import coil.size.Dimension
import coil.util._Collections
import coil.util._SvgUtils

import io.sentry.DateUtils
import io.sentry.SentryUUID
import io.sentry.config.`PropertiesProvider$_CC`

import kotlin.UnsignedKt
import kotlin.text.CharsKt

import net.talladex.carrier.R
import net.talladex.carrier.domain.model.DriverProfile
import net.talladex.carrier.domain.model.HintConfig
import net.talladex.carrier.ui.auth.referrer.ReferrerFragment
import net.talladex.carrier.ui.auth.referrer.ReferrerScreenState
import net.talladex.carrier.ui.authentication.step1.AuthenticationStepOneFragment
import net.talladex.carrier.ui.authentication.step2.AuthenticationStepTwoFragment
import net.talladex.carrier.ui.components.`ComposableSingletons$TextFieldKt`
import net.talladex.carrier.ui.faq.`FAQFragment$FAQScreenContent$1`
import net.talladex.carrier.ui.fleet.FleetManagementFragment
import net.talladex.carrier.ui.freight.details.`ComposableSingletons$FreightDetailsFragmentKt`
import net.talladex.carrier.ui.freight.details.FreightDetailsFragment
import net.talladex.carrier.ui.hint.HintBottomSheetDialogFragment
import net.talladex.carrier.ui.hint.HintBottomSheetDialogFragmentArgs
import net.talladex.carrier.ui.hint.HintViewModel
import net.talladex.carrier.ui.keepupdate.KeepUpdateFragment
import net.talladex.carrier.ui.onboarding.OnboardingFragment
import net.talladex.carrier.ui.profile.ProfileScreenState
import net.talladex.carrier.ui.terms.`TermsFragment$TermsScreen$1`
import net.talladex.carrier.ui.theme.TypeKt
import net.talladex.carrier.ui.videoguide.`ComposableSingletons$VideoGuideFragmentKt`
import net.talladex.carrier.ui.videoguide.VideoGuideFragment
import net.talladex.carrier.ui.videoguide.`VideoGuideFragment$VideoGuideScreen$2$2$$ExternalSyntheticLambda0`

// 0. AppTheme content of SplashFragment
// 1. Referrer code validation message (invalid or valid)
// 2. AppTheme content of ReferrerFragment
// 3. AppTheme content of AuthenticationStepOneFragment
// 4. AppTheme content of AuthenticationStepTwoFragment
// 5. Small icon button of a text field, wired to the captured callback
// 6. AppTheme content of FleetManagementFragment with its hint texts
// 7. Snackbar row with a warning icon, message and optional dismiss button
// 8. SnackbarHost with the custom snackbar of FreightDetailsFragment
// 9. AppTheme content of FreightDetailsFragment
// 10. Content of HintBottomSheetDialogFragment
// 11. AppTheme content of KeepUpdateFragment
// 12. AppTheme content of OnboardingFragment
// 13. Profile loading skeleton or logout progress overlay
// Otherwise. Video playback error of VideoGuideFragment with skip and retry buttons
class SplashFragmentLambda(@JvmField val captured: Any?, @JvmField val classId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Ids 0 to 13 each have a branch, and every other value falls through to the video error body.
     * A captured value of the wrong type for the chosen id fails at that branch's cast with
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // The changed flags arrive boxed, and Number.toInt accepts any boxed numeric type.
        val changed = (p2 as Number).toInt()
        when (classId) {
            0 -> splashContent(composer, changed)
            1 -> referrerCodeMessage(composer, changed)
            2 -> referrerContent(composer, changed)
            3 -> authenticationStepOneContent(composer, changed)
            4 -> authenticationStepTwoContent(composer, changed)
            5 -> textFieldIconButton(composer, changed)
            6 -> fleetManagementContent(composer, changed)
            7 -> snackbarContent(composer, changed)
            8 -> freightDetailsSnackbarHost(composer, changed)
            9 -> freightDetailsContent(composer, changed)
            10 -> hintBottomSheetContent(composer, changed)
            11 -> keepUpdateContent(composer, changed)
            12 -> onboardingContent(composer, changed)
            13 -> profileOverlay(composer, changed)
            else -> videoErrorContent(composer, changed)
        }
        // Unit is returned for every id because Function2 must produce a value.
        return Unit
    }

    /**
     * Collects the splash view model's uiState through AnchoredGroupPath.collectAsState and gives
     * the resulting state, with the fragment, to the FAQFragment$FAQScreenContent$1 content built
     * with index 21, themed by DateUtils.AppTheme.
     */
    private fun splashContent(composer: Composer, changed: Int) {
        // Skipping is possible only when the low two bits of changed equal 2 and the composer
        // reports that it is skipping. For example, changed = 6 gives 6 and 3 = 2, while changed =
        // 1 or 3 forces the body to run.
        if ((changed and 3) == 2) {
            val impl = composer as ComposerImpl
            if (impl.getSkipping()) {
                impl.skipToGroupEnd()
                return
            }
        }

        // captured must be the SplashFragment, and its viewModel is read on every composition that
        // is not skipped.
        val fragment = captured as SplashFragment
        val state = AnchoredGroupPath.collectAsState(fragment.viewModel.uiState, composer)
        // rememberComposableLambda keeps the content lambda under a fixed key at this position.
        // The state object is passed in rather than its current value, so the reads happen inside
        // the themed content.
        DateUtils.AppTheme(
            false,
            ThreadMap_jvmKt.rememberComposableLambda(-1679534352, `FAQFragment$FAQScreenContent$1`(fragment, 21, state), composer),
            composer,
            48
        )
    }

    /**
     * Shows the invalid message when isReferrerCodeInvalid is set, otherwise the valid message
     * when isReferrerCodeValid is set, otherwise nothing. If both flags are true, only the invalid
     * message appears.
     */
    private fun referrerCodeMessage(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as ComposerImpl
            if (impl.getSkipping()) {
                impl.skipToGroupEnd()
                return
            }
        }

        val state = captured as ReferrerScreenState
        if (state.isReferrerCodeInvalid) {
            val impl = composer as ComposerImpl
            // Each branch opens a replace group with its own key, so switching between invalid,
            // valid and empty replaces the previous content instead of updating it in place.
            impl.startReplaceGroup(-402297670)
            val modifier = TestTagKt.testTag(Modifier.Companion, "inputError")
            TextKt.Text__4IGK_g(
                SentryUUID.stringResource(impl, R.string.referrer_code_invalid), modifier,
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 48, 0,
                131068
            )
            impl.end(false)
        } else if (state.isReferrerCodeValid) {
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(-401930692)
            val modifier = TestTagKt.testTag(Modifier.Companion, "inputError")
            TextKt.Text__4IGK_g(
                SentryUUID.stringResource(impl, R.string.referrer_code_valid), modifier,
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 48, 0,
                131068
            )
            impl.end(false)
        } else {
            // With neither flag set, an empty group with its own key is still emitted so that any
            // previously shown text is removed.
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(-401626055)
            impl.end(false)
        }
    }

    /**
     * Same themed pattern as the splash body, but it reads referrerViewModel and builds the
     * content with index 1.
     */
    private fun referrerContent(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as ComposerImpl
            if (impl.getSkipping()) {
                impl.skipToGroupEnd()
                return
            }
        }

        val fragment = captured as ReferrerFragment
        val state = AnchoredGroupPath.collectAsState(fragment.referrerViewModel.uiState, composer)
        DateUtils.AppTheme(
            false,
            ThreadMap_jvmKt.rememberComposableLambda(-241191696, `FAQFragment$FAQScreenContent$1`(fragment, 1, state), composer),
            composer,
            48
        )
    }

    /**
     * Same themed pattern for step one of authentication, with index 8.
     */
    private fun authenticationStepOneContent(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as ComposerImpl
            if (impl.getSkipping()) {
                impl.skipToGroupEnd()
                return
            }
        }

        val fragment = captured as AuthenticationStepOneFragment
        val state = AnchoredGroupPath.collectAsState(fragment.viewModel.uiState, composer)
        DateUtils.AppTheme(
            false,
            ThreadMap_jvmKt.rememberComposableLambda(1049347728, `FAQFragment$FAQScreenContent$1`(fragment, 8, state), composer),
            composer,
            48
        )
    }

    /**
     * Same themed pattern for step two of authentication, with index 10.
     */
    private fun authenticationStepTwoContent(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as ComposerImpl
            if (impl.getSkipping()) {
                impl.skipToGroupEnd()
                return
            }
        }

        val fragment = captured as AuthenticationStepTwoFragment
        val state = AnchoredGroupPath.collectAsState(fragment.viewModel.uiState, composer)
        DateUtils.AppTheme(
            false,
            ThreadMap_jvmKt.rememberComposableLambda(1994161541, `FAQFragment$FAQScreenContent$1`(fragment, 10, state), composer),
            composer,
            48
        )
    }

    /**
     * Wraps the captured one-argument callback in a no-argument click handler and shows it in an
     * IconButton of size 24, whose content is ComposableSingletons$TextFieldKt.lambda_1.
     */
    @Suppress("UNCHECKED_CAST")
    private fun textFieldIconButton(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as ComposerImpl
            if (impl.getSkipping()) {
                impl.skipToGroupEnd()
                return
            }
        }

        val impl = composer as ComposerImpl
        impl.startReplaceGroup(-42499754)
        val callback = captured as Function1<*, *>
        // changed compares the callback with the one stored last time. The wrapper is rebuilt only
        // when a different callback arrives or when the slot still holds Composer.Empty on first
        // composition.
        val callbackChanged = impl.changed(callback)
        var rememberedValue: Any? = impl.rememberedValue()
        if (callbackChanged || rememberedValue === Composer.Companion.Empty) {
            rememberedValue = `GifDecoder$$ExternalSyntheticLambda0`(callback, 12)
            impl.updateRememberedValue(rememberedValue)
        }
        val onClick = rememberedValue as Function0<Unit>
        // The remember group is closed before the button is emitted, so the slot sits in its own
        // group ahead of the button's.
        impl.end(false)
        CardKt.IconButton(
            onClick, SizeKt.size_3ABfNKs(Modifier.Companion, 24f), false, null, null,
            `ComposableSingletons$TextFieldKt`.lambda_1, impl, 196656, 28
        )
    }

    /**
     * Formats R.string.hint_for with the text of R.string.submit_truck as its single argument,
     * reads the fleet hint body, and passes both with the fragment to the
     * TermsFragment$TermsScreen$1 content built with index 6, themed by AppTheme.
     */
    private fun fleetManagementContent(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as ComposerImpl
            if (impl.getSkipping()) {
                impl.skipToGroupEnd()
                return
            }
        }

        // The inner lookup is evaluated first, so its text becomes the only format argument of the
        // outer one.
        val title = SentryUUID.stringResource(
            R.string.hint_for,
            arrayOf<Any>(SentryUUID.stringResource(composer, R.string.submit_truck)),
            composer
        )
        // The hint is read on every run rather than remembered, so a configuration change in
        // resources is picked up on recomposition.
        val hint = SentryUUID.stringResource(composer, R.string.fleet_management_hint)
        DateUtils.AppTheme(
            false,
            ThreadMap_jvmKt.rememberComposableLambda(
                751893595,
                `TermsFragment$TermsScreen$1`(captured as FleetManagementFragment, title, hint, 6),
                composer
            ),
            composer,
            48
        )
    }

    /**
     * Emits a vertically centred row. It holds a warning icon of size 20 and the message text
     * taking the remaining width. When the snackbar visuals ask for a dismiss action, it also
     * holds an icon button that runs a handler remembered from the captured SnackbarDataImpl.
     */
    @Suppress("UNCHECKED_CAST")
    private fun snackbarContent(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as ComposerImpl
            if (impl.getSkipping()) {
                impl.skipToGroupEnd()
                return
            }
        }

        val vertical = Alignment.Companion.CenterVertically
        val modifierCompanion = Modifier.Companion
        // The measure policy lays children out from the start edge and centres them vertically.
        val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, composer, 48)
        val impl = composer as ComposerImpl
        // The key hash and composition locals are read before the node starts, so they belong to
        // the caller's position in the composition.
        val compoundKeyHash = impl.compoundKeyHash
        val localMap = impl.currentCompositionLocalScope()
        val modifier = Actual_jvmKt.materializeModifier(composer, modifierCompanion)
        val constructor = ComposeUiNode.Companion.Constructor
        // Starts the row's node group. On first composition a new node is created; later the
        // existing node is reused. The group is closed by the final end(true).
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
        // The key hash is written only when the node is new or the stored hash differs from the
        // current one.
        if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
            `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
        val rowScope = RowScopeInstance.INSTANCE
        val painter = _SvgUtils.painterResource(R.drawable.ic_warn, composer, 6)
        val iconSize = 20f
        IconKt.Icon_ww6aTOc_2(painter, null, SizeKt.size_3ABfNKs(modifierCompanion, iconSize), 0L, composer, 432, 8)
        val message = SentryUUID.stringResource(composer, R.string.edit_feedback_not_possible)
        val textStyle14Medium = TypeKt.textStyle14Medium
        val startPadding = 8f
        // The weighted modifier has weight 1 and fill true, so the text takes all width left
        // between the icon and the optional button and pushes the button to the end. The text also
        // gets 8 start padding.
        TextKt.Text__4IGK_g(
            message,
            rowScope.weight(OffsetKt.`padding_qDBjuR0$default`(modifierCompanion, startPadding, 0f, 0f, 0f, 14), 1f, true),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            textStyle14Medium, composer, 0, 1572864, 65532
        )
        // This replace group wraps the optional dismiss button, so the row's other children keep
        // stable slots whether or not the button is shown.
        impl.startReplaceGroup(914789909)
        val snackbarData = captured as SnackbarHostState.SnackbarDataImpl
        // When withDismissAction is false, only the icon and the text appear.
        if (snackbarData.visuals.withDismissAction) {
            // The dismiss button uses the same 8 start padding as the text and the same size of 20
            // as the warning icon.
            val dismissModifier = SizeKt.size_3ABfNKs(
                OffsetKt.`padding_qDBjuR0$default`(modifierCompanion, startPadding, 0f, 0f, 0f, 14),
                iconSize
            )
            impl.startReplaceGroup(914793782)
            // The dismiss handler is rebuilt only when a different SnackbarDataImpl is captured or
            // the slot is still empty.
            val dataChanged = impl.changed(snackbarData)
            var rememberedValue: Any? = impl.rememberedValue()
            if (dataChanged || rememberedValue === Composer.Companion.Empty) {
                rememberedValue = `GifDecoder$$ExternalSyntheticLambda0`(snackbarData, 22)
                impl.updateRememberedValue(rememberedValue)
            }
            val onDismiss = rememberedValue as Function0<Unit>
            impl.end(false)
            CardKt.IconButton(
                onDismiss, dismissModifier, false, null, null,
                `ComposableSingletons$FreightDetailsFragmentKt`.lambda_1, composer, 196656, 28
            )
        }
        // The inner replace group must close before the row's node group. Reversing these two ends
        // would unbalance the composer's group stack.
        impl.end(false)
        impl.end(true)
    }

    /**
     * Shows the captured SnackbarHostState, with
     * ComposableSingletons$FreightDetailsFragmentKt.lambda_2 as the snackbar slot and null as the
     * second argument.
     */
    private fun freightDetailsSnackbarHost(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as ComposerImpl
            if (impl.getSkipping()) {
                impl.skipToGroupEnd()
                return
            }
        }

        val snackbar = `ComposableSingletons$FreightDetailsFragmentKt`.lambda_2
        CardKt.SnackbarHost(captured as SnackbarHostState, null, snackbar, composer, 390, 2)
    }

    /**
     * Same themed pattern for freight details, with index 16.
     */
    private fun freightDetailsContent(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as ComposerImpl
            if (impl.getSkipping()) {
                impl.skipToGroupEnd()
                return
            }
        }

        val fragment = captured as FreightDetailsFragment
        val state = AnchoredGroupPath.collectAsState(fragment.viewModel.uiState, composer)
        DateUtils.AppTheme(
            false,
            ThreadMap_jvmKt.rememberComposableLambda(-2062192002, `FAQFragment$FAQScreenContent$1`(fragment, 16, state), composer),
            composer,
            48
        )
    }

    /**
     * Gathers everything the hint sheet needs before touching any slot. That is the nav args and
     * the hint config, plus the driver's mobile number, the support number and the
     * NavHostController found for the fragment. The profile hint config is used when the sheet was
     * opened from the profile, and the general one otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    private fun hintBottomSheetContent(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as ComposerImpl
            if (impl.getSkipping()) {
                impl.skipToGroupEnd()
                return
            }
        }

        val fragment = captured as HintBottomSheetDialogFragment
        val args: HintBottomSheetDialogFragmentArgs = fragment.navArgs
        val viewModel: HintViewModel = fragment.viewModel
        val config: HintConfig = if (args.isFromProfile) {
            viewModel.userRepository.config.profileHintConfig
        } else {
            viewModel.userRepository.config.hintConfig
        }
        // profile may be null. In that case mobile is null and is passed to the sheet as is.
        val profile: DriverProfile? = viewModel.userRepository.profile
        val mobile = profile?.mobile
        val supportNumber = viewModel.userRepository.config.supportNumber
        // The image URL, text, FAQ URL and title all come straight from the fragment's nav args
        // and are not remembered.
        val imageUrl = fragment.navArgs.imageUrl
        val text = fragment.navArgs.text
        val faqUrl = fragment.navArgs.faqUrl
        val title = fragment.navArgs.title
        val navController: NavHostController = UnsignedKt.findNavController(fragment)
        val impl = composer as ComposerImpl
        impl.startReplaceGroup(-164874645)
        // changedInstance compares the fragment by identity, so the dismiss handler is rebuilt
        // only for a new fragment instance or on first composition.
        val fragmentChanged = impl.changedInstance(fragment)
        var rememberedValue: Any? = impl.rememberedValue()
        if (fragmentChanged || rememberedValue === Composer.Companion.Empty) {
            rememberedValue = `GifDecoder$$ExternalSyntheticLambda0`(fragment, 24)
            impl.updateRememberedValue(rememberedValue)
        }
        val onDismiss = rememberedValue as Function0<Unit>
        impl.end(false)
        // HintBottomSheet receives the values in this order: image URL, text, FAQ URL, title,
        // config, mobile, support number, dismiss handler, then nav controller.
        Trace.HintBottomSheet(
            imageUrl, text, faqUrl, title, config, mobile,
            supportNumber, onDismiss, navController, impl, 0
        )
    }

    /**
     * Same themed pattern for the keep-update screen, with index 18.
     */
    private fun keepUpdateContent(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as ComposerImpl
            if (impl.getSkipping()) {
                impl.skipToGroupEnd()
                return
            }
        }

        val fragment = captured as KeepUpdateFragment
        val state = AnchoredGroupPath.collectAsState(fragment.viewModel.uiState, composer)
        DateUtils.AppTheme(
            false,
            ThreadMap_jvmKt.rememberComposableLambda(-929417911, `FAQFragment$FAQScreenContent$1`(fragment, 18, state), composer),
            composer,
            48
        )
    }

    /**
     * Same themed pattern for onboarding, with index 19.
     */
    private fun onboardingContent(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as ComposerImpl
            if (impl.getSkipping()) {
                impl.skipToGroupEnd()
                return
            }
        }

        val fragment = captured as OnboardingFragment
        val state = AnchoredGroupPath.collectAsState(fragment.viewModel.uiState, composer)
        DateUtils.AppTheme(
            false,
            ThreadMap_jvmKt.rememberComposableLambda(270375228, `FAQFragment$FAQScreenContent$1`(fragment, 19, state), composer),
            composer,
            48
        )
    }

    /**
     * Shows the profile skeleton while isLoadingProfile is set. Otherwise it shows a full-size
     * overlay with a centred progress indicator while isLoadingLogout is set. Otherwise it shows
     * nothing. The profile check wins when both flags are true.
     */
    private fun profileOverlay(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as ComposerImpl
            if (impl.getSkipping()) {
                impl.skipToGroupEnd()
                return
            }
        }

        val state = captured as ProfileScreenState
        if (state.isLoadingProfile) {
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(-1371846797)
            // The skeleton is tagged "skeleton" so tests can find it.
            CharsKt.ProfileSkeleton(TestTagKt.testTag(Modifier.Companion, "skeleton"), impl, 6)
            impl.end(false)
        } else if (state.isLoadingLogout) {
            val impl = composer as ComposerImpl
            impl.startReplaceGroup(422638697)
            // The overlay fills the whole available space and is painted with R.color.background
            // on a rectangle. Its zIndex of 10 draws it above siblings with lower zIndex, so it
            // covers the profile content during logout.
            val modifier = TestTagKt.testTag(
                Actual_jvmKt.zIndex(
                    ImageKt.background_bw27NRU(
                        SizeKt.FillWholeMaxSize,
                        DateUtils.colorResource(impl, R.color.background),
                        ColorKt.RectangleShape
                    ),
                    10f
                ),
                "overlayBox"
            )
            // The box places children at the top start unless a child sets its own alignment, and
            // minimum constraints are not passed to children.
            val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
            val compoundKeyHash = impl.compoundKeyHash
            val localMap = impl.currentCompositionLocalScope()
            val materialized = Actual_jvmKt.materializeModifier(impl, modifier)
            val constructor = ComposeUiNode.Companion.Constructor
            // Opens the box's node group, creating the node on first composition and reusing it
            // afterwards, then applies the same four setters as the row above.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            AnchoredGroupPath.set_impl(impl, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
            AnchoredGroupPath.set_impl(impl, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
                `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash)
            }
            AnchoredGroupPath.set_impl(impl, materialized, ComposeUiNode.Companion.SetModifier)
            // The indicator aligns itself to the centre through BoxScopeInstance, overriding the
            // box's top-start default.
            ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(
                TestTagKt.testTag(
                    BoxScopeInstance.INSTANCE.align(Modifier.Companion, Alignment.Companion.Center),
                    "progressbar"
                ),
                0L, 0f, 0L, 0, impl, 0, 30
            )
            // end(true) closes the box node before end(false) closes this branch's replace group.
            // Nodes must close inside the group that opened them.
            impl.end(true)
            impl.end(false)
        } else {
            val impl = composer as ComposerImpl
            // The empty group lets a finished logout or profile load remove whichever overlay was
            // shown before.
            impl.startReplaceGroup(423305631)
            impl.end(false)
        }
    }

    /**
     * Builds a full-width, horizontally centred column. It holds a spacer, the error image, the
     * title and message with 8 top padding and 16 side padding, then a second spacer, the skip
     * outlined button and the retry primary button. Both buttons call back into the captured
     * VideoGuideFragment.
     */
    @Suppress("UNCHECKED_CAST")
    private fun videoErrorContent(composer: Composer, changed: Int) {
        if ((changed and 3) == 2) {
            val impl = composer as ComposerImpl
            if (impl.getSkipping()) {
                impl.skipToGroupEnd()
                return
            }
        }

        val horizontal = Alignment.Companion.CenterHorizontally
        val modifierCompanion = Modifier.Companion
        val fillMaxWidth = SizeKt.FillWholeMaxWidth
        val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, horizontal, composer, 48)
        val impl = composer as ComposerImpl
        val compoundKeyHash = impl.compoundKeyHash
        val localMap = impl.currentCompositionLocalScope()
        val modifier = Actual_jvmKt.materializeModifier(composer, fillMaxWidth)
        val constructor = ComposeUiNode.Companion.Constructor
        // Opens the column's node group. It stays open through all children and is closed by the
        // final end(true).
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != compoundKeyHash) {
            `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(compoundKeyHash, impl, compoundKeyHash, setCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
        // The same spacer modifier is used before the image and after the message text.
        OffsetKt.Spacer(composer, `CoroutineAdapterKt$$ExternalSyntheticLambda0`.`weight$default`(modifierCompanion))
        ImageKt.Image(
            _SvgUtils.painterResource(R.drawable.img_video_error, composer, 6),
            TestTagKt.testTag(modifierCompanion, "errorImage"), null, null, 0f, null, composer, 432, 120
        )
        val title = SentryUUID.stringResource(composer, R.string.error_in_playing_video)
        val textStyle16Bold = TypeKt.textStyle16Bold
        val titleColor = DateUtils.colorResource(composer, R.color.neutral100)
        val smallPadding = 8f
        // Top padding is applied first, then 16 horizontal padding, then fillMaxWidth, so the text
        // spans the width left inside that padding.
        val titleTopPadding = OffsetKt.`padding_qDBjuR0$default`(modifierCompanion, 0f, smallPadding, 0f, 0f, 13)
        val horizontalPadding = 16f
        TextKt.Text__4IGK_g(
            title,
            TestTagKt.testTag(
                OffsetKt.`padding_VpY3zN4$default`(titleTopPadding, horizontalPadding, 0f, 2).then(fillMaxWidth),
                "errorTitleText"
            ),
            titleColor, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0,
            false, 0, 0, null, textStyle16Bold, composer, 48, 1572864, 65016
        )
        val message = SentryUUID.stringResource(composer, R.string.video_playback_failed_try_again)
        val textStyle16Normal = TypeKt.textStyle16Normal
        // The message uses the same R.color.neutral100 colour as the title but the normal-weight
        // style.
        val messageColor = DateUtils.colorResource(composer, R.color.neutral100)
        TextKt.Text__4IGK_g(
            message,
            TestTagKt.testTag(
                OffsetKt.`padding_VpY3zN4$default`(
                    OffsetKt.`padding_qDBjuR0$default`(modifierCompanion, 0f, smallPadding, 0f, 0f, 13),
                    horizontalPadding, 0f, 2
                ).then(fillMaxWidth),
                "errorMessageText"
            ),
            messageColor, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null,
            textStyle16Normal, composer, 48, 1572864, 65016
        )
        OffsetKt.Spacer(composer, `CoroutineAdapterKt$$ExternalSyntheticLambda0`.`weight$default`(modifierCompanion))
        // Opens a replace group just for remembering the skip handler, and closes it right after
        // the handler is stored.
        impl.startReplaceGroup(215546116)
        val fragment = captured as VideoGuideFragment
        val fragmentChanged = impl.changedInstance(fragment)
        var skipValue: Any? = impl.rememberedValue()
        if (fragmentChanged || skipValue === Composer.Companion.Empty) {
            // The skip handler is built from the fragment with index 1 and is rebuilt only for a
            // new fragment instance.
            skipValue = `VideoGuideFragment$VideoGuideScreen$2$2$$ExternalSyntheticLambda0`(fragment, 1)
            impl.updateRememberedValue(skipValue)
        }
        val onSkip = skipValue as Function0<Unit>
        impl.end(false)
        // The skip button has corners of radius 4, content padding built with 8, transparent
        // background and R.color.primary content colour.
        val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(4f)
        val buttonPadding = OffsetKt.`PaddingValues_YgX7TsA$default`(1, smallPadding)
        val defaultContentPadding = ButtonDefaults.ContentPadding
        Dimension.MyOutlinedButton_Uww_Ezs(
            onSkip, 1, shape, buttonPadding,
            ButtonDefaults.outlinedButtonColors_ro_MJ88(
                Color.Transparent,
                DateUtils.colorResource(composer, R.color.primary), 0L, 0L, composer, 12
            ),
            TestTagKt.testTag(
                OffsetKt.`padding_VpY3zN4$default`(modifierCompanion, horizontalPadding, 0f, 2).then(fillMaxWidth),
                "skipButton"
            ),
            false, `ComposableSingletons$VideoGuideFragmentKt`.lambda_2, composer,
            12782640, 64
        )
        // The retry label is read before its modifier, whose helper call also opens the retry
        // remember group.
        val retry = SentryUUID.stringResource(composer, R.string.retry)
        // Also opens the replace group closed after the retry callback is remembered
        val retryModifier = `PropertiesProvider$_CC`.m(
            OffsetKt.`padding_VpY3zN4$default`(
                OffsetKt.`padding_qDBjuR0$default`(modifierCompanion, 0f, smallPadding, 0f, horizontalPadding, 5),
                horizontalPadding, 0f, 2
            ),
            fillMaxWidth, "retryButton", impl, 215586578
        )
        // The retry handler is kept in its own slot, separate from the skip handler. It is built
        // with index 2 and is likewise rebuilt only for a new fragment instance.
        val fragmentChangedForRetry = impl.changedInstance(fragment)
        var retryValue: Any? = impl.rememberedValue()
        if (fragmentChangedForRetry || retryValue === Composer.Companion.Empty) {
            retryValue = `VideoGuideFragment$VideoGuideScreen$2$2$$ExternalSyntheticLambda0`(fragment, 2)
            impl.updateRememberedValue(retryValue)
        }
        val onRetry = retryValue as Function0<Unit>
        // Closing here keeps only the retry slot inside that group, before PrimaryButton emits its
        // own groups.
        impl.end(false)
        _Collections.PrimaryButton_88mDfTA(retry, onRetry, retryModifier, null, null, false, null, 0L, composer, 384, 248)
        // Closes the column node opened at the start. Every replace group inside it has been
        // closed by this point.
        impl.end(true)
    }
}
