/*
 * Converts UiTextArray values to and from JSON for Gson. Each variant is written as an object
 * whose "type" field names the variant. serialize picks the variant with a when over src and
 * writes either a "value" list or a "resId" int. deserialize reads "type" first and rebuilds the
 * matching variant, so both sides must keep the same type strings.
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

class UiTextArrayAdapter : JsonSerializer<UiTextArray>, JsonDeserializer<UiTextArray> {

    override fun serialize(
        src: UiTextArray?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return when (src) {
            is UiTextArray.DynamicStringArray -> {
                JsonObject().apply {
                    addProperty("type", "DynamicStringArray")
                    add("value", context.serialize(src.value))
                }
            }

            is UiTextArray.StringArrayResource -> {
                JsonObject().apply {
                    addProperty("type", "StringArrayResource")
                    addProperty("resId", src.resId)
                }
            }

            // A null source becomes JSON null rather than an object carrying a "type" field.
            null -> JsonNull.INSTANCE
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): UiTextArray {
        // Null input throws JsonParseException here, while a non-object element fails inside
        // asJsonObject itself.
        val jsonObject = json?.asJsonObject
            ?: throw JsonParseException("Invalid JSON for UiTextArray")
        // The "type" field must be present and a string, or this lookup fails before any branch is
        // chosen.
        return when (jsonObject["type"].asString) {
            "DynamicStringArray" -> {
                // The raw List class is the target type, and the !! turns a null result into a
                // NullPointerException.
                val value =
                    context.deserialize<List<String>>(jsonObject["value"], List::class.java)!!
                UiTextArray.DynamicStringArray(value)
            }

            "StringArrayResource" -> {
                val resId = jsonObject["resId"].asInt
                UiTextArray.StringArrayResource(resId)
            }

            else -> throw JsonParseException("Unknown UiTextArray type")
        }
    }
}
