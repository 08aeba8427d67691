/*
 * Runs one of 27 unrelated zero-argument actions, picked by an integer id and fed by three
 * captured values. invoke branches on that id and casts the captures to the types that branch
 * expects, so an id paired with captures of other types fails with ClassCastException. Branches
 * cover composer state, scrolling content into view, lazy list item providers, bottom sheets,
 * tooltips, compose stack traces, app screen callbacks and certificate chain cleaning. Most return
 * Unit, but some return a value: an item provider, a Rect, a stack trace list, a freight list,
 * true or a certificate list. Nothing is shared between calls beyond the four final fields.
 */
package androidx.compose.runtime

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.ContentInViewNode.Request
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.internal.throwIllegalStateException
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.material3.`ModalBottomSheetKt$ModalBottomSheet$5$1`
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TooltipStateImpl
import androidx.compose.runtime.changelist.ChangeList
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.unit.IntSize
import androidx.datastore.migrations.`SharedPreferencesMigration$4`
import androidx.lifecycle.`ViewModelProvider$Factory$_CC`
import androidx.lifecycle.viewModelScope

import com.uxcam.internals.ae

import io.sentry.util.Objects

import java.util.NoSuchElementException

import kotlin.coroutines.resume
import kotlin.ranges.call
import kotlin.text.openUrlAsCustomTabs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import net.talladex.carrier.data.repo.FreightRepository
import net.talladex.carrier.domain.enums.AuthenticationStatus
import net.talladex.carrier.domain.enums.LadingFeedbackSource
import net.talladex.carrier.domain.interactor.freight.GetFreightListUseCase.Params
import net.talladex.carrier.domain.model.ApplicationStatusEnum
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.HintConfig
import net.talladex.carrier.domain.model.SearchCity
import net.talladex.carrier.ui.auth.referrer.ReferrerScreenState
import net.talladex.carrier.ui.auth.referrer.ReferrerViewModel
import net.talladex.carrier.ui.auth.referrer.ReferrerViewModelSendReferrerCodeBlock
import net.talladex.carrier.ui.authentication.status.AuthenticationStatusScreenState
import net.talladex.carrier.ui.calhistory.CallHistoryItemState
import net.talladex.carrier.ui.callresult.updateCallResultScreenState
import net.talladex.carrier.ui.callresult.CallResultViewModel
import net.talladex.carrier.ui.callresult.CallResultViewModelSetCallResultDialogInfoStateToVisitedBlock
import net.talladex.carrier.ui.freight.details.FreightDetailsScreenState
import net.talladex.carrier.ui.freight.list.FreightListScreenState
import net.talladex.carrier.ui.freight.list.FreightListViewModel
import net.talladex.carrier.ui.hint.HintViewModelBlock
import net.talladex.carrier.ui.main.MainFragmentViewModel
import net.talladex.carrier.ui.main.MainFragmentViewModelSubmitPendingFreightReportBlock
import net.talladex.carrier.ui.main.PendingFreightReportConfirmation
import net.talladex.carrier.ui.onboarding.OnboardingScreenBlock
import net.talladex.carrier.ui.profile.ProfileScreenState
import net.talladex.carrier.ui.profile.ProfileViewModel
import net.talladex.carrier.ui.search.citySelection.SearchCityItemState

import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.Tags
import okhttp3.internal.http.StatusLine

/**
 * Zero-argument callback whose behaviour is selected by [classId]; the three captures hold its arguments.
 */
class ComposerImplExternalSyntheticLambda0(
    capture0: Any?,
    capture1: Any?,
    capture2: Any?,
    classId: Int,
) : Function0<Any?> {

    /**
     * First captured argument; its type depends on classId, and each branch of invoke casts it
     * again.
     */
    @JvmField
    val capture0: Any? = capture0

    /**
     * Second captured argument, cast per branch like capture0.
     */
    @JvmField
    val capture1: Any? = capture1

    /**
     * Third captured argument, cast per branch like capture0.
     */
    @JvmField
    val capture2: Any? = capture2

    /**
     * Selects the branch of invoke; 0 to 25 have their own branches and every other value falls to
     * the certificate branch.
     */
    @JvmField
    val classId: Int = classId

    /**
     * Builds a classId 0 instance whose captures are impl, list and reader, in the order branch 0
     * reads them.
     */
    constructor(
        impl: ComposerImpl,
        list: ChangeList,
        reader: SlotReader,
        reference: MovableContentStateReference,
    ) : this(impl, list, reader, 0)

    /**
     * Dispatches on classId. Nothing is cached between calls, so each call reads the captures and
     * the objects they point to afresh.
     */
    override fun invoke(): Any? {
        return when (this.classId) {
            // Composer state swap: each saved value is put back in a finally block, so the
            // composer's change list, reader, node count overrides and provider updates return to
            // their earlier values even when the body throws.
            0 -> {
                val impl = this.capture0 as ComposerImpl
                val list = this.capture1 as ChangeList
                val reader = this.capture2 as SlotReader
                // The writer's current change list is read before the try, so the outer finally
                // can restore it.
                val changeListWriter = impl.changeListWriter
                val changeList = changeListWriter.changeList
                // Temporarily swap in the given change list and reader, restoring the previous ones afterwards
                try {
                    changeListWriter.changeList = list
                    val reader1 = impl.reader
                    val nodeCountOverrides = impl.nodeCountOverrides
                    val providerUpdates = impl.providerUpdates
                    // Overrides and provider updates are cleared while the swapped reader is
                    // active; their saved values go back in the inner finally.
                    impl.nodeCountOverrides = null
                    impl.providerUpdates = null
                    try {
                        impl.reader = reader
                        // implicitRootStart is saved before being forced to false and restored in
                        // the innermost finally, before the reader and the other fields are
                        // restored.
                        val implicitRootStart = changeListWriter.implicitRootStart
                        try {
                            changeListWriter.implicitRootStart = false
                            throw NullPointerException()
                        } finally {
                            changeListWriter.implicitRootStart = implicitRootStart
                        }
                    } finally {
                        impl.reader = reader1
                        impl.nodeCountOverrides = nodeCountOverrides
                        impl.providerUpdates = providerUpdates
                    }
                } finally {
                    changeListWriter.changeList = changeList
                }
            }
            // Bring-into-view step: settles the requests that are already visible, then sets the
            // animation target to the scroll still needed.
            1 -> {
                val node = this.capture0 as ContentInViewNode
                val state = this.capture1 as UpdatableAnimationState
                val spec = this.capture2 as BringIntoViewSpec
                val bringIntoViewRequests = node.bringIntoViewRequests
                // Resume the newest pending requests as long as their bounds are already fully visible
                while (true) {
                    val holder = bringIntoViewRequests.holder as MutableVector<Request>
                    var size = holder.size
                    // An empty request vector ends the loop, so the loop stops once every request
                    // has been resumed.
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    // The last element is the newest request. Example: with three requests, index
                    // 2 is checked first.
                    size--
                    val rect = (holder.content[size] as Request).currentBounds.invoke()
                    if (rect != null && !node.isMaxVisible(rect, node.viewportSize)) {
                        break
                    }
                    val holder1 = bringIntoViewRequests.holder as MutableVector<Request>
                    // The request is removed before its continuation resumes, so the next pass
                    // sees the next-newest one.
                    holder1.removeAt(holder1.size - 1).continuation.resume(Unit)
                }
                // Focus tracking stops once the focused child's bounds are fully inside the
                // viewport.
                if (node.trackingFocusedChild) {
                    val focusedChildBounds = node.getFocusedChildBounds()
                    if (focusedChildBounds != null && node.isMaxVisible(focusedChildBounds, node.viewportSize)) {
                        node.trackingFocusedChild = false
                    }
                }
                // The remaining delta is computed after settled requests are gone, so only the
                // requests still pending shape the scroll.
                state.value = node.calculateScrollDelta(spec)
                Unit
            }
            // Builds a lazy list item provider from the current interval content and the nearest
            // range of the list's scroll position.
            2 -> {
                val state = this.capture0 as DerivedSnapshotState<*>
                val state1 = this.capture1 as LazyListState
                val impl = this.capture2 as LazyItemScopeImpl
                val value = state.value as LazyListIntervalContent
                // Reading state.value and the nearest range state inside this call means a
                // snapshot observer tracks both reads.
                val line = StatusLine(state1.scrollPosition.nearestRangeState.value as IntRange, value)
                LazyListItemProviderImpl(state1, value, impl, line)
            }
            // Works out the rectangle to bring into view for the responder, shifted by the
            // responder's relocation offset. Returns null when the local rect is null.
            3 -> {
                val node = this.capture0 as BringIntoViewResponderNode
                val rect = BringIntoViewResponderNode.`bringIntoView$localRect`(
                    node,
                    this.capture1 as NodeCoordinator,
                    this.capture2 as `SharedPreferencesMigration$4`,
                )
                val rect1: Rect?
                if (rect != null) {
                    val responder = node.responder
                    // A zero viewport means the parents have not been placed yet, so no offset can
                    // be computed and the call fails with IllegalStateException.
                    if (responder.viewportSize == IntSize.Zero) {
                        throwIllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // The rect moves by the negated offset. Example: an offset of (0, 40) moves a
                    // rect at top 100 to top 60.
                    rect1 = rect.translate(-responder.relocationOffset(rect, responder.viewportSize))
                } else {
                    rect1 = null
                }
                rect1
            }
            // Bottom sheet callback: starts the coroutine only when positionalThreshold, given
            // SheetValue.Expanded, returns true.
            4 -> {
                val state = this.capture0 as SheetState
                val scope = this.capture1 as CoroutineScope
                val state1 = this.capture2 as SheetState
                if (state.anchoredDraggableState.positionalThreshold.invoke(SheetValue.Expanded) as Boolean) {
                    scope.launch(block = `ModalBottomSheetKt$ModalBottomSheet$5$1`(state1, null, 12))
                }
                // Returns true whether or not a coroutine was launched.
                true
            }
            // Tooltip callback: when the tooltip is visible, launches a coroutine built by ae and
            // sets the boolean state to false. It does nothing when the tooltip is hidden.
            5 -> {
                val impl = this.capture0 as TooltipStateImpl
                val scope = this.capture1 as CoroutineScope
                val state = this.capture2 as MutableState<Boolean>
                if (impl.isVisible) {
                    scope.launch(block = ae(impl, null, 2))
                    state.value = false
                }
                Unit
            }
            // Builds a compose stack trace for an error at the anchor's position in the slot
            // table.
            6 -> {
                val anchor = this.capture0 as Anchor?
                val writer = this.capture1 as SlotWriter
                val context = this.capture2 as OperationErrorContext
                // With a non-null anchor the writer first advances by the distance from its
                // current group to the anchored group. Example: current group 5 and anchor index 9
                // advance it by 4.
                if (anchor != null) {
                    writer.advanceBy(writer.anchorIndex(anchor) - writer.currentGroup)
                }
                val currentGroup = writer.currentGroup
                var integer: Int? = null
                // Frames for the writer's current group come from Tags.buildTrace. The group
                // offset is taken from its last frame when that list is not empty.
                val list: List<Any?> = Tags.buildTrace(writer, null, currentGroup, null)
                val frame = list.lastOrNull() as ComposeStackTraceFrame?
                if (frame != null) {
                    integer = frame.groupOffset
                }
                var list1: List<Any?> = context.buildStackTrace(integer)
                // When an offset exists, the context trace loses its first frame and gains a frame
                // with a null first argument and that offset at its end. Example: frames A, B, C
                // become B, C, new frame.
                if (integer != null && list1.isNotEmpty()) {
                    val frame1 = list1.first() as ComposeStackTraceFrame
                    val list2 = list1.drop(1)
                    list1 = list2 + Objects.listOf(ComposeStackTraceFrame(null, integer))
                }
                // Context frames come first in the returned list, followed by the writer frames.
                list1 + list
            }
            // Delegates to the repository's freight list builder and returns its result.
            7 -> FreightRepository.buildFreightList(
                this.capture0 as FreightRepository,
                this.capture1 as Params,
                this.capture2 as List<*>,
            )
            // Sends the referrer code in the view model scope only while the screen state marks
            // the code valid. The code is read from the second state at click time.
            8 -> {
                val model = this.capture0 as ReferrerViewModel
                val state: State<ReferrerScreenState> = this.capture1 as MutableState<ReferrerScreenState>
                val state1: State<String> = this.capture2 as MutableState<String>
                if (state.value.isReferrerCodeValid) {
                    val value = state1.value
                    model.viewModelScope.launch(block = ReferrerViewModelSendReferrerCodeBlock(model, value, null, 0))
                }
                Unit
            }
            // Runs the first callback for UNDER_REVIEW and the second for REJECTED. Any other
            // status runs neither.
            9 -> {
                val function = this.capture0 as Function0<*>
                val function1 = this.capture1 as Function0<*>
                val state: State<AuthenticationStatusScreenState> =
                    this.capture2 as MutableState<AuthenticationStatusScreenState>
                if (state.value.authenticationStatus == AuthenticationStatus.UNDER_REVIEW) {
                    function.invoke()
                } else if (state.value.authenticationStatus == AuthenticationStatus.REJECTED) {
                    function1.invoke()
                }
                Unit
            }
            // Freight from call history: for any of the four listed statuses it opens feedback
            // editing with EditFeedback and the freight; for any other status it passes the
            // freight to the single-argument callback. Example: SHIPPED goes to the two-argument
            // callback.
            10 -> {
                val state = this.capture0 as CallHistoryItemState
                val function = this.capture1 as Function2<LadingFeedbackSource, Freight, Any?>
                val function1 = this.capture2 as Function1<Freight, Any?>
                val model = state.model
                if (model.applicationDetails.status.id != ApplicationStatusEnum.SHIPPED.id &&
                    model.applicationDetails.status.id != ApplicationStatusEnum.NOT_SHIPPED.id &&
                    model.applicationDetails.status.id != ApplicationStatusEnum.ALLOCATED.id &&
                    model.applicationDetails.status.id != ApplicationStatusEnum.SHIPPING_AMBIGUOUS.id
                ) {
                    function1.invoke(model)
                } else {
                    function.invoke(LadingFeedbackSource.EditFeedback, model)
                }
                Unit
            }
            // Call result dialog: on API 33 and above it marks the dialog info visited and asks
            // for the notification permission; below that it does neither.
            11 -> {
                val model = this.capture0 as CallResultViewModel
                val launcher = this.capture1 as ManagedActivityResultLauncher<String, *>
                val state = this.capture2 as MutableState<Boolean>
                if (Build.VERSION.SDK_INT >= 33) {
                    model.viewModelScope.launch(
                        block = CallResultViewModelSetCallResultDialogInfoStateToVisitedBlock(model, null, 1),
                    )
                    launcher.launch("android.permission.POST_NOTIFICATIONS")
                }
                // Runs on every API level after the version check.
                updateCallResultScreenState(state, false)
                Unit
            }
            // Onboarding pager: on the last page it runs the callback, otherwise it launches a
            // coroutine built from the pager state. Example: with pageCount 3, page 2 runs the
            // callback and pages 0 and 1 launch the coroutine.
            12 -> {
                val state = this.capture0 as DefaultPagerState
                val function = this.capture1 as Function0<*>
                val scope = this.capture2 as CoroutineScope
                if (state.currentPage == state.pageCount - 1) {
                    function.invoke()
                } else {
                    scope.launch(block = OnboardingScreenBlock(state, null, 1))
                }
                Unit
            }
            // Calls call with the context and the string, then always runs the callback
            // afterwards.
            13 -> {
                val context = this.capture0 as Context
                val s = this.capture1 as String
                val function = this.capture2 as Function0<*>
                call(context, s, null)
                function.invoke()
                Unit
            }
            // Opens the system notification settings for this app, then sets the first state to
            // true and the second to false after the activity start returns.
            14 -> {
                val context = this.capture0 as Context
                val state = this.capture1 as MutableState<Boolean>
                val state1 = this.capture2 as MutableState<Boolean>
                val intent: Intent
                // API 26 and above names the package with the platform extra; older levels pass a
                // package name and uid under separate keys.
                if (Build.VERSION.SDK_INT >= 26) {
                    intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                } else {
                    intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    intent.putExtra("app_package", context.packageName)
                    intent.putExtra("app_uid", context.applicationInfo.uid)
                }
                // startActivity throws if no activity handles the intent, and then neither state
                // changes.
                context.startActivity(intent)
                state.value = true
                state1.value = false
                Unit
            }
            // Same status split as branch 10 for the freight in the details screen state, but the
            // two-argument callback takes the freight first and the source second.
            15 -> {
                val function = this.capture0 as Function2<Freight, LadingFeedbackSource, Any?>
                val function1 = this.capture1 as Function1<Freight, Any?>
                val state: State<FreightDetailsScreenState> = this.capture2 as MutableState<FreightDetailsScreenState>
                if (state.value.model.applicationDetails.status.id != ApplicationStatusEnum.SHIPPED.id &&
                    state.value.model.applicationDetails.status.id != ApplicationStatusEnum.NOT_SHIPPED.id &&
                    state.value.model.applicationDetails.status.id != ApplicationStatusEnum.ALLOCATED.id &&
                    state.value.model.applicationDetails.status.id != ApplicationStatusEnum.SHIPPING_AMBIGUOUS.id
                ) {
                    function1.invoke(state.value.model)
                } else {
                    function.invoke(state.value.model, LadingFeedbackSource.EditFeedback)
                }
                Unit
            }
            // Launches a coroutine built by HintViewModelBlock with the snackbar state and the
            // context. It returns Unit at once, without waiting for the coroutine.
            16 -> {
                val scope = this.capture0 as CoroutineScope
                val state = this.capture1 as SnackbarHostState
                val context = this.capture2 as Context
                scope.launch(block = HintViewModelBlock(state, context, null, 7))
                Unit
            }
            // Notification prompt: on API 33 and above it asks for the permission; below that it
            // opens the notification settings with the same extras as branch 14.
            17 -> {
                val launcher = this.capture0 as ManagedActivityResultLauncher<String, *>
                val context = this.capture1 as Context
                val state = this.capture2 as MutableState<Boolean>
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 33) {
                    launcher.launch("android.permission.POST_NOTIFICATIONS")
                } else {
                    val intent: Intent
                    if (sdkInt >= 26) {
                        intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                    } else {
                        intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        intent.putExtra("app_package", context.packageName)
                        intent.putExtra("app_uid", context.applicationInfo.uid)
                    }
                    context.startActivity(intent)
                }
                // Cleared on every path, after the permission request or the settings start.
                state.value = false
                Unit
            }
            // Freight list callback: personalized mode runs the callback; otherwise both filters
            // are set to SearchCity DEFAULT before refreshData is called.
            18 -> {
                val function = this.capture0 as Function0<*>
                val model = this.capture1 as FreightListViewModel
                if ((this.capture2 as MutableState<FreightListScreenState>).value.screenMode.isPersonalized()) {
                    function.invoke()
                } else {
                    val companion = SearchCity.Companion
                    model.setFilters(companion.DEFAULT, companion.DEFAULT)
                    model.refreshData()
                }
                Unit
            }
            // Opens the chat in a custom tab. A non-null s is passed to m with the chat base URL
            // and a phone query marker; a null s opens the bare base URL.
            19 -> {
                val s = this.capture0 as String?
                val config = this.capture1 as HintConfig
                openUrlAsCustomTabs(
                    this.capture2 as Context,
                    if (s != null) `ViewModelProvider$Factory$_CC`.m(config.chatBaseUrl, "?phone=", s)
                    else config.chatBaseUrl,
                )
                Unit
            }
            // Starts submitting the pending report for the confirmation's freight, then clears the
            // confirmation state to null without waiting for the submission.
            20 -> {
                val model = this.capture0 as MainFragmentViewModel
                val confirmation = this.capture1 as PendingFreightReportConfirmation
                val state = this.capture2 as MutableState<PendingFreightReportConfirmation?>
                val freight = confirmation.freight
                val report = confirmation.report
                model.viewModelScope.launch(
                    block = MainFragmentViewModelSubmitPendingFreightReportBlock(freight, model, report, null),
                )
                state.value = null
                Unit
            }
            // Calls the four-argument callback with the string, two empty strings and the support
            // image URL read from the profile state at call time.
            21 -> {
                (this.capture0 as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(
                    this.capture1 as String,
                    "",
                    "",
                    (this.capture2 as State<ProfileScreenState>).value.supportImageUrl,
                )
                Unit
            }
            // Sets the boolean state to true when the profile in the view model's ui state is
            // destructive; otherwise runs the callback.
            22 -> {
                val model = this.capture0 as ProfileViewModel
                val function = this.capture1 as Function0<*>
                val state = this.capture2 as MutableState<Boolean>
                if ((model._uiState.value as ProfileScreenState).profile.isDestructive) {
                    state.value = true
                } else {
                    function.invoke()
                }
                Unit
            }
            // Opens the profile banner target, if any, then always launches a coroutine built by
            // ae with the view model, even when the target is blank.
            23 -> {
                val state = this.capture0 as State<ProfileScreenState>
                val context = this.capture1 as Context
                val model = this.capture2 as ProfileViewModel
                val targetUrl = state.value.profileBanner.targetUrl
                // A blank target opens nothing, but the coroutine below is still launched.
                if (!targetUrl.isBlank()) {
                    // Links into the app itself are opened in-app; everything else in a custom tab
                    if (targetUrl.startsWith("https://carrier.example/app", false)
                        or targetUrl.startsWith("http://carrier.example/app", false)
                        or targetUrl.startsWith("app://carrierapp", false)
                    ) {
                        // The intent is limited to this app's own package, so another app cannot
                        // handle the link.
                        val intent = Intent("android.intent.action.VIEW", Uri.parse(targetUrl))
                        intent.setPackage(context.packageName)
                        context.startActivity(intent)
                    } else {
                        // Any target that does not match one of the three case-sensitive prefixes
                        // goes to a custom tab. All three checks run because or does not
                        // short-circuit.
                        openUrlAsCustomTabs(context, targetUrl)
                    }
                }
                model.viewModelScope.launch(block = ae(model, null, 21))
                Unit
            }
            // Passes the two captured cities to the two-argument callback in capture order.
            24 -> {
                (this.capture0 as Function2<SearchCity, SearchCity, Any?>).invoke(
                    this.capture1 as SearchCity,
                    this.capture2 as SearchCity,
                )
                Unit
            }
            // Passes the callback a new SearchCityItemState with the same id, province name and
            // mode, and the captured string in the second constructor slot.
            25 -> {
                val state = this.capture0 as SearchCityItemState
                val s = this.capture1 as String
                val function = this.capture2 as Function1<SearchCityItemState, Any?>
                val id = state.id
                val provinceName = state.provinceName
                val mode = state.mode
                function.invoke(SearchCityItemState(id, s, provinceName, mode))
                Unit
            }
            else -> {
                val pinner = this.capture0 as CertificatePinner
                val handshake = this.capture1 as Handshake
                val address = this.capture2 as Address
                // The non-null assertion throws NullPointerException when the pinner has no chain
                // cleaner.
                val certificateChainCleaner = pinner.certificateChainCleaner!!
                val list = handshake.peerCertificates
                // The chain is cleaned against the address host, and that result is the value of
                // this call.
                certificateChainCleaner.clean(address.url.host, list)
            }
        }
    }
}
