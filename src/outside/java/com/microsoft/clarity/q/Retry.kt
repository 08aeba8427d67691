package com.microsoft.clarity.q

import com.microsoft.clarity.c.c

/**
 * Runs the task until it returns an [s].
 *
 * An [r] result or an exception counts as a failed attempt. After 3 failed attempts the last
 * exception is rethrown, or [c] is thrown if the last attempt returned an [r].
 */
internal object Retry {
    fun retry(task: () -> u): s {
        var attempt = 0
        while (attempt < 3) {
            try {
                val result = task()
                if (result is s) return result
                // Only an r result uses up an attempt. An s result is returned at once.
                if (result is r) attempt++
            } catch (e: Exception) {
                // A third failure by exception rethrows that exception.
                if (++attempt >= 3) throw e
            }
        }
        // Reached only when the third failed attempt returned an r.
        throw c(3)
    }
}
