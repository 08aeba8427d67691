/*
 * Replays one of seventeen composable calls when Compose invokes this object with a Composer. The
 * variant number picks the call, and the three untyped slots hold that call's receiver or
 * arguments. Each branch casts the slots to the types its call needs. It then ORs 1 into the
 * stored changed flags, runs them through updateChangedFlags, and passes the result as the call's
 * last argument. The secondary constructor builds a variant 3 instance and arranges the slots so
 * the casts in that branch line up.
 */
package net.talladex.carrier.ui.main

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.paging.compose.LazyPagingItems
import androidx.tracing.Trace
import androidx.work.WorkManager
import coil.size.Dimension
import io.sentry.util.InitUtil
import kotlin.ExceptionsKt
import kotlin.ranges.RangesKt
import net.talladex.carrier.domain.model.DriverProfileBanner
import net.talladex.carrier.domain.model.TagConfig
import net.talladex.carrier.ui.auth.referrer.ReferrerFragment
import net.talladex.carrier.ui.auth.referrer.ReferrerScreenState
import net.talladex.carrier.ui.auth.referrer.ReferrerViewModel
import net.talladex.carrier.ui.freight.details.FreightDetailsBottomSheetDialogFragment
import net.talladex.carrier.ui.freight.details.FreightDetailsBottomSheetState
import net.talladex.carrier.ui.freight.details.FreightDetailsFragment
import net.talladex.carrier.ui.freight.details.FreightDetailsScreenState
import net.talladex.carrier.ui.freight.list.FreightListFragment
import net.talladex.carrier.ui.freight.list.FreightListScreenMode
import net.talladex.carrier.ui.keepupdate.KeepUpdateFragment
import net.talladex.carrier.ui.keepupdate.KeepUpdateScreenState
import net.talladex.carrier.ui.lading.LadingFragment
import net.talladex.carrier.ui.lading.LadingScreenState
import net.talladex.carrier.ui.splash.SplashFragment
import net.talladex.carrier.ui.splash.SplashScreenState
import net.talladex.carrier.ui.transactionshistory.TransactionsHistoryFragment
import net.talladex.carrier.ui.transactionshistory.TransactionsHistoryScreenState
import net.talladex.carrier.ui.videoguide.VideoGuideFragment
import net.talladex.carrier.ui.videoguide.VideoGuideScreenState

/**
 * The meaning of first, second and third depends entirely on variant. They are stored as Any? and
 * only cast when invoke runs, so a mismatched slot fails at call time, not at construction.
 */
class MainFragmentComposables(
    private val changed: Int,
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : (Composer, Int) -> Unit {

    /**
     * Stores label in first, value in second and modifier in third. Branch 3 casts them back in
     * exactly that order.
     */
    constructor(modifier: Modifier, label: String, value: AnnotatedString, changed: Int) :
        this(changed, 3, label, value, modifier)

    /**
     * Casts to function types and to List<*> cannot be checked past erasure, which is what this
     * suppression covers.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, value: Int) {
        // Values 0 through 15 each have their own branch. Any other value, including a negative
        // one, falls through to the VideoGuideFragment call in the else branch.
        when (variant) {

            0 -> {
                // ORing 1 sets the lowest bit of the stored flags, so 6 becomes 7 and 7 stays 7,
                // before updateChangedFlags sees them. Every branch repeats this same step.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                // The cast only checks that second is some List. Its element type is not verified
                // here.
                val list = second as List<*>
                val modifier = third as Modifier
                (first as MainFragment).Banners(list, modifier, composer, updateChangedFlags)
            }

            1 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                (first as ReferrerFragment)
                    .ReferrerScreenContent(
                        second as ReferrerScreenState,
                        third as ReferrerViewModel,
                        composer,
                        updateChangedFlags
                    )
            }

            2 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                val config = second as TagConfig
                val modifier = third as Modifier
                // Here first is a String argument rather than a receiver, and the call goes to the
                // top-level ExceptionsKt.CallResultTag.
                ExceptionsKt.CallResultTag(first as String, config, modifier, composer, updateChangedFlags)
            }

            3 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                val string = second as AnnotatedString
                // The argument order differs from the slot order: the Modifier in third goes
                // first, followed by the String label and the AnnotatedString.
                InitUtil.FreightInfoRow(third as Modifier, first as String, string, composer, updateChangedFlags)
            }

            4 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                val function = second as () -> Unit
                val modifier = third as Modifier
                // Both first and second must be no-argument callbacks, and first is passed ahead
                // of second.
                WorkManager.NotificationPermissionDialog(
                    first as () -> Unit,
                    function,
                    modifier,
                    composer,
                    updateChangedFlags
                )
            }

            5 -> {
                // This branch takes no Modifier: third must be a callback.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                (first as FreightDetailsBottomSheetDialogFragment)
                    .FreightDetailBottomSheet(
                        second as FreightDetailsBottomSheetState,
                        third as () -> Unit,
                        composer,
                        updateChangedFlags
                    )
            }

            6 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                val function = second as () -> Unit
                val modifier = third as Modifier
                (first as FreightDetailsBottomSheetDialogFragment)
                    .DragHandle(function, modifier, composer, updateChangedFlags)
            }

            7 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                val state = second as FreightDetailsScreenState
                val modifier = third as Modifier
                (first as FreightDetailsFragment).FreightSecondInfoCard(state, modifier, composer, updateChangedFlags)
            }

            8 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                val mode = second as FreightListScreenMode
                val modifier = third as Modifier
                (first as FreightListFragment)
                    .PersonalizedFreightsLastItem(mode, modifier, composer, updateChangedFlags)
            }

            9 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                val text = second as String
                val modifier = third as Modifier
                Dimension.SectionLayout(first as String, text, modifier, composer, updateChangedFlags)
            }

            10 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                val text = second as String
                val modifier = third as Modifier
                // This DragHandle takes a callback, a String and a Modifier. It is a separate
                // function from the member DragHandle in branch 6.
                Trace.DragHandle(first as () -> Unit, text, modifier, composer, updateChangedFlags)
            }

            11 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                val state = second as KeepUpdateScreenState
                val modifier = third as Modifier
                (first as KeepUpdateFragment).KeepUpdateContent(state, modifier, composer, updateChangedFlags)
            }

            12 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                val state = second as LadingScreenState
                val modifier = third as Modifier
                (first as LadingFragment).LadingScreen(state, modifier, composer, updateChangedFlags)
            }

            13 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                val banner = second as DriverProfileBanner
                val modifier = third as Modifier
                RangesKt.ProfileBanner(first as () -> Unit, banner, modifier, composer, updateChangedFlags)
            }

            14 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                val state = second as SplashScreenState
                val modifier = third as Modifier
                (first as SplashFragment).SplashContent(state, modifier, composer, updateChangedFlags)
            }

            15 -> {
                // The paging items are passed through with their item type unchecked.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                (first as TransactionsHistoryFragment)
                    .TransactionsHistoryScreenContent(
                        second as TransactionsHistoryScreenState,
                        third as LazyPagingItems<*>,
                        composer,
                        updateChangedFlags
                    )
            }

            else -> {
                // With no Modifier in the slots, second must be a String and third the screen
                // state.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                (first as VideoGuideFragment)
                    .VideoGuideScreen(second as String, third as VideoGuideScreenState, composer, updateChangedFlags)
            }
        }
    }
}
