/*
 * Converts AppPreferences to and from the bytes of a DataStore file. Writing encodes the object to
 * JSON, encrypts it with Crypto and Base64-encodes the result, while reading undoes those steps
 * through Crypto.decryptAuto. Both directions run on Dispatchers.IO. A read never throws: a failed
 * stream, empty or blank content, or any decode, decrypt or parse error yields a fresh
 * AppPreferences(), and the error cases are reported to Timber and DataStoreSentryLogger at
 * WARNING. A write reports to the same two sinks but lets the error propagate.
 */
package net.talladex.carrier.data.store

import android.util.Base64

import androidx.datastore.core.Serializer

import io.sentry.SentryLevel

import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.StandardCharsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

import net.talladex.carrier.util.security.Crypto

import timber.log.Timber

// Stored as Base64 (no wrap) of the encrypted JSON form of the preferences.
object AppPreferencesSerializer : Serializer<AppPreferences> {
    override val defaultValue = AppPreferences()

    /**
     * Decoding skips keys that AppPreferences does not declare. encodeDefaults writes properties
     * that still hold their default values, and explicitNulls = false omits null properties while
     * letting absent nullable ones decode as null.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        encodeDefaults = true
        explicitNulls = false
    }

    /**
     * payloadSize is the raw byte count read from the file, sent to Sentry as a string extra;
     * callers pass 0 when the stream could not be read at all.
     */
    private fun logReadFailure(stage: String, error: Throwable, payloadSize: Int) {
        Timber.e(error, "Failed to read AppPreferences from DataStore")
        DataStoreSentryLogger.logIssue(
            operation = "read",
            errorType = stage,
            throwable = error,
            level = SentryLevel.WARNING,
            extras = mapOf("payload_size_bytes" to payloadSize.toString())
        )
    }

    override suspend fun readFrom(input: InputStream): AppPreferences = withContext(Dispatchers.IO) {
        val bytes = runCatching { input.readBytes() }
            .getOrElse { error ->
                logReadFailure("input_read_failed", error, payloadSize = 0)
                return@withContext defaultValue
            }

        // An empty or whitespace-only file returns defaults without logging, since there is
        // nothing to decode.
        if (bytes.isEmpty()) {
            return@withContext defaultValue
        }

        val encoded = bytes.toString(StandardCharsets.UTF_8).trim()
        if (encoded.isEmpty()) return@withContext defaultValue

        try {
            // Base64.decode throws IllegalArgumentException on malformed text, which the first
            // catch tags as base64_decode_failed; any other Throwable, such as one from
            // decryptAuto, is tagged decrypt_or_read_failed.
            val encrypted = Base64.decode(encoded, Base64.NO_WRAP)
            val jsonBytes = Crypto.decryptAuto(encrypted)
            json.decodeFromString(AppPreferences.serializer(), String(jsonBytes, StandardCharsets.UTF_8))
        } catch (error: IllegalArgumentException) {
            logReadFailure("base64_decode_failed", error, payloadSize = bytes.size)
            defaultValue
        } catch (error: Throwable) {
            logReadFailure("decrypt_or_read_failed", error, payloadSize = bytes.size)
            defaultValue
        }
    }

    override suspend fun writeTo(t: AppPreferences, output: OutputStream) {
        withContext(Dispatchers.IO) {
            // Serializing, encrypting and encoding all finish before the single write, so a
            // failure there leaves output untouched. Errors are logged and rethrown.
            try {
                val jsonString = json.encodeToString(AppPreferences.serializer(), t)
                val encrypted = Crypto.encrypt(jsonString.toByteArray(StandardCharsets.UTF_8))
                val encoded = Base64.encodeToString(encrypted, Base64.NO_WRAP)
                output.write(encoded.toByteArray(StandardCharsets.UTF_8))
            } catch (error: Throwable) {
                Timber.e(error, "Failed to write AppPreferences")
                DataStoreSentryLogger.logIssue(
                    operation = "write",
                    errorType = "serialize_or_encrypt_failed",
                    throwable = error,
                    extras = mapOf("has_user" to (t.user != null).toString())
                )
                // Rethrowing makes the DataStore update that invoked writeTo fail, so its caller
                // sees the error.
                throw error
            }
        }
    }
}
