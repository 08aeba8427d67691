/*
 * Composable content with two variants chosen by classId. Variant 0 reads its first argument as a
 * Modifier and passes it with onHeaderClick to DateUtils.GotoLadingWidget. Any other id ignores
 * that argument and emits a Row node directly, holding a weighted title text followed by content
 * built from WalletChargeContent with onHeaderClick. Both variants skip when the changed bits and
 * the composer allow it.
 */
package net.talladex.carrier.ui.lading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import io.sentry.DateUtils
import io.sentry.SentryUUID
import net.talladex.carrier.R
import net.talladex.carrier.ui.dialogs.WalletChargeContent
import net.talladex.carrier.ui.theme.textStyle12Normal

class HeaderCardContent(
    private val classId: Int,
    private val onHeaderClick: () -> Unit,
) : Function3<Any, Composer, Int, Unit> {

    override fun invoke(p1: Any, composer: Composer, changed: Int) {
        when (classId) {
            0 -> {
                val modifier = p1 as Modifier
                var dirty = changed
                // Bits 1 and 2 are zero when the caller gave no answer for the modifier, so it is
                // compared here: 4 means changed and 2 means the same.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(modifier)) 4 else 2
                }
                // Skips only with bit 0 clear and bits 1 and 4 set. For example, changed 16 with
                // an equal modifier gives dirty 18 and skips, while a changed modifier gives 20,
                // which masks to 16 and recomposes.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Shifting by 3 moves the modifier bits into the callee's second slot: dirty
                    // 20 becomes 160, which masks with 0x70 to 32.
                    DateUtils.GotoLadingWidget(onHeaderClick, modifier, composer, (dirty shl 3) and 0x70)
                }
            }
            else -> {
                // Here skipping only needs bit 0 clear and bit 4 set.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Row with the authentication title and the header action.
                    val vertical = Alignment.CenterVertically
                    val companion = Modifier
                    val policy = RowKt.rowMeasurePolicy(Arrangement.Start, vertical, composer, 48)
                    val compoundKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = Actual_jvmKt.materializeModifier(composer, companion)
                    val constructor = ComposeUiNode.Constructor
                    // Pairs with endNode at the bottom; a node is created only while inserting and
                    // is reused otherwise.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on insert, or when it differs from the remembered
                    // value.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(compoundKeyHash, composer as ComposerImpl, compoundKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.SetModifier)
                    val rowScope = RowScopeInstance
                    val text = SentryUUID.stringResource(composer, R.string.banner_authentication_title)
                    val textStyle = textStyle12Normal
                    val colorResource = DateUtils.colorResource(composer, R.color.neutral80)
                    // Weight 1 with fill gives the title all the width the action leaves, after 16
                    // start and 8 end padding.
                    val titleModifier = with(rowScope) {
                        companion.padding(start = Dp(16.0f), end = Dp(8.0f)).weight(1.0f, true)
                    }.testTag("titleText")
                    TextKt.Text__4IGK_g(text, titleModifier, colorResource, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 1572864, 65528)
                    // NaN is Dp.Unspecified, which turns off the minimum touch target size that
                    // Material3 components inside would otherwise add.
                    AnchoredGroupPath.CompositionLocalProvider(
                        LocalMinimumInteractiveComponentSize provides Dp(Float.NaN),
                        ThreadMap_jvmKt.rememberComposableLambda(-1850183231, WalletChargeContent(1, onHeaderClick), composer),
                        composer,
                        56
                    )
                    composer.endNode()
                }
            }
        }
    }
}
