/*
 * Lists the wallet's transactions from the view model's paging flow, under an app bar with an
 * optional hint. The screen collects uiState for the hint settings and dataFlow as lazy paging
 * items. Each loaded item becomes a TransactionItem followed by a divider. TransactionItem picks
 * the icon, sign and amount colour from type.id, and gets the amount and date as text ready for
 * display.
 */
package net.talladex.carrier.ui.transactionshistory

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import kotlin.math.abs
import net.talladex.carrier.R
import net.talladex.carrier.domain.TransactionTypes
import net.talladex.carrier.domain.model.TransactionType
import net.talladex.carrier.ui.components.CustomAppBar
import net.talladex.carrier.ui.components.drawableId
import net.talladex.carrier.ui.theme.textStyle12Medium
import net.talladex.carrier.ui.theme.textStyle12Normal
import net.talladex.carrier.ui.theme.textStyle14Bold
import net.talladex.carrier.ui.theme.textStyle14Medium
import net.talladex.carrier.util.compose.SentryBreadcrumbTracker
import org.koin.androidx.compose.koinViewModel

/** The wallet's transactions, newest first, a page at a time as the list scrolls. */
@Composable
fun TransactionsHistoryScreen(onHintClicked: (String, String, String, String) -> Unit, onBackClicked: () -> Unit, viewModel: TransactionsHistoryViewModel = koinViewModel()) {
    // uiState supplies the hint's visibility, FAQ path and image URL, and each new state
    // recomposes the screen.
    val state by viewModel.uiState.collectAsState()
    val items = viewModel.dataFlow.collectAsLazyPagingItems()
    SentryBreadcrumbTracker("TransactionsHistoryScreen")
    // The hint title fills hint_for with the localized screen title. Both strings are resolved
    // during composition and captured by the hint click.
    val hintTitle = stringResource(R.string.hint_for, stringResource(R.string.transactions_history))
    val hintText = stringResource(R.string.transactions_hint)
    // The hint click passes the title, text, FAQ path and image URL to onHintClicked, in that
    // order.
    Scaffold(topBar = {
        CustomAppBar(R.string.transactions_history, onBackClicked, { onHintClicked(hintTitle, hintText, state.hintFaqPath, state.hintImageUrl) }, state.shouldShowHint)
    }) { padding ->
        LazyColumn(Modifier.padding(padding).fillMaxSize().testTag("transactionsList")) {
            // Reading items[index] lets the paging library load nearby pages. A placeholder that
            // has not loaded yet is null, and return@items then skips both the row and its
            // divider.
            items(items.itemCount) { index ->
                val item = items[index] ?: return@items
                // Month, day, hour and minute are zero-padded to two digits, but the year is not.
                // For example, month 3 and minute 5 appear as 03 and 05.
                TransactionItem(item.title, item.type, "%d/%02d/%02d %02d:%02d".format(item.date.year, item.date.monthNumber, item.date.dayOfMonth, item.date.hour, item.date.minute), item.amount, Modifier)
                HorizontalDivider(color = colorResource(R.color.neutral20))
            }
        }
    }
}

/**
 * One transaction: an icon, then the type name with the signed amount and toman label, the title
 * below it, and the date last. The caller's modifier gets 16dp padding.
 */
@Composable
fun TransactionItem(
    title: String,
    type: TransactionType,
    date: String,
    amount: Long,
    modifier: Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.padding(16.dp)
    ) {
        // The icon and the text column sit side by side, both top-aligned, so a long title grows
        // downward beside the icon.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // Any id outside the four known types falls back to the fail icon.
            val icon = when (type.id) {
                TransactionTypes.INCOME.id -> R.drawable.ic_wallet_income
                TransactionTypes.GIFT.id -> R.drawable.ic_wallet_gift
                TransactionTypes.OUTCOME.id -> R.drawable.ic_wallet_out
                TransactionTypes.FAIL.id -> R.drawable.ic_wallet_fail
                else -> R.drawable.ic_wallet_fail
            }
            // The chosen resource id is also stored in the node's semantics under drawableId, so
            // it can be read back alongside the transactionIcon tag.
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .semantics { drawableId = icon }
                    .testTag("transactionIcon")
            )

            // weight(1f) gives the text column all the width left beside the icon.
            Column(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .weight(1f)
            ) {
                // ردیف عنوان و مبلغ
                val prefix = when (type.id) {
                    // Credits (INCOME, GIFT) get "+", OUTCOME gets "-", and FAIL or any unknown
                    // type gets no sign.
                    TransactionTypes.INCOME.id -> "+"
                    TransactionTypes.GIFT.id -> "+"
                    TransactionTypes.OUTCOME.id -> "-"
                    TransactionTypes.FAIL.id -> ""
                    else -> ""
                }
                Row {
                    // The bold heading is the type's name, not the title. weight(1f) pushes the
                    // amount and currency label to the row's end.
                    Text(
                        text = type.name,
                        style = textStyle14Bold,
                        color = colorResource(id = R.color.neutral100),
                        modifier = Modifier
                            .weight(1f)
                            .testTag("transactionType"),
                    )



                    // This follows the same grouping as the prefix: green for credits, red for
                    // debits, and neutral for FAIL and unknown types.
                    val amountColor = when (type.id) {
                        TransactionTypes.INCOME.id -> Color(0xFF53A074)
                        TransactionTypes.GIFT.id -> Color(0xFF53A074)
                        TransactionTypes.OUTCOME.id -> Color(0xFFD45156)
                        TransactionTypes.FAIL.id -> colorResource(id = R.color.neutral80)
                        else -> colorResource(id = R.color.neutral80)
                    }
                    // The sign comes from the type and abs() drops the amount's own sign.
                    // Integer division by 10 truncates before display next to the toman label.
                    // Commas become '٬' (U+066C). LTR keeps the sign on the left inside the
                    // RTL row. Example: amount -1234567 as OUTCOME gives 123456, shown as
                    // "-123٬456".
                    Text(
                        text = prefix + String.format(
                            "%,d",
                            (abs(amount) / 10).toInt()
                        ).replace(',', '٬'),
                        style = textStyle14Medium.copy(
                            textDirection = TextDirection.Ltr
                        ),
                        color = amountColor,
                        modifier = Modifier.testTag("transactionAmount")
                    )
                    // The currency label is a separate Text in the default direction, so the Ltr
                    // setting on the amount does not move it. A 4dp gap separates the two.
                    Text(
                        text = stringResource(id = R.string.toman),
                        color = colorResource(id = R.color.neutral80),
                        style = textStyle14Medium,
                        modifier = Modifier.padding(start = 4.dp)
                    )
                }

                // عنوان فرعی
                Text(
                    text = title,
                    color = colorResource(id = R.color.neutral100),
                    style = textStyle12Medium,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp)
                        .testTag("transactionTitle"),
                )

                // تاریخ
                Text(
                    text = date,
                    color = colorResource(id = R.color.neutral80),
                    style = textStyle12Normal,
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth()
                        .testTag("transactionTime"),
                )
            }
        }
    }
}
