package net.talladex.carrier.ui.transactionshistory

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import net.talladex.carrier.base.BaseViewModel
import net.talladex.carrier.data.repo.FinanceRepository
import net.talladex.carrier.domain.repository.IUserRepository

class TransactionsHistoryViewModel(
    financeRepository: FinanceRepository,
    userRepository: IUserRepository
) : BaseViewModel() {
    /**
     * The hint stays hidden, with empty strings, until the first hint emission arrives.
     */
    private val _uiState = MutableStateFlow(
        TransactionsHistoryScreenState(
            hintImageUrl = "",
            hintFaqPath = "",
            shouldShowHint = false
        )
    )
    val uiState = _uiState.asStateFlow()
    /**
     * This is a cold flow: each collector reruns the mapping, and dates use the system zone in
     * effect at each emission.
     */
    val dataFlow = financeRepository.getTransactionsStream()
        .map { transactions ->
            transactions.map { transaction ->
                TransactionItemState(
                    title = transaction.title,
                    date = transaction.date.toLocalDateTime(TimeZone.currentSystemDefault()),
                    amount = transaction.amount,
                    type = transaction.type
                )
            }
        }

    init {
        // Loads the transactions hint settings into the screen state
        viewModelScope.launch {
            // collect suspends until the stream completes or viewModelScope is cancelled. Each
            // emission overwrites all three hint fields.
            userRepository.getTransactionsHint().collect { hint ->
                _uiState.update {
                    it.copy(
                        shouldShowHint = hint.shouldShow,
                        hintImageUrl = hint.imageUrl,
                        hintFaqPath = hint.faqPath
                    )
                }
            }
        }
    }
}
