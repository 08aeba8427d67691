/*
 * Throwable that carries a message and a classId, and the classId decides whether a stack trace
 * gets recorded.
 */
package org.koin.android.error;

public final class MissingAndroidContextException extends Throwable {
    public final int classId;

    public MissingAndroidContextException(String message, int classId) {
        super(message);
        this.classId = classId;
    }

    private final synchronized Throwable fillInStackTraceFutureGarbageCollected() {
        return this;
    }

    private final synchronized Throwable fillInStackTraceFutureFailure() {
        return this;
    }

    private final synchronized Throwable fillInStackTraceResolvableFailure() {
        return this;
    }

    @Override
    public Throwable fillInStackTrace() {
        // A classId of 1, 2 or 3 goes to a helper that returns this, so no new stack trace is
        // captured. Any other value, such as 0, records the trace through Throwable.
        switch (this.classId) {
            case 1:
                fillInStackTraceResolvableFailure();
                return this;
            case 2:
                fillInStackTraceFutureGarbageCollected();
                return this;
            case 3:
                fillInStackTraceFutureFailure();
                return this;
            default:
                return super.fillInStackTrace();
        }
    }
}
