/*
 * Builds the text rows of a freight card. The String overload of FreightInfoRow wraps its text in
 * an AnnotatedString and delegates to the AnnotatedString version, which draws an optional icon
 * and the text; FreightCommissionInsuranceRow lays out a label, an optional struck-through amount
 * and the payable amount in its tint.
 */
package net.talladex.carrier.ui.components.freight

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.PriceUnit
import net.talladex.carrier.ui.theme.textStyle14Medium
import net.talladex.carrier.ui.theme.textStyle14Normal

/**
 * One line of a freight card: an optional icon and the text.
 */
@Composable
fun FreightInfoRow(text: String, modifier: Modifier, iconRes: Int? = null, vectorDrawableIconRes: Int? = null) =
    FreightInfoRow(AnnotatedString(text), modifier, iconRes, vectorDrawableIconRes)

@Composable
fun FreightInfoRow(text: AnnotatedString, modifier: Modifier, iconRes: Int? = null, vectorDrawableIconRes: Int? = null) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        (iconRes ?: vectorDrawableIconRes)?.let {
            // iconRes wins when both ids are given, and with neither the row shows only text; the
            // icon is 20dp, neutral80 and decorative.
            Icon(painterResource(it), null, Modifier.padding(end = 8.dp).size(20.dp), colorResource(R.color.neutral80))
        }
        Text(text, color = colorResource(R.color.neutral100), style = textStyle14Normal)
    }
}

/**
 * The commission (and insurance) the driver pays for a load, with the amount before the discount
 * struck through when there is one.
 */
@Composable
fun FreightCommissionInsuranceRow(
    commissionText: String,
    commissionAmount: Int,
    insuranceAmount: Int,
    isInsuranceIncluded: Boolean,
    tint: Color,
    modifier: Modifier
) {
    // The unit label is always that of PriceUnit.TOMAN.
    val unit = PriceUnit.TOMAN.value.asString()
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the label all the width the amounts leave, pushing them to the row's
        // end.
        Text(commissionText, Modifier.weight(1f), colorResource(R.color.neutral100), style = textStyle14Normal)
        if (isInsuranceIncluded) {
            // "%,d" groups thousands with the default locale's separator, so 150000 reads 150,000
            // under an English locale.
            Text("%,d".format(insuranceAmount), Modifier.padding(end = 4.dp).testTag("amountBeforeDiscountText"), colorResource(R.color.neutral80),
                style = textStyle14Normal, textDecoration = TextDecoration.LineThrough)
        }
        // A positive commission shows as amount and unit, for example 25000 as 25,000 then the
        // toman label; zero or a negative amount shows the localized free text instead.
        Text(if (commissionAmount > 0) "%,d %s".format(commissionAmount, unit) else stringResource(R.string.free),
            Modifier.testTag("commissionAmountText"), tint, style = textStyle14Medium)
    }
}
