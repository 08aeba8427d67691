/*
 * Draws the body of a checkout bottom sheet as a padded, rounded card column. The card holds a
 * wallet icon, the amount spelled out in millions, thousands and units followed by the
 * PriceUnit.TOMAN label, and a description string. Below these come an optional warning box, shown
 * when showVpnWarning is true, and a confirm button. The amount text is rebuilt from the captured
 * Int on every composition. showVpnWarning chooses between two replace groups, while onConfirm and
 * confirmEnabled reach only the button. Layout nodes are opened with startReusableNode and closed
 * with end(true) in strict nesting order, with the card as the outermost node.
 */
package net.talladex.carrier.ui.wallet

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.BlurKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.text.style.TextAlign
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import coil.decode.DecodeUtils
import coil.size.Dimension
import io.sentry.`Breadcrumb$$ExternalSyntheticOutline0`
import kotlin.ExceptionsKt
import kotlin.io.CloseableKt
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.PriceUnit
import net.talladex.carrier.ui.components.RetryKt
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle16Normal
import net.talladex.carrier.ui.theme.textStyle20Bold
import okhttp3.`Handshake$$ExternalSyntheticLambda0`

/**
 * The class captures everything the body needs. invoke casts p1 to ComposerImpl and p2 to an Int
 * change mask without checking either.
 */
class CheckoutBottomSheetLambda5(
    private val amount: Int,
    private val showVpnWarning: Boolean,
    private val onConfirm: () -> Unit,
    private val confirmEnabled: Boolean
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as ComposerImpl
        val intValue = p2 as Int
        // A mask whose low two bits equal 2 makes the second argument false. If shouldExecute then
        // returns false, skipToGroupEnd keeps the previous output and nothing below runs.
        if (!composer.shouldExecute(
                intValue and 1,
                intValue and 3 != 2
            )
        ) {
            composer.skipToGroupEnd()
            return Unit
        }
        val horizontalAlignment = Alignment.CenterHorizontally
        // The value 16 serves as the card's outer padding, is passed twice to the card's rounded
        // shape, and is also the top padding of the amount text, the warning box and the button.
        val all = 16f
        val modifier = OffsetKt.padding_3ABfNKs(Modifier, all)
        val fillMaxWidth = SizeKt.FillWholeMaxWidth
        val aColor = CloseableKt.colorResource(composer, R.color.neutral0)
        // Padding comes before fillMaxWidth and the background in the chain, so the neutral0
        // rounded background sits 16 inside the outer edge on every side.
        val cardModifier = ImageKt.background_bw27NRU(
            modifier.then(fillMaxWidth),
            aColor,
            RoundedCornerShapeKt.`RoundedCornerShape_a9UjIt4$default`(all, all)
        )
        // The column centres its children horizontally and stacks them from the top.
        val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(
            Arrangement.Top,
            horizontalAlignment,
            composer,
            48
        )
        // Worked example: a hash of 0x100000002 folds to 3, because the high word 1 is xored into
        // the low word 2.
        val compositeKeyHashCode = composer.compositeKeyHashCode
        // Fold the 64-bit composite key hash into an Int
        val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
        val currentCompositionLocalScope = composer.currentCompositionLocalScope()
        val materializeModifier: Modifier = ZIndexModifierKt.materializeModifier(composer, cardModifier)
        val constructor = ComposeUiNode.Constructor
        // The card node is created on first composition and reused afterwards. It is closed by the
        // final end(true) of invoke, so every child below lives inside it.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        AnchoredGroupPath.set_impl(
            composer,
            columnMeasurePolicy,
            ComposeUiNode.SetMeasurePolicy
        )
        AnchoredGroupPath.set_impl(
            composer,
            currentCompositionLocalScope,
            ComposeUiNode.SetResolvedCompositionLocals
        )
        // The key hash is written only for a new node or when the remembered value differs from
        // keyHash.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(
                keyHash,
                composer,
                keyHash,
                ComposeUiNode.SetCompositeKeyHash
            )
        }
        AnchoredGroupPath.set_impl(
            composer,
            materializeModifier,
            ComposeUiNode.SetModifier
        )
        // The wallet icon is 40 in size, tinted neutral100, and has no content description.
        IconKt.Icon_ww6aTOc_2(
            ExceptionsKt.painterResource(R.drawable.ic_wallet_add, 6, composer),
            null,
            SizeKt.size_3ABfNKs(Modifier, 40f),
            CloseableKt.colorResource(composer, R.color.neutral100),
            composer, 432, 0
        )
        // Spell the amount out in millions and thousands
        val amountString = when {
            (amount == 0) -> {
                "0"
            }

            else -> {
                // Worked examples: 1_250_300 gives millions 1, thousands 250 and remainder 300, so
                // three parts are joined by the separator. 2_000_000 yields only the millions
                // part, since zero groups are dropped. 1_000_005 yields the millions part and 5.
                val isNegative = amount < 0
                // Widening to Long before negating keeps Int.MIN_VALUE correct. -2147483648
                // becomes 2147483648, which is 2147 millions, 483 thousands and 648.
                val absAmount: Long = if (isNegative) -amount.toLong() else amount.toLong()
                val parts =
                    mutableListOf<String>()
                val millions = absAmount / 1_000_000
                if (millions > 0) {
                    parts.add("${millions} میلیون")
                }
                val thousands = (absAmount % 1_000_000) / 1_000
                if (thousands > 0) {
                    parts.add("${thousands} هزار")
                }
                val remaining = absAmount % 1_000
                // The second condition keeps at least one part in the list when both higher groups
                // are zero.
                if (remaining > 0 || (millions == 0L && thousands == 0L)) {
                    parts.add("$remaining")
                }
                var result = parts.joinToString(" و ")
                // The negative prefix is added once, in front of the joined string, not to each
                // part.
                if (isNegative) {
                    result = "منفی $result"
                }
                result
            }

        }
        // The unit label is resolved from PriceUnit.TOMAN through the composer and appended after
        // a single space.
        val amountText = "$amountString ${
            PriceUnit.TOMAN.value.asString(
                composer
            )
        }"
        // The amount text has 16 of top padding only, is centre-aligned and bold at
        // textStyle20Bold, and is tagged amountText.
        TextKt.Text_Nvy7gAk(
            amountText,
            TestTagKt.testTag(
                OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, all, 0.0f, 0.0f, 13),
                "amountText"
            ),
            CloseableKt.colorResource(composer, R.color.neutral100),
            0L, 0L, TextAlign.Center, 0L, 0, false, 0, 0,
            textStyle20Bold,
            composer, 48, 12582912, 130040
        )

        // The description sits 4 below the amount, centre-aligned in textStyle16Normal, and is
        // tagged descriptionText.
        val successMessage = Dimension.stringResource(composer, R.string.checkout_amount_added)
        TextKt.Text_Nvy7gAk(
            successMessage,
            TestTagKt.testTag(
                OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, 4f, 0.0f, 0.0f, 13),
                "descriptionText"
            ),
            CloseableKt.colorResource(composer, R.color.neutral100),
            0L, 0L, TextAlign.Center, 0L, 0, false, 0, 0,
            textStyle16Normal,
            composer, 48, 12582912, 130040
        )

        if (showVpnWarning) {
            // Each branch opens its own replace group under a distinct key, so slots from the two
            // layouts are never mixed. The end(false) after the if closes whichever group was
            // started.
            composer.startReplaceGroup(-935015063)
            // The warning box has 16 of top padding and full width. It is clipped to an 8-radius
            // rounded shape, given a 1-wide red600 border in the same shape, then filled with
            // red50. The rectangle fill stays inside the earlier rounded clip, and the box is
            // tagged vpnWarningBox.
            val warningOuterModifier = OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, all, 0.0f, 0.0f, 13)
                .then(fillMaxWidth)
            val corner = 8f
            val warningBoxModifier = TestTagKt.testTag(
                ImageKt.background_bw27NRU(
                    ImageKt.border_xT4_qwU(
                        BlurKt.clip(warningOuterModifier, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(corner)),
                        1f,
                        CloseableKt.colorResource(composer, R.color.red600),
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(corner)
                    ),
                    CloseableKt.colorResource(composer, R.color.red50),
                    ColorKt.RectangleShape
                ), "vpnWarningBox"
            )
            // The warning box holds a single row child, placed TopStart.
            val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHashCode2 = composer.compositeKeyHashCode
            val keyHash2 = (compositeKeyHashCode2 xor (compositeKeyHashCode2 ushr 32)).toInt()
            val currentCompositionLocalScope2 = composer.currentCompositionLocalScope()
            val materializeModifier2: Modifier = ZIndexModifierKt.materializeModifier(composer, warningBoxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            AnchoredGroupPath.set_impl(
                composer,
                boxMeasurePolicy,
                ComposeUiNode.SetMeasurePolicy
            )
            AnchoredGroupPath.set_impl(
                composer,
                currentCompositionLocalScope2,
                ComposeUiNode.SetResolvedCompositionLocals
            )
            if (composer.inserting || composer.rememberedValue() != keyHash2) {
                `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(
                    keyHash2,
                    composer,
                    keyHash2,
                    ComposeUiNode.SetCompositeKeyHash
                )
            }
            AnchoredGroupPath.set_impl(
                composer,
                materializeModifier2,
                ComposeUiNode.SetModifier
            )
            // Inside the warning box, the row has 12 of padding on all sides, arranges its
            // children from the start and centres them vertically.
            val rowModifier = OffsetKt.padding_3ABfNKs(fillMaxWidth, 12f)
            val rowMeasurePolicy = RowKt.rowMeasurePolicy(
                Arrangement.Start,
                Alignment.CenterVertically,
                composer,
                48
            )
            val compositeKeyHashCode3 = composer.compositeKeyHashCode
            val keyHash3 = (compositeKeyHashCode3 xor (compositeKeyHashCode3 ushr 32)).toInt()
            val currentCompositionLocalScope3 = composer.currentCompositionLocalScope()
            val materializeModifier3: Modifier = ZIndexModifierKt.materializeModifier(composer, rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            AnchoredGroupPath.set_impl(
                composer,
                rowMeasurePolicy,
                ComposeUiNode.SetMeasurePolicy
            )
            AnchoredGroupPath.set_impl(
                composer,
                currentCompositionLocalScope3,
                ComposeUiNode.SetResolvedCompositionLocals
            )
            if (composer.inserting || composer.rememberedValue() != keyHash3) {
                `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(
                    keyHash3,
                    composer,
                    keyHash3,
                    ComposeUiNode.SetCompositeKeyHash
                )
            }
            AnchoredGroupPath.set_impl(
                composer,
                materializeModifier3,
                ComposeUiNode.SetModifier
            )
            // The warning icon is 24 in size, tinted red700, and has no content description.
            IconKt.Icon_ww6aTOc_2(
                ExceptionsKt.painterResource(R.drawable.ic_warning_triangle, 6, composer),
                null,
                SizeKt.size_3ABfNKs(Modifier, 24f),
                CloseableKt.colorResource(composer, R.color.red700),
                composer, 432, 0
            )
            // message
            val warningHtml = Dimension.stringResource(composer, R.string.payment_vpn_warning_message)
            // The warning resource goes through parseHtmlToAnnotatedString_FNF3uiM with
            // textStyle14Normal, and the result is drawn by Text_Z58ophY instead of the
            // String-taking Text_Nvy7gAk used above.
            val warningText = DecodeUtils.parseHtmlToAnnotatedString_FNF3uiM(
                warningHtml,
                textStyle14Normal,
                0L,
                composer,
                4
            )
            val warningColor = CloseableKt.colorResource(composer, R.color.red700)
            // The message gets 8 of start padding, the corner value reused, so it stands apart
            // from the icon that precedes it in the row.
            val messageModifier = OffsetKt.`padding_qDBjuR0$default`(Modifier, corner, 0.0f, 0.0f, 0.0f, 14)
            if (!(1.0f > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // The message is drawn in red700 with textStyle14Normal.
            TextKt.Text_Z58ophY(
                warningText,
                `Breadcrumb$$ExternalSyntheticOutline0`.m(1.0f, messageModifier, true),
                warningColor,
                0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                textStyle14Normal,
                composer, 0, 100663296, 262136
            )
            // The first end(true) closes the row and the second closes the warning box. Both must
            // run before end(false) closes the replace group.
            composer.end(true)
            composer.end(true)
        } else {
            // The empty group keeps the group open and close calls balanced with the warning
            // branch, so the end(false) below always has a group to close.
            composer.startReplaceGroup(1072435358)
        }
        composer.end(false)
        val confirmLabel = Dimension.stringResource(composer, R.string.confirm_payment)
        val confirmModifier = TestTagKt.testTag(
            OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, all, 0.0f, 0.0f, 13).then(fillMaxWidth),
            "submitButton"
        )
        // The confirm handler is rebuilt only when onConfirm changes, or on first composition when
        // the remembered value is Composer.Empty.
        val changed = composer.changed(onConfirm)
        var onConfirmClick = composer.rememberedValue()
        if (changed || onConfirmClick == Composer.Empty) {
            onConfirmClick = `Handshake$$ExternalSyntheticLambda0`(10, onConfirm)
            composer.updateRememberedValue(onConfirmClick)
        }
        // PrimaryButton gets the label, the remembered handler, a full-width modifier with 16 of
        // top padding tagged submitButton, and confirmEnabled.
        RetryKt.PrimaryButton_lmFMXvc(
            confirmLabel,
            onConfirmClick as Function0<*>,
            confirmModifier,
            null, null,
            confirmEnabled,
            null, 0L, null,
            composer, 384, 472
        )
        // This closes the card column, the last node still open in this body.
        composer.end(true)
        return Unit
    }

}
