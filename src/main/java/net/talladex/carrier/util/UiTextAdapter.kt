/*
 * Converts UiText to and from Gson JSON objects tagged with a "type" field naming the subclass.
 * DynamicString stores its text under "value". StringResource stores "resId" and its args,
 * serialized through the Gson context, and deserialize reads the same keys back to rebuild the
 * matching subclass.
 */
package net.talladex.carrier.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class UiTextAdapter : JsonSerializer<UiText?>, JsonDeserializer<UiText?> {

    override fun serialize(
        src: UiText?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return when (src) {
            is UiText.DynamicString -> JsonObject().apply {
                addProperty("type", "DynamicString")
                addProperty("value", src.value)
            }

            is UiText.StringResource -> JsonObject().apply {
                addProperty("type", "StringResource")
                addProperty("resId", src.resId)
                add("args", context.serialize(src.args))
            }

            // A null UiText is written as JSON null.
            null -> JsonNull.INSTANCE
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): UiText? {
        // A null element raises JsonParseException instead of producing a null UiText.
        val obj = json?.asJsonObject ?: throw JsonParseException("Invalid JSON for UiText")
        val type = obj["type"].asString
        // Any tag other than the two written by serialize raises JsonParseException, and
        // StringResource args are read back as a String array converted to a list.
        return when (type) {
            "DynamicString" -> UiText.DynamicString(obj["value"].asString)
            "StringResource" -> UiText.StringResource(
                resId = obj["resId"].asInt,
                args = context.deserialize<Array<String>>(
                    obj["args"],
                    Array<String>::class.java
                ).toList()
            )

            else -> throw JsonParseException("Unknown UiText type")
        }
    }
}
