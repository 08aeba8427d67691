/*
 * Maps ApiHandledErrorType to and from a JSON integer for Gson: reading matches the number against
 * each entry's value, writing emits that value, and JSON null maps to Kotlin null both ways.
 */
package net.talladex.carrier.util

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import net.talladex.carrier.util.network.ApiHandledErrorType

class ApiHandledErrorTypeAdapter : TypeAdapter<ApiHandledErrorType?>() {
    override fun read(reader: JsonReader): ApiHandledErrorType? {
        val token = reader.peek()
        if (token == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        val intValue = reader.nextInt()
        // An integer that matches no entry yields null rather than an error.
        return ApiHandledErrorType.entries.find { it.value == intValue }
    }

    override fun write(writer: JsonWriter, value: ApiHandledErrorType?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.value(value.value)
    }
}
