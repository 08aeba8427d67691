/*
 * Retrofit suspending routes that post a batch of events and a call event tied to one freight,
 * both answering with a SimpleResult.
 */
package net.talladex.carrier.data.remote.network.route;

import java.util.List;

import kotlin.coroutines.Continuation;

import net.talladex.carrier.data.remote.network.model.SimpleResult;
import net.talladex.carrier.data.remote.network.model.event.EventReq;
import net.talladex.carrier.data.remote.network.model.freight.FreightCallEventReq;
import net.talladex.carrier.util.network.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface EventApi {

    @POST("events")
    Object sendEvents(
        @Body List<EventReq> eventReq,
        Continuation<? super ApiResponse<SimpleResult>> continuation
    );

    /**
     * The freight id becomes the {freightId} path segment, and the call-event object is serialized
     * as the request body.
     */
    @POST("freights/{freightId}/saveCallEvent")
    Object submitRetriedCallEvent2(
        @Path("freightId") long freightId,
        @Body FreightCallEventReq freightCallEventRequest,
        Continuation<? super ApiResponse<SimpleResult>> continuation
    );
}
