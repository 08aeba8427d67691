package net.talladex.carrier.ui.transactionshistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.microsoft.clarity.Clarity
import kotlin.math.abs
import net.talladex.carrier.R
import net.talladex.carrier.domain.TransactionTypes
import net.talladex.carrier.domain.model.TransactionType
import net.talladex.carrier.ui.freight.details.drawableId
import net.talladex.carrier.ui.theme.AppTheme
import net.talladex.carrier.ui.theme.textStyle12Medium
import net.talladex.carrier.ui.theme.textStyle12Normal
import net.talladex.carrier.ui.theme.textStyle14Bold
import net.talladex.carrier.ui.theme.textStyle14Medium
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransactionsHistoryFragment : Fragment() {
    private val viewModel by viewModel<TransactionsHistoryViewModel>()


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
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier
                        .semantics { drawableId = icon }
                        .testTag("transactionIcon")
                )

                Column(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .weight(1f)
                ) {
                    // ردیف عنوان و مبلغ
                    val prefix = when (type.id) {
                        TransactionTypes.INCOME.id -> "+"
                        TransactionTypes.GIFT.id -> "+"
                        TransactionTypes.OUTCOME.id -> "-"
                        TransactionTypes.FAIL.id -> ""
                        else -> ""
                    }
                    Row {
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


    @Composable
    fun TransactionsHistoryScreenContent(
        state: TransactionsHistoryScreenState,
        screenState: LazyPagingItems<*>,
    ) {
        // The whole screen is forced right-to-left whatever the device locale is.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            CoreTheme {
                // This receives the fragment itself and its context, so it must only be composed
                // while the fragment is attached. requireContext() throws otherwise.
                termsScreenContent(
                    mState = state,
                    context = requireContext(),
                    items = screenState,
                    fragment = this
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme(false) {
                    // The paging items are collected inside the composition, so they follow the
                    // ComposeView's lifecycle rather than the fragment's.
                    val items = viewModel.dataFlow.collectAsLazyPagingItems()
                    TransactionsHistoryScreenContent(
                        state = viewModel.uiState.collectAsState().value, screenState = items
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen name is set again on every resume, so it is current again after returning
        // from another screen.
        Clarity.setCurrentScreenName("TransactionsHistoryFragment")
    }
}
