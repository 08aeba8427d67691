/*
 * Two list header composables share one card style: 8dp rounded corners and a neutral0 container,
 * used for the disabled state as well. The authentication header is a raised card with no border.
 * The score-limit header is a flat outlined card. Each one passes its inputs straight to a content
 * function.
 */
package net.talladex.carrier.ui.freight.list.headers

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R

@Composable
fun AuthenticationHeader(
    clickCallback: () -> Unit,
    modifier: Modifier
) {
    val shape = RoundedCornerShape(size = 8.dp)
    val colors = CardDefaults.cardColors(
        containerColor = colorResource(id = R.color.neutral0),
        disabledContainerColor = colorResource(id = R.color.neutral0)
    )
    val elevation = CardDefaults.cardElevation(
        defaultElevation = 4.dp
    )


    Card(
        modifier = modifier,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = null,
        content = { authenticationContent(clickCallback) },
    )
}

@Composable
fun ScoreLimitMessageHeader(
    message: String,
    limit: Int,
    modifier: Modifier
) {
    val shape = RoundedCornerShape(size = 8.dp)
    val colors = CardDefaults.cardColors(
        containerColor = colorResource(id = R.color.neutral0),
        disabledContainerColor = colorResource(id = R.color.neutral0)
    )
    // Zero elevation plus a 1dp neutral20 border makes this card flat, unlike the 4dp shadow on
    // the authentication header.
    val elevation = CardDefaults.cardElevation(
        defaultElevation = 0.dp
    )

    val border = BorderStroke(
        width = 1.dp,
        color = colorResource(id = R.color.neutral20)
    )

    OutlinedCard(
        modifier = modifier,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border,
        content = { scoreLimitContent(message, limit) },
    )
}
