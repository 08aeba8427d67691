/*
 * Provides finance data as a paged stream of transaction history and a one-shot wallet charge
 * request. Both paths build a handler from the factory around a FinanceApi call, run
 * fetchFromNetwork on it, then read getResult, so the fetch must come before the read.
 */
package net.talladex.carrier.data.repo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import net.talladex.carrier.data.pagingSource.CommonPagingSource
import net.talladex.carrier.data.remote.network.model.finance.WalletChargeRequest
import net.talladex.carrier.data.remote.network.model.user.NullableTransactionRes
import net.talladex.carrier.data.remote.network.route.FinanceApi
import net.talladex.carrier.domain.model.PaymentResponse
import net.talladex.carrier.domain.model.Transaction
import net.talladex.carrier.other.CONSTANTS
import net.talladex.carrier.util.network.ApiListResponse
import net.talladex.carrier.util.network.ApiNullableListResultHandler
import net.talladex.carrier.util.network.ApiResponse
import net.talladex.carrier.util.network.ApiResultHandler
import net.talladex.carrier.util.network.ApiResultHandlerFactory

class FinanceRepository(
    val financeApi: FinanceApi,
    private val apiFactory: ApiResultHandlerFactory,
) {

    /**
     * The initial load uses the same size as later pages, so the first request asks for
     * NETWORK_PAGE_SIZE items rather than Paging's default of three pages. Placeholders are off,
     * so only loaded items are counted.
     */
    fun getTransactionsStream(): Flow<PagingData<Transaction>> =
        Pager(
            PagingConfig(
                pageSize = CONSTANTS.NETWORK_PAGE_SIZE,
                enablePlaceholders = false,
                initialLoadSize = CONSTANTS.NETWORK_PAGE_SIZE
            )
        ) {
            // The Pager calls this factory for each new source, and each load passes its size and
            // page into the handler.
            CommonPagingSource { size, page ->
                apiFactory.createListNullable<NullableTransactionRes, Transaction> {
                    financeApi.getTransactionsHistory(size, page)
                }.apply {
                    this.fetchFromNetwork()
                }.let { it.getResult() }
            }
        }.flow

    /**
     * The return type is inferred from getResult on the plain result handler.
     */
    suspend fun requestWalletCharge(walletChargeRequest: WalletChargeRequest) =
        apiFactory.createResult { financeApi.requestWalletCharge(walletChargeRequest) }.apply {
            this.fetchFromNetwork()
        }.let { it.getResult() }
}
