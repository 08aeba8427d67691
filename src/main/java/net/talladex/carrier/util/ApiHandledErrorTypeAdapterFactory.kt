/*
 * Lets Gson use ApiHandledErrorTypeAdapter whenever the requested raw type is ApiHandledErrorType;
 * returning null for every other type makes Gson try its remaining factories.
 */
package net.talladex.carrier.util

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import net.talladex.carrier.util.network.ApiHandledErrorType

class ApiHandledErrorTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        return if (type.rawType == ApiHandledErrorType::class.java) {
            ApiHandledErrorTypeAdapter() as TypeAdapter<T>
        } else {
            null
        }
    }
}
