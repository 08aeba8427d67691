/*
 * Declares a Context extension property delegated to DataStore's dataStore(), which gives one
 * shared DataStore for the named file, serialized with AppPreferencesSerializer. A corrupt file is
 * logged and replaced with a default AppPreferences instead of failing reads, and no migrations
 * run.
 */
@file:JvmName("EncryptedPreferencesStoreKt")

package net.talladex.carrier.data.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber

internal val Context.encryptedPreferencesDataStore: DataStore<AppPreferences> by
    dataStore(
        fileName = Constants.Auth.ENCRYPTED_PREFERENCES_NAME,
        serializer = AppPreferencesSerializer,
        corruptionHandler =
            ReplaceFileCorruptionHandler(produceNewData = { exception ->
                Timber.e(exception, "DataStore file corrupted, replacing with default AppPreferences")
                DataStoreSentryLogger.logIssue("read", "file_corrupted", exception)
                AppPreferences()
            }),
        produceMigrations = { _ -> emptyList() },
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
    )
