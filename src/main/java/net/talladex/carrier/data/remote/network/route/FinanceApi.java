/*
 * Retrofit suspending routes for the paged transaction history and for a wallet charge request
 * that answers with a PaymentResponse.
 */
package net.talladex.carrier.data.remote.network.route;

import kotlin.coroutines.Continuation;

import net.talladex.carrier.data.remote.network.model.finance.WalletChargeRequest;
import net.talladex.carrier.data.remote.network.model.user.NullableTransactionRes;
import net.talladex.carrier.domain.model.PaymentResponse;
import net.talladex.carrier.util.network.ApiListResponse;
import net.talladex.carrier.util.network.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FinanceApi {

    /**
     * Page size comes before page number here, the reverse of city search in DataApi; both are
     * ints, so swapped arguments still compile but fetch the wrong page.
     */
    @GET("payment/transactionHistory")
    Object getTransactionsHistory(
        @Query("PageSize") int PageSize,
        @Query("PageNumber") int PageNumber,
        Continuation<? super ApiListResponse<NullableTransactionRes>> continuation
    );

    @POST("payment/wallet")
    Object requestWalletCharge(@Body WalletChargeRequest body, Continuation<? super ApiResponse<PaymentResponse>> continuation);
}
