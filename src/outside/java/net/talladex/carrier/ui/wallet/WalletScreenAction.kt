/*
 * Packs up to four untyped arguments and an integer classId into one no-argument callback, so a
 * single class can serve click handlers on many screens. invoke switches on classId and casts
 * first through fourth to the types that branch expects, so a wrong pairing of id and arguments
 * fails with a cast exception only when the action fires, not at construction. Most ids open the
 * hint bottom sheet with a bundle built from a screen state's hint fields plus a title and text.
 * The others submit a referrer code, route a profile tap by authentication status, launch a
 * coroutine with a completion handler, or run a fallback sequence. The secondary constructors
 * reorder their arguments into the four slots, so which slot a value lands in depends on the
 * constructor used.
 */
package net.talladex.carrier.ui.wallet

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.work.WorkManager

import io.sentry.config.`PropertiesProvider$_CC`
import io.sentry.util.LogUtils

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.AuthenticationStatus
import net.talladex.carrier.domain.model.DriverProfile
import net.talladex.carrier.ui.auth.referrer.ReferrerFragment
import net.talladex.carrier.ui.auth.referrer.ReferrerScreenState
import net.talladex.carrier.ui.auth.verify.VerifyFragment
import net.talladex.carrier.ui.auth.verify.VerifyScreenState
import net.talladex.carrier.ui.authentication.intro.AuthenticationIntroFragment
import net.talladex.carrier.ui.authentication.intro.AuthenticationIntroScreenState
import net.talladex.carrier.ui.authentication.status.AuthenticationStatusFragment
import net.talladex.carrier.ui.authentication.status.AuthenticationStatusScreenState
import net.talladex.carrier.ui.authentication.step1.AuthenticationStepOneFragment
import net.talladex.carrier.ui.authentication.step1.AuthenticationStepOneScreenState
import net.talladex.carrier.ui.authentication.step2.AuthenticationStepTwoFragment
import net.talladex.carrier.ui.authentication.step2.AuthenticationStepTwoScreenState
import net.talladex.carrier.ui.authentication.step3.AuthenticationStepThreeFragment
import net.talladex.carrier.ui.authentication.step3.AuthenticationStepThreeScreenState
import net.talladex.carrier.ui.calhistory.CallHistoryFragment
import net.talladex.carrier.ui.calhistory.CallHistoryScreenState
import net.talladex.carrier.ui.freight.details.FreightDetailBottomSheetEffect
import net.talladex.carrier.ui.freight.details.FreightDetailsFragment
import net.talladex.carrier.ui.freight.details.FreightDetailsScreenState
import net.talladex.carrier.ui.hint.HintBottomSheetCompletion
import net.talladex.carrier.ui.home.HomeActivity
import net.talladex.carrier.ui.profile.AccountInfoFragment
import net.talladex.carrier.ui.profile.AccountInfoScreenState
import net.talladex.carrier.ui.profile.ProfileFragment
import net.talladex.carrier.ui.profile.ProfileFragmentDirections
import net.talladex.carrier.ui.search.SearchDialogFragment
import net.talladex.carrier.ui.search.SearchScreenState
import net.talladex.carrier.ui.transactionshistory.TransactionsHistoryFragment
import net.talladex.carrier.ui.transactionshistory.TransactionsHistoryScreenState

/**
 * Click action shared by several screens; [classId] selects which action runs.
 */
class WalletScreenAction(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val classId: Int
) : Function0<Unit> {

    // Hint actions: the screen state goes last, the title and text in between.
    constructor(
        fragment: Fragment,
        state: Any?,
        title: String?,
        text: String?,
        classId: Int
    ) : this(fragment, title, text, state, classId)

    /**
     * Fixes classId to 12 and stores acceptedState in the third slot and restrictedState in the
     * fourth, the reverse of their parameter order; branch 12 depends on this layout.
     */
    constructor(
        fragment: ProfileFragment,
        profile: DriverProfile,
        restrictedState: MutableState<Boolean>,
        acceptedState: MutableState<Boolean>
    ) : this(fragment, profile, acceptedState, restrictedState, 12)

    /**
     * Returns nothing. Every branch works by side effect: navigation, a callback, a coroutine
     * launch or a write to a Compose state.
     */
    override fun invoke() {
        when (this.classId) {
            // Wallet hint. The fourth slot holds a MutableState whose value is read at click time,
            // so the sheet gets the hint image and FAQ path of the latest WalletScreenState rather
            // than the one present at construction.
            0 -> {
                val walletFragment = this.first as WalletFragment
                val navHostController = walletFragment.findNavController()
                val walletScreenState = (this.fourth as MutableState<*>).value as WalletScreenState
                val hintFaqPath = walletScreenState.hintFaqPath
                val hintImageUrl = walletScreenState.hintImageUrl
                // title is cast to a non-null String and must be set. text, from the third slot,
                // is cast to String? and may be null, which Bundle.putString stores as is.
                val title = this.second as String
                val bundle = Bundle()
                bundle.putString("imageUrl", hintImageUrl)
                bundle.putString("text", this.third as String?)
                bundle.putString("faqUrl", hintFaqPath)
                bundle.putString("title", title)
                // Each hint branch in this class sends isFromProfile as false.
                bundle.putBoolean("isFromProfile", false)
                // Navigates by destination id with the bundle as arguments and no NavOptions, so
                // the graph's default behaviour for that destination applies.
                navHostController.navigate(R.id.hintBottomSheetDialogFragment, bundle, null as NavOptions?)
            }
            // Referrer submit. When the screen state marks the code valid, the text held in the
            // fourth slot's MutableState is handed to the callback in the second slot. Otherwise
            // nothing is submitted, and the referrer fragment in the third slot follows its action
            // to the keep-update screen.
            1 -> {
                val referrerScreenState = this.first as ReferrerScreenState
                val isReferrerCodeValid = referrerScreenState.isReferrerCodeValid
                if (isReferrerCodeValid) {
                    // Read at click time, so the callback receives the code exactly as it stands
                    // at that moment. A non-String value fails the cast.
                    val referrerCode = (this.fourth as MutableState<*>).value as String
                    (this.second as Function1<String, Unit>).invoke(referrerCode)
                } else {
                    (this.third as ReferrerFragment)
                        .findNavController().navigate(R.id.action_referrerFragment_to_keepUpdateFragment)
                }
            }

            // Verify hint. It builds the same bundle as branch 0 and also reads its state through
            // a MutableState in the fourth slot.
            2 -> {
                val verifyFragment = this.first as VerifyFragment
                val navHostController = verifyFragment.findNavController()
                val verifyScreenState = (this.fourth as MutableState<*>).value as VerifyScreenState
                val hintFaqPath = verifyScreenState.hintFaqPath
                val hintImageUrl = verifyScreenState.hintImageUrl
                val title = this.second as String
                val bundle = Bundle()
                bundle.putString("imageUrl", hintImageUrl)
                bundle.putString("text", this.third as String?)
                bundle.putString("faqUrl", hintFaqPath)
                bundle.putString("title", title)
                bundle.putBoolean("isFromProfile", false)
                navHostController.navigate(R.id.hintBottomSheetDialogFragment, bundle, null as NavOptions?)
            }
            // Unlike branches 0 and 2, the fourth slot here holds the
            // AuthenticationIntroScreenState itself, so the hint fields are those captured when
            // the action was built. Passing a MutableState instead fails the cast.
            3 -> {
                val authenticationIntroFragment = this.first as AuthenticationIntroFragment
                val navHostController = authenticationIntroFragment.findNavController()
                val authenticationIntroScreenState = this.fourth as AuthenticationIntroScreenState
                val hintFaqPath = authenticationIntroScreenState.hintFaqPath
                val title = this.second as String
                val bundle = Bundle()
                bundle.putString("imageUrl", authenticationIntroScreenState.hintImageUrl)
                bundle.putString("text", this.third as String?)
                bundle.putString("faqUrl", hintFaqPath)
                bundle.putString("title", title)
                bundle.putBoolean("isFromProfile", false)
                navHostController.navigate(R.id.hintBottomSheetDialogFragment, bundle, null as NavOptions?)
            }
            // Authentication status hint, with the state held directly in the fourth slot like
            // branch 3.
            4 -> {
                val authenticationStatusFragment = this.first as AuthenticationStatusFragment
                val navHostController = authenticationStatusFragment.findNavController()
                val authenticationStatusScreenState = this.fourth as AuthenticationStatusScreenState
                val hintFaqPath = authenticationStatusScreenState.hintFaqPath
                val title = this.second as String
                val bundle = Bundle()
                bundle.putString("imageUrl", authenticationStatusScreenState.hintImageUrl)
                bundle.putString("text", this.third as String?)
                bundle.putString("faqUrl", hintFaqPath)
                bundle.putString("title", title)
                bundle.putBoolean("isFromProfile", false)
                navHostController.navigate(R.id.hintBottomSheetDialogFragment, bundle, null as NavOptions?)
            }
            // Step one hint, with the same direct-state layout as branch 3.
            5 -> {
                val authenticationStepOneFragment = this.first as AuthenticationStepOneFragment
                val navHostController = authenticationStepOneFragment.findNavController()
                val authenticationStepOneScreenState = this.fourth as AuthenticationStepOneScreenState
                val hintFaqPath = authenticationStepOneScreenState.hintFaqPath
                val title = this.second as String
                val bundle = Bundle()
                bundle.putString("imageUrl", authenticationStepOneScreenState.hintImageUrl)
                bundle.putString("text", this.third as String?)
                bundle.putString("faqUrl", hintFaqPath)
                bundle.putString("title", title)
                bundle.putBoolean("isFromProfile", false)
                navHostController.navigate(R.id.hintBottomSheetDialogFragment, bundle, null as NavOptions?)
            }
            // Step two hint, with the same direct-state layout as branch 3.
            6 -> {
                val authenticationStepTwoFragment = this.first as AuthenticationStepTwoFragment
                val navHostController = authenticationStepTwoFragment.findNavController()
                val authenticationStepTwoScreenState = this.fourth as AuthenticationStepTwoScreenState
                val hintFaqPath = authenticationStepTwoScreenState.hintFaqPath
                val title = this.second as String
                val bundle = Bundle()
                bundle.putString("imageUrl", authenticationStepTwoScreenState.hintImageUrl)
                bundle.putString("text", this.third as String?)
                bundle.putString("faqUrl", hintFaqPath)
                bundle.putString("title", title)
                bundle.putBoolean("isFromProfile", false)
                navHostController.navigate(R.id.hintBottomSheetDialogFragment, bundle, null as NavOptions?)
            }
            // Step three hint, with the same direct-state layout as branch 3.
            7 -> {
                val authenticationStepThreeFragment = this.first as AuthenticationStepThreeFragment
                val navHostController = authenticationStepThreeFragment.findNavController()
                val authenticationStepThreeScreenState = this.fourth as AuthenticationStepThreeScreenState
                val hintFaqPath = authenticationStepThreeScreenState.hintFaqPath
                val title = this.second as String
                val bundle = Bundle()
                bundle.putString("imageUrl", authenticationStepThreeScreenState.hintImageUrl)
                bundle.putString("text", this.third as String?)
                bundle.putString("faqUrl", hintFaqPath)
                bundle.putString("title", title)
                bundle.putBoolean("isFromProfile", false)
                navHostController.navigate(R.id.hintBottomSheetDialogFragment, bundle, null as NavOptions?)
            }
            // Call history hint, which reads its state through a MutableState like branches 0 and
            // 2, so the values are current at click time.
            8 -> {
                val callHistoryFragment = this.first as CallHistoryFragment
                val navHostController = callHistoryFragment.findNavController()
                val callHistoryScreenState = (this.fourth as MutableState<*>).value as CallHistoryScreenState
                val hintFaqPath = callHistoryScreenState.hintFaqPath
                val hintImageUrl = callHistoryScreenState.hintImageUrl
                val title = this.second as String
                val bundle = Bundle()
                bundle.putString("imageUrl", hintImageUrl)
                bundle.putString("text", this.third as String?)
                bundle.putString("faqUrl", hintFaqPath)
                bundle.putString("title", title)
                bundle.putBoolean("isFromProfile", false)
                navHostController.navigate(R.id.hintBottomSheetDialogFragment, bundle, null as NavOptions?)
            }
            // Launches a coroutine in the scope from the first slot, and that coroutine constructs
            // FreightDetailBottomSheetEffect with the ObjectRef from the second slot. The
            // completion handler is built from the third-slot callback, the fourth-slot Boolean
            // state and the value 1. It runs once the job finishes, whether the job completes,
            // fails or is cancelled, and cancellation includes the scope itself being cancelled.
            9 -> {
                val ref = this.second as Ref.ObjectRef<*>
                (this.first as CoroutineScope).launch {
                    FreightDetailBottomSheetEffect(ref)
                }.invokeOnCompletion(
                    HintBottomSheetCompletion(
                        this.third as Function0<Unit>,
                        this.fourth as MutableState<Boolean>,
                        1
                    )
                )
            }
            // Freight details hint, which keeps its state directly in the fourth slot like branch
            // 3.
            10 -> {
                val freightDetailsFragment = this.first as FreightDetailsFragment
                val navHostController = freightDetailsFragment.findNavController()
                val freightDetailsScreenState = this.fourth as FreightDetailsScreenState
                val hintFaqPath = freightDetailsScreenState.hintFaqPath
                val title = this.second as String
                val bundle = Bundle()
                bundle.putString("imageUrl", freightDetailsScreenState.hintImageUrl)
                bundle.putString("text", this.third as String?)
                bundle.putString("faqUrl", hintFaqPath)
                bundle.putString("title", title)
                bundle.putBoolean("isFromProfile", false)
                navHostController.navigate(R.id.hintBottomSheetDialogFragment, bundle, null as NavOptions?)
            }
            // Account info hint, which keeps its state directly in the fourth slot like branch 3.
            11 -> {
                val accountInfoFragment = this.first as AccountInfoFragment
                val navHostController = accountInfoFragment.findNavController()
                val accountInfoScreenState = this.fourth as AccountInfoScreenState
                val hintFaqPath = accountInfoScreenState.hintFaqPath
                val title = this.second as String
                val bundle = Bundle()
                bundle.putString("imageUrl", accountInfoScreenState.hintImageUrl)
                bundle.putString("text", this.third as String?)
                bundle.putString("faqUrl", hintFaqPath)
                bundle.putString("title", title)
                bundle.putBoolean("isFromProfile", false)
                navHostController.navigate(R.id.hintBottomSheetDialogFragment, bundle, null as NavOptions?)
            }
            // Profile tap, built by the four-argument ProfileFragment constructor. The restriction
            // check comes first, so a restricted user only has the fourth-slot flag
            // (restrictedState) set to true, whatever their authentication status.
            12 -> {
                // Inside with, this is the ProfileFragment, so the action's own slots are reached
                // through this@WalletScreenAction.
                with(this.first as ProfileFragment) {
                    if (this.viewModel.isUserRestricted()) {
                        (this@WalletScreenAction.fourth as MutableState<Boolean>).value = true
                    } else {
                        // Both accepted variants set the third-slot flag (acceptedState) to true
                        // and do not navigate.
                        when ((this@WalletScreenAction.second as DriverProfile).authStatus.status) {
                            AuthenticationStatus.ACCEPTED_RMTO, AuthenticationStatus.ACCEPTED_NOT_RMTO -> {
                                (this@WalletScreenAction.third as MutableState<Boolean>).value = true
                            }

                            // Under review and rejected profiles both go to the authentication
                            // status screen. The generated direction is passed to
                            // LogUtils.navigateSafe together with this fragment's NavController
                            // and null as the last argument.
                            AuthenticationStatus.UNDER_REVIEW, AuthenticationStatus.REJECTED -> {
                                LogUtils.navigateSafe(
                                    this.findNavController(),
                                    ProfileFragmentDirections.ActionProfileFragmentToAuthenticationStatusFragment(),
                                    null
                                )
                            }

                            // A DEFAULT status passes the raw action id for the authentication
                            // intro screen, this fragment's NavController and null to the helper
                            // below.
                            AuthenticationStatus.DEFAULT -> {
                                `PropertiesProvider$_CC`.m(
                                    R.id.action_profileFragment_to_authenticationIntroFragment,
                                    this.findNavController(),
                                    null
                                )
                            }
                        }
                    }
                }
            }
            // Search dialog hint, which reads its state through a MutableState like branch 0, so
            // the values are current at click time.
            13 -> {
                val searchDialogFragment = this.first as SearchDialogFragment
                val navHostController = searchDialogFragment.findNavController()
                val searchScreenState = (this.fourth as MutableState<*>).value as SearchScreenState
                val hintFaqPath = searchScreenState.hintFaqPath
                val hintImageUrl = searchScreenState.hintImageUrl
                val title = this.second as String
                val bundle = Bundle()
                bundle.putString("imageUrl", hintImageUrl)
                bundle.putString("text", this.third as String?)
                bundle.putString("faqUrl", hintFaqPath)
                bundle.putString("title", title)
                bundle.putBoolean("isFromProfile", false)
                navHostController.navigate(R.id.hintBottomSheetDialogFragment, bundle, null as NavOptions?)
            }
            // Transactions history hint, which keeps its state directly in the fourth slot like
            // branch 3.
            14 -> {
                val transactionsHistoryFragment = this.first as TransactionsHistoryFragment
                val navHostController = transactionsHistoryFragment.findNavController()
                val transactionsHistoryScreenState = this.fourth as TransactionsHistoryScreenState
                val hintFaqPath = transactionsHistoryScreenState.hintFaqPath
                val title = this.second as String
                val bundle = Bundle()
                bundle.putString("imageUrl", transactionsHistoryScreenState.hintImageUrl)
                bundle.putString("text", this.third as String?)
                bundle.putString("faqUrl", hintFaqPath)
                bundle.putString("title", title)
                bundle.putBoolean("isFromProfile", false)
                navHostController.navigate(R.id.hintBottomSheetDialogFragment, bundle, null as NavOptions?)
            }
            else -> {
                (this.first as Function0<Unit>).invoke()
                (this.second as MutableState<Boolean>).value = false
                // In this fallback the first-slot callback has already run and the second-slot
                // flag has been set to false. Next, the ComposeView from the third slot goes to
                // WorkManager.gone. Finally, the content view of the HomeActivity window in the
                // fourth slot is invalidated, which schedules a redraw.
                WorkManager.gone(this.third as ComposeView)
                (this.fourth as HomeActivity).window.decorView
                    .findViewById<View>(android.R.id.content).invalidate()
            }
        }
    }
}
