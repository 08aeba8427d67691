/*
 * Emits the header of an API error bottom sheet as Compose content, with the work chosen by a
 * selector. Selector 0 builds a column node. The column holds the selector-1 content of this same
 * class, handed to Objects.AppContentWrapper, followed by a full-width divider. Selector 1 builds
 * a row with a title picked from the error type and a close icon. The icon's click handler is a
 * HintBottomSheetLambda18 built from the captured scope, sheet state, dismiss callback and
 * visibility state. That handler is kept in the composer's remembered slot between recompositions.
 */
package net.talladex.carrier.ui.components

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.text.TextStyle
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import io.sentry.`Breadcrumb$$ExternalSyntheticOutline0`
import io.sentry.util.Objects
import kotlin.ExceptionsKt
import kotlin.io.CloseableKt
import kotlinx.coroutines.CoroutineScope
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.ui.hint.HintBottomSheetLambda18
import net.talladex.carrier.ui.theme.TypeKt

class ApiErrorBottomSheetLambda4(
    val type: ApiErrorType, 
    val scope: CoroutineScope, 
    val sheetState: SheetState, 
    val onDismiss: (() -> Unit)?,
    val visibleState: MutableState<Boolean>, 
    val classId: Int, 
) : Function2<Composer, Int, Unit>  {
  /**
   * Both branches skip their whole group when the composer reports that the inputs are unchanged
   * and skipping is allowed.
   */
  public override fun invoke(composer: Composer, changed: Int): Unit {
    when (classId) {
      0 -> {
        // Header row followed by a divider
        val impl = composer as ComposerImpl
        // The body runs unless the low two bits of changed equal 2, which marks the call as
        // unchanged, and the composer lets it skip. Otherwise control jumps to the end of the
        // group.
        if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
          val policy: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl, 0)
          val compositeKeyHashCode = impl.compositeKeyHashCode
          // Folds the 64-bit composite key hash into an Int by XORing its high and low halves. For
          // example, 0x0000000100000002 becomes 1 xor 2 = 3.
          val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
          val map: PersistentCompositionLocalMap = impl.currentCompositionLocalScope()
          val modifier = ZIndexModifierKt.materializeModifier(impl, Modifier)
          val constructor = ComposeUiNode.Constructor
          impl.startReusableNode()
          // On first insertion a new layout node is created. On recomposition the existing node is
          // reused, and only the properties set below are refreshed on it.
          if (impl.inserting) {
            impl.createNode(constructor)
          } else {
            impl.useNode()
          }
          AnchoredGroupPath.set_impl(impl, policy, ComposeUiNode.SetMeasurePolicy)
          AnchoredGroupPath.set_impl(impl, map, ComposeUiNode.SetResolvedCompositionLocals)
          val setKeyHash = ComposeUiNode.SetCompositeKeyHash
          // The key hash is written to the node only on insertion or when it differs from the
          // remembered value, so unchanged nodes avoid a redundant write.
          if (impl.inserting || impl.rememberedValue() != keyHash) {
            `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(keyHash, impl, keyHash, setKeyHash)
          }
          AnchoredGroupPath.set_impl(impl, modifier, ComposeUiNode.SetModifier)
          // The inner content is this class again with selector 1 and all captured fields. It is
          // remembered under a fixed key, so recomposition reuses the same lambda instance.
          Objects.AppContentWrapper(Expect_jvmKt.rememberComposableLambda(-84299215,
              ApiErrorBottomSheetLambda4(type, scope, sheetState, onDismiss, visibleState, 1), impl),
              impl, 6)
          val dividerColor = CloseableKt.colorResource(impl, R.color.neutral20)
          // The divider is 1 unit tall, fills the full width and uses the neutral20 colour.
          CardKt.HorizontalDivider_9IZ8Weo(SizeKt.height_3ABfNKs(SizeKt.FillWholeMaxWidth, 1f), 0.0f,
              dividerColor, impl, 6, 2)
          // Closes the node group opened by startReusableNode above.
          impl.end(true)
        } else {
          impl.skipToGroupEnd()
        }
      }
      else -> {
        // Title text with a close icon
        val impl = composer as ComposerImpl
        if (impl.shouldExecute(changed and 1, (changed and 3) != 2)) {
          val vertical: BiasAlignment.Vertical = Alignment.CenterVertically
          val modifier = OffsetKt.padding_3ABfNKs(SizeKt.FillWholeMaxWidth, 16f)
          // The row lays out children from the start and centres them vertically. The row itself
          // fills the width and has 16 units of padding on every side.
          val policy: RowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, impl, 48)
          val compositeKeyHashCode = impl.compositeKeyHashCode
          val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
          val map: PersistentCompositionLocalMap = impl.currentCompositionLocalScope()
          val rowModifier = ZIndexModifierKt.materializeModifier(impl, modifier)
          val constructor = ComposeUiNode.Constructor
          impl.startReusableNode()
          if (impl.inserting) {
            impl.createNode(constructor)
          } else {
            impl.useNode()
          }
          AnchoredGroupPath.set_impl(impl, policy, ComposeUiNode.SetMeasurePolicy)
          AnchoredGroupPath.set_impl(impl, map, ComposeUiNode.SetResolvedCompositionLocals)
          val setKeyHash = ComposeUiNode.SetCompositeKeyHash
          if (impl.inserting || impl.rememberedValue() != keyHash) {
            `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(keyHash, impl, keyHash, setKeyHash)
          }
          AnchoredGroupPath.set_impl(impl, rowModifier, ComposeUiNode.SetModifier)
          val title: String
          // NetworkError picks the network string. ServerError and ServerDown pick
          // error_connecting_to_talladex. HandledError uses its own error title, falling back to
          // the generic error string when that title is null. Any other type gets the generic
          // error string.
          if (type == ApiErrorType.NetworkError) {
            title = `Breadcrumb$$ExternalSyntheticOutline0`.m_3(impl, -1500571610,
                R.string.error_connecting_to_network, impl, false)
          } else if (type != ApiErrorType.ServerError && type != ApiErrorType.ServerDown) {
            if (type is ApiErrorType.HandledError) {
              impl.startReplaceGroup(727272043)
              val handledTitle = type.error.error.title
              if (handledTitle == null) {
                title = `Breadcrumb$$ExternalSyntheticOutline0`.m_3(impl, -1500558064, R.string.error,
                    impl, false)
              } else {
                // An empty replace group is opened and closed on the non-null path. That way both
                // title paths inside the HandledError group emit a group, and the slot table keeps
                // the same shape when the title switches between null and non-null.
                impl.startReplaceGroup(-1500560265)
                impl.end(false)
                title = handledTitle
              }
              impl.end(false)
            } else {
              title = `Breadcrumb$$ExternalSyntheticOutline0`.m_3(impl, -1500555472, R.string.error, impl,
                  false)
            }
          } else {
            title = `Breadcrumb$$ExternalSyntheticOutline0`.m_3(impl, -1500566827,
                R.string.error_connecting_to_talladex, impl, false)
          }
          val textStyle16Medium: TextStyle = TypeKt.textStyle16Medium
          val titleColor = CloseableKt.colorResource(impl, R.color.neutral100)
          if (!(1.0f > 0.0)) {
            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
          }
          // A weight of 1 with fill set to true gives the title all the row width left over after
          // the close icon, which keeps the icon at the row's end. The tag errorDialogTitleText
          // identifies the title in tests.
          TextKt.Text_Nvy7gAk(title,
              TestTagKt.testTag(LayoutWeightElement(1.0f, true), "errorDialogTitleText"),
              titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle16Medium, impl, 0, 12582912,
              131064)
          val painter: Painter = ExceptionsKt.painterResource(R.drawable.ic_round_close_24, 6, impl)
          val closeColor = CloseableKt.colorResource(impl, R.color.neutral80)
          // The close handler is rebuilt only when scope, sheetState or onDismiss differ from the
          // last composition. It is also built on first composition, when the slot still holds
          // Composer.Empty. Otherwise the remembered instance is reused.
          val changedScope: Boolean = impl.changedInstance(scope)
          val changedState: Boolean = changedScope or impl.changed(sheetState)
          val invalid: Boolean = changedState or impl.changed(onDismiss)
          var onClose = impl.rememberedValue()
          if (invalid || onClose == Composer.Empty) {
            val lambda = HintBottomSheetLambda18(scope, sheetState, onDismiss, visibleState, 2)
            impl.updateRememberedValue(lambda)
            onClose = lambda
          }
          // The icon has no content description. It becomes clickable through a modifier that
          // calls the remembered handler, and it is tagged errorDialogCloseButton.
          IconKt.Icon_ww6aTOc_2(painter, null,
              TestTagKt.testTag(ImageKt.`clickable_oSLSa3U$default`(15, Modifier,
              null, onClose as () -> Unit, false), "errorDialogCloseButton"), closeColor, impl, 48, 0)
          impl.end(true)
        } else {
          impl.skipToGroupEnd()
        }
      }
    }
  }
}
