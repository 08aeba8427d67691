/*
 * Gives the transactions history screen a stream of list rows and a state flow of hint settings.
 * Each transaction from the finance repository is mapped into a TransactionItemState row as the
 * stream emits. Separately, the init block reads the user config once and copies the hint settings
 * into the screen state.
 */
package net.talladex.carrier.ui.transactionshistory

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import androidx.paging.map
import kotlinx.coroutines.flow.update

import net.talladex.carrier.base.BaseViewModel
import net.talladex.carrier.data.repo.FinanceRepository
import net.talladex.carrier.domain.repository.IUserRepository

class TransactionsHistoryViewModel(
    financeRepository: FinanceRepository,
    userRepository: IUserRepository
) : BaseViewModel() {
    /**
     * Until the config has loaded, collectors see the hint hidden and both strings empty.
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
     * This is a cold flow: each collector reruns the mapping.
     */
    val dataFlow = financeRepository.getTransactionsStream()
        .map { transactions ->
            transactions.map { transaction ->
                TransactionItemState(
                    title = transaction.title,
                    date = transaction.creationTime,
                    amount = transaction.amount,
                    type = transaction.type
                )
            }
        }

    init {
        // Loads the transactions hint settings into the screen state
        viewModelScope.launch {
            // The hint comes from the config, as on the wallet screen.
            val hint = userRepository.getConfig().hintConfig
            _uiState.update {
                // If the "TransactionsHint" key is missing, orEmpty yields an empty string. This
                // means shouldShowHint can be true while the URL or the path is empty.
                it.copy(
                    shouldShowHint = hint.isEnabled,
                    hintImageUrl = hint.imageUrls["TransactionsHint"].orEmpty(),
                    hintFaqPath = hint.faqPaths["TransactionsHint"].orEmpty()
                )
            }
        }
    }
}
