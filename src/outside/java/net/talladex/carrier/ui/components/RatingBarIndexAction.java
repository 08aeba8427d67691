/*
 * Packs two integer-selection callbacks and an HTTP/2 ping task into one zero-argument function.
 * The first constructor stores a Function1 for variants 0 and 1. The second constructor stores an
 * Http2Connection and fixes the variant at 2. invoke casts receiver according to the variant, so
 * the constructor and the variant must match.
 */
package net.talladex.carrier.ui.components;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class RatingBarIndexAction implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    /**
     * Holds a Function1 or an Http2Connection. A Function1 built with variant 2 would fail the
     * cast in invoke with ClassCastException.
     */
    public final Object receiver;
    public final int first;
    public final int second;

    public RatingBarIndexAction(int first, int second, Function1 callback, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.receiver = callback;
    }

    public RatingBarIndexAction(Http2Connection connection, int first, int second) {
        this.variant = 2;
        this.receiver = connection;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Function1 toggleCallback = (Function1) this.receiver;
                // Selecting the current value again resets it to 0.
                if (this.first == this.second) {
                    toggleCallback.invoke(0);
                } else {
                    // Example: first 3 and second 5 reports 5, while first 3 and second 3 reports
                    // 0.
                    toggleCallback.invoke(Integer.valueOf(this.second));
                }
                return Unit.INSTANCE;
            case 1:
                Function1 changeCallback = (Function1) this.receiver;
                // Reports first only when it differs from second, so choosing the same value again
                // sends nothing.
                if (this.first != this.second) {
                    changeCallback.invoke(Integer.valueOf(this.first));
                }
                return Unit.INSTANCE;
            default:
                Http2Connection http2Connection = (Http2Connection) this.receiver;
                try {
                    http2Connection.writer.ping(this.first, this.second, true);
                } catch (IOException e) {
                    ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                    // A failed write closes the whole connection. It uses PROTOCOL_ERROR for both
                    // the connection and the stream error codes and passes the IOException as the
                    // cause.
                    http2Connection.close$okhttp(errorCode, errorCode, e);
                }
                return Unit.INSTANCE;
        }
    }
}
