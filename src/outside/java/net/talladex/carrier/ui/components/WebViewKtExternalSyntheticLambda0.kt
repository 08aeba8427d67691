package net.talladex.carrier.ui.components

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.material3.`ModalBottomSheetKt$ModalBottomSheet$5$1`
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.paging.compose.LazyPagingItems
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.JobKt

import net.talladex.carrier.ui.calhistory.`CallHistoryScreenKt$$ExternalSyntheticLambda3`
import net.talladex.carrier.ui.calhistory.`CallHistoryScreenKt$$ExternalSyntheticLambda4`

/**
 * Shared lambda class; `$r8$classId` selects which of the merged lambda bodies runs.
 */
@Suppress("UNCHECKED_CAST")
class `WebViewKt$$ExternalSyntheticLambda0` : (Any?) -> Any? {
    /**
     * Values 0, 1 and 2 each pick their own branch. The items constructor sets 3, which falls to
     * the else branch, as would any other value.
     */
    @JvmField val `$r8$classId`: Int
    /**
     * Each constructor fills all six slots in its own order, and invoke casts them back per
     * branch. A slot holding another type throws ClassCastException.
     */
    @JvmField val `f$0`: Any?
    @JvmField val `f$5`: Any?
    @JvmField val `f$1`: Any?
    @JvmField val `f$3`: Any?
    @JvmField val `f$4`: Any?
    @JvmField val `f$2`: Any?

    override fun invoke(o: Any?): Any? {
        when (`$r8$classId`) {
            0 -> {
                // Creates the WebView and stores it in the shared reference
                val webViewRef = `f$0` as Ref.ObjectRef<Any?>
                val onPageStartCallback = `f$1` as () -> Unit
                val backEnabled = `f$2` as MutableState<Boolean>
                val onPageFinishedCallback = `f$3` as () -> Unit
                val onNavigateUp = `f$4` as () -> Unit
                val context = `f$5` as Context
                val viewContext = o as Context
                val view = WebView(viewContext)
                // -1 is MATCH_PARENT, so the WebView fills its parent in both directions.
                view.layoutParams = ViewGroup.LayoutParams(-1, -1)
                view.webViewClient = NavigationWebViewClient(onPageStartCallback, backEnabled, onPageFinishedCallback, onNavigateUp, context)
                view.settings.javaScriptEnabled = true
                view.settings.domStorageEnabled = true
                // The view is stored before returning so that code sharing this reference can
                // reach the created WebView.
                webViewRef.element = view
                return view
            }
            1 -> {
                // Places every measured child inside the box
                val placeables = `f$0` as Array<Placeable?>
                val measurables = `f$1` as List<*>
                val measureScope = `f$3` as MeasureScope
                val boxWidth = `f$4` as Ref.IntRef
                val boxHeight = `f$2` as Ref.IntRef
                val policy = `f$5` as BoxMeasurePolicy
                val placementScope = o as Placeable.PlacementScope
                var index = 0
                for (placeable in placeables) {
                    // Placeables and measurables are paired by index, so both must have the same
                    // length and order. A slot that is still null throws here.
                    BoxKt.`_access$placeInBox`(placementScope, placeable as Placeable, measurables[index] as Measurable,
                            measureScope.layoutDirection, boxWidth.element, boxHeight.element, policy.alignment)
                    index++
                }
                return Unit
            }
            2 -> {
                // Reports the selected uri when confirmed, then hides the sheet
                val onUriSelected = `f$0` as (Uri?) -> Any?
                val scope = `f$3` as CoroutineScope
                val selectedUri = `f$2` as MutableState<Uri?>
                val sheetState = `f$4` as SheetState
                val dismissCallback = `f$1` as () -> Any?
                val dismissState = `f$5` as MutableState<Any?>
                // o is the confirm flag. False skips the callback, but the sheet is still hidden
                // below.
                if (o as Boolean) {
                    onUriSelected(selectedUri.value)
                }
                // invokeOnCompletion also fires when the hide coroutine is cancelled, so the
                // dismiss handling runs either way.
                JobKt.`launch$default`(scope, null, null,
                        `ModalBottomSheetKt$ModalBottomSheet$5$1`(sheetState, null, 15), 3)
                        .invokeOnCompletion(`ApiErrorBottomSheetKt$$ExternalSyntheticLambda0`(sheetState, dismissCallback,
                        dismissState, 3))
            }
            else -> {
                // Adds the paged call history items to the lazy column
                val items = `f$0` as LazyPagingItems<*>
                val context = `f$5` as Context
                val onItemAction = `f$1` as (Any?, Any?) -> Any?
                val onPrimaryAction = `f$3` as (Any?) -> Any?
                val onSecondaryAction = `f$4` as (Any?) -> Any?
                val longState = `f$2` as ParcelableSnapshotMutableLongState
                val content = o as LazyListIntervalContent
                // The count is read once here. Keys and item content are later taken from the same
                // items.
                val itemCount = items.itemCount
                val keyLambda = `CallHistoryScreenKt$$ExternalSyntheticLambda3`(items, 0)
                val itemLambda = `CallHistoryScreenKt$$ExternalSyntheticLambda4`(items,
                        context, onItemAction, onPrimaryAction, onSecondaryAction, longState)
                `CoroutineAdapterKt$$ExternalSyntheticLambda0`.`items$default`(content, itemCount, keyLambda,
                        ComposableLambdaImpl(-1535521046, itemLambda, true), 4)
            }
        }
        // Branch 2 and the else branch end here, so every path returns Unit.
        return Unit
    }

    constructor(items: LazyPagingItems<*>, context: Context, onItemAction: (Any?, Any?) -> Any?,
            onPrimaryAction: (Any?) -> Any?, onSecondaryAction: (Any?) -> Any?, longState: ParcelableSnapshotMutableLongState) {
        // Any id above 2 reaches the else branch in invoke.
        `$r8$classId` = 3
        `f$0` = items
        `f$5` = context
        `f$1` = onItemAction
        `f$3` = onPrimaryAction
        `f$4` = onSecondaryAction
        `f$2` = longState
    }

    /**
     * The selected uri is read when the lambda is invoked, not when it is constructed.
     */
    constructor(onUriSelected: (Any?) -> Any?, scope: CoroutineScope, selectedUri: MutableState<Any?>,
            sheetState: SheetState, dismissCallback: () -> Any?, dismissState: MutableState<Any?>) {
        `$r8$classId` = 2
        `f$0` = onUriSelected
        `f$3` = scope
        `f$2` = selectedUri
        `f$4` = sheetState
        `f$1` = dismissCallback
        `f$5` = dismissState
    }

    constructor(webViewRef: Ref.ObjectRef<Any?>, onPageStartCallback: () -> Any?, backEnabled: MutableState<Any?>,
            onPageFinishedCallback: () -> Any?, onNavigateUp: () -> Any?, context: Context) {
        `$r8$classId` = 0
        `f$0` = webViewRef
        `f$1` = onPageStartCallback
        `f$2` = backEnabled
        `f$3` = onPageFinishedCallback
        `f$4` = onNavigateUp
        `f$5` = context
    }

    constructor(placeables: Array<Placeable?>, measurables: List<*>, measureScope: MeasureScope, boxWidth: Ref.IntRef,
            boxHeight: Ref.IntRef, policy: BoxMeasurePolicy) {
        `$r8$classId` = 1
        `f$0` = placeables
        `f$1` = measurables
        `f$3` = measureScope
        `f$4` = boxWidth
        `f$2` = boxHeight
        `f$5` = policy
    }
}
