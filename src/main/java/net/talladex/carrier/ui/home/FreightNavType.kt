/*
 * Carries typed navigation arguments as JSON strings, with one class covering several model types
 * by choosing the serializer from the classId given at construction. put and get keep the JSON in
 * a Bundle, while serializeAsValue and parseValue wrap the same JSON in URI encoding for route
 * strings. A value only round-trips when both sides use the same classId.
 */
package net.talladex.carrier.ui.home

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import net.talladex.carrier.domain.model.DriverProfile
import net.talladex.carrier.domain.model.Filter
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.LoaderType
import net.talladex.carrier.domain.model.LoaderTypeTree
import net.talladex.carrier.domain.model.LoginInfo
import net.talladex.carrier.domain.model.SearchCity

// classId selects which argument type this instance stores as JSON.
class FreightNavType(
    private val classId: Int,
    isNullableAllowed: Boolean
) : NavType<Any?>(isNullableAllowed) {

    /**
     * Reads the stored JSON and decodes it as the type classId selects. A missing key yields null
     * in every branch. A null stored by put is the JSON text null, which decodes back to null for
     * the nullable types.
     */
    override fun get(bundle: Bundle, key: String): Any? {
        val json = bundle.getString(key)
        return when (classId) {
            0 -> {
                json?.let { Json.decodeFromString<Freight?>(it) }
            }
            1 -> {
                json?.let { Json.decodeFromString<DriverProfile?>(it) }

            }
            2 -> {
                json?.let { Json.decodeFromString<List<Filter>?>(it) }
            }
            // Blank text and the literal text null become null here without calling the decoder.
            3 -> if (json.isNullOrBlank() || json == "null") null else json.let { Json.decodeFromString<NavRoute.FreightList?>(it) }
            4 -> if (json != null) Json.decodeFromString<List<LoaderTypeTree>?>(json) else null

            5 -> json?.let { Json.decodeFromString<LoaderTypeTree?>(it) }
            6 -> json?.let { Json.decodeFromString<LoaderType?>(it) }
            7 -> json?.let { Json.decodeFromString<LoginInfo?>(it) }
            else -> {
                json?.let { Json.decodeFromString<SearchCity?>(it) }

            }
        }
    }

    /**
     * Undoes the Uri.encode applied by serializeAsValue before decoding. For example, %7B turns
     * back into an opening brace before the JSON is parsed.
     */
    override fun parseValue(value: String): Any? {

        return when (classId) {
            0 -> {
                Json.decodeFromString<Freight>(Uri.decode(value))
            }
            1 -> {
                Json.decodeFromString<DriverProfile>(Uri.decode(value))
            }
            2 -> {
                Json.decodeFromString<List<Filter>?>(Uri.decode(value))
            }
            // The blank check runs on the raw text, so an empty route segment gives null instead
            // of reaching the decoder.
            3 -> if (value.isBlank()) null else Json.decodeFromString<NavRoute.FreightList?>(Uri.decode(value))
            4 -> Json.decodeFromString<List<LoaderTypeTree>?>(Uri.decode(value))

            5 -> Json.decodeFromString<LoaderTypeTree>(Uri.decode(value))
            6 -> Json.decodeFromString<LoaderType>(Uri.decode(value))
            7 -> Json.decodeFromString<LoginInfo>(Uri.decode(value))
            else -> Json.decodeFromString<SearchCity?>(Uri.decode(value))

        }
    }

    /**
     * Casts value to the type classId selects and stores its JSON under key. For the non-list
     * types, a value of another class makes the cast throw.
     */
    override fun put(bundle: Bundle, key: String, value: Any?) {
        when (classId) {
            0 -> bundle.putString(key, Json.encodeToString(value as Freight?))
            1 -> bundle.putString(key, Json.encodeToString(value as DriverProfile))
            2 -> bundle.putString(key, Json.encodeToString(value as List<Filter>?))
            3 -> bundle.putString(key, Json.encodeToString(value as NavRoute.FreightList?))
            4 -> bundle.putString(key, Json.encodeToString(value as List<LoaderTypeTree>?))
            5 -> bundle.putString(key, Json.encodeToString(value as LoaderTypeTree))
            6 -> bundle.putString(key, Json.encodeToString(value as LoaderType))
            7 -> bundle.putString(key, Json.encodeToString(value as LoginInfo))
            else -> bundle.putString(key, Json.encodeToString(value as SearchCity?))

        }
    }

    /**
     * Builds the same JSON as put, then URI-encodes it so braces and quotes survive inside a
     * route. parseValue reverses both steps.
     */
    override fun serializeAsValue(value: Any?): String {

        return when (classId) {
            0 -> Uri.encode(Json.encodeToString(value as Freight?))
            1 -> Uri.encode(Json.encodeToString(value as DriverProfile))
            2 -> Uri.encode(Json.encodeToString(value as List<Filter>?))
            3 -> Uri.encode(Json.encodeToString(value as NavRoute.FreightList?))
            4 -> Uri.encode(Json.encodeToString(value as List<LoaderTypeTree>?))
            5 -> Uri.encode(Json.encodeToString(value as LoaderTypeTree))
            6 -> Uri.encode(Json.encodeToString(value as LoaderType))
            7 -> Uri.encode(Json.encodeToString(value as LoginInfo))
            else -> Uri.encode(Json.encodeToString(value as SearchCity?))

        }
    }


}
