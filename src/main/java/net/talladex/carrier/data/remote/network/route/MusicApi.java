/*
 * Retrofit suspending routes that fetch the music list and post a batch of listen-duration events.
 */
package net.talladex.carrier.data.remote.network.route;

import java.util.List;

import kotlin.coroutines.Continuation;

import net.talladex.carrier.domain.model.music.Music;
import net.talladex.carrier.domain.model.music.MusicPlayTimeEvent;
import net.talladex.carrier.util.network.ApiListResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface MusicApi {
    @GET("music")
    Object getMusics(Continuation<? super ApiListResponse<Music>> continuation);

    /**
     * The event list is sent as the request body, and the answer is parsed as a list of the same
     * event type.
     */
    @POST("music/listenDurationEvents")
    Object logEvents(@Body List<MusicPlayTimeEvent> events, Continuation<? super ApiListResponse<MusicPlayTimeEvent>> continuation);
}
