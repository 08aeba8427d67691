/*
 * Gson deserializer that reads a JSON string as a kotlinx LocalDateTime through
 * LocalDateTime.parse; a null element yields null, and a string that parse rejects makes it throw.
 */
package net.talladex.carrier.util.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import kotlinx.datetime.LocalDateTime

class TypeConverter  {
    class GsonLocalDateTimeConvertor: JsonDeserializer<LocalDateTime> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): LocalDateTime? {
            return json?.let {
                LocalDateTime.parse(it.asString)
            }
        }

    }
}
