package com.microsoft.clarity.q

import android.os.Trace
import com.microsoft.clarity.g.f0

/**
 * Measures the time taken by a function call and reports it to a listener.
 *
 * @param section Label of the section to identify section in the trace.
 * @param listener Listener to report the time taken by this section, in milliseconds; may be null.
 * @param code Lambda function to be executed.
 * @return The result of the function.
 */
fun <T> measure(section: String, listener: f0?, code: () -> T): T {
    // Because endSection is in finally, the trace section is closed even when code throws.
    try {
        Trace.beginSection(section)
        // This is wall-clock time in milliseconds.
        val start = System.currentTimeMillis()
        val result = code()
        val timeTaken = System.currentTimeMillis() - start
        // The listener is told only when code completes. A thrown exception skips the report.
        if (listener != null) {
            listener.a(section, timeTaken)
        }
        return result
    } finally {
        Trace.endSection()
    }
}
