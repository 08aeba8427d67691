/*
 * Gson decoding for a list payload: the converter takes the optional "error" member off the
 * incoming object, decodes what is left as PagingList, then decodes the removed error separately
 * as Error. A null object or one with no members gives the shared EMPTY instance.
 */
package net.talladex.carrier.data.remote.network.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

data class ListResult(
    val data: PagingList,
    val error: Error? = null,
) {

    class JsonConverter : JsonDeserializer<ListResult> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            ctx: JsonDeserializationContext
        ): ListResult = deserializeData(json?.asJsonObject, ctx)

        private fun deserializeData(
            json: JsonObject?,
            context: JsonDeserializationContext
        ): ListResult = json?.run {
            // An object with no members skips both the PagingList and the Error decoding.
            if (size() == 0) return@run EMPTY
            // Named arguments run in the order written, so remove() strips "error" from the object
            // before PagingList decoding reads it.
            deserializeData(
                // consume "error" member
                json = remove("error")?.takeUnless { it.isJsonNull }?.asJsonObject,
                // deserialize the remaining members as PagingList
                data = context.deserialize(json, PagingList::class.java),
                context = context,
            )
        } ?: EMPTY

        private fun deserializeData(json: JsonObject?, data: PagingList, context: JsonDeserializationContext) = ListResult(
            data = data,
            error = deserializeError(json, context),
        )

        /**
         * A missing or JSON-null error member arrives here as null and gives a null error.
         */
        private fun deserializeError(
            json: JsonObject?,
            context: JsonDeserializationContext
        ): Error? = json?.run {
            context.deserialize<Error>(json, Error::class.java)
        }
    }

    companion object {
        val EMPTY = ListResult(
            data = PagingList.EMPTY,
            error = null,
        )
    }
}
