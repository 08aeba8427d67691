/*
 * Wraps the preferences DataStore so that reads can wait for pending writes. Each update raises a
 * shared in-flight counter under a mutex, hands the transform to DataStore, and lowers the counter
 * in a finally block. getPreferences suspends until that counter is zero and then takes a single
 * snapshot. The data flow logs read errors, then turns I/O failures into a default AppPreferences
 * and rethrows any other exception.
 */
package net.talladex.carrier.data.store

import android.content.Context
import androidx.datastore.core.DataStore
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

class EncryptedPreferencesStore(
    private val context: Context,
) {
    private val dataStore: DataStore<AppPreferences> by lazy { context.encryptedPreferencesDataStore }

    val data: Flow<AppPreferences> =
        dataStore.data.catch { exception ->
            Timber.e(exception, "Error reading encrypted preferences")
            DataStoreSentryLogger.logIssue("read", "failed", exception)
            // Only IOException is absorbed, so an unreadable file reads as AppPreferences() and
            // collectors keep running; any other exception still ends the flow.
            if (exception is java.io.IOException) {
                emit(AppPreferences())
            } else {
                throw exception
            }
        }

    // Number of updates currently running; reads wait until it drops back to zero
    private val _writesInFlight = MutableStateFlow(0)
    private val writesCounterMutex = Mutex()

    suspend fun updateData(transform: suspend AppPreferences.() -> AppPreferences): AppPreferences {
        // The counter rises before the DataStore call, so a getPreferences that starts during this
        // update waits for it.
        writesCounterMutex.withLock { _writesInFlight.update { it + 1 } }
        return try {
            dataStore.updateData { transform(it) }
        } catch (e: Exception) {
            Timber.e(e, "Error updating preferences")
            DataStoreSentryLogger.logIssue("write", "update_failed", e)
            // Rethrown after logging, so callers still see the failure.
            throw e
        } finally {
            // Runs on failure and cancellation too (the lock is taken even by a cancelled update);
            // a missed decrement would leave getPreferences suspended forever.
            withContext(NonCancellable) { writesCounterMutex.withLock { _writesInFlight.update { it - 1 } } }
        }
    }

    suspend fun getPreferences(): AppPreferences {
        // With two updates running the counter goes 2, 1, 0, and this waits until it reaches 0; a
        // write that starts after this returns is not waited for.
        _writesInFlight.filter { it == 0 }.first()
        return dataStore.data.first()
    }

    suspend fun clearAll() {
        // Goes through updateData, so the reset counts as a write and blocks getPreferences while
        // it runs.
        updateData { AppPreferences() }
    }
}
