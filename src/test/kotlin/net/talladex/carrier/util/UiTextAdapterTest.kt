/*
 * Checks that UiText values written by a Gson with UiTextAdapter registered read back equal. It
 * also checks that JSON with an unknown type tag is refused with JsonParseException.
 */
package net.talladex.carrier.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import org.junit.Assert.assertEquals
import org.junit.Test

/** Hawk stores UiText through the Gson that MyApplication builds with UiTextAdapter. */
class UiTextAdapterTest {
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(UiText::class.java, UiTextAdapter())
        .create()

    @Test
    fun storedTextsReadBackAsWritten() {
        // A DynamicString with Persian text and a StringResource with format arguments.
        val texts = listOf(UiText.DynamicString("از تهران"), UiText.StringResource(42, listOf("3", "x")))
        for (text in texts) {
            // Passing the declared type UiText makes Gson use the registered adapter instead of
            // reflecting over the runtime subclass.
            val json = gson.toJson(text, UiText::class.java)
            assertEquals(text, gson.fromJson(json, UiText::class.java))
        }
    }

    @Test(expected = JsonParseException::class)
    fun unknownTagIsRefused() {
        // An unknown tag must throw rather than read back as some value.
        gson.fromJson("""{"type":"Plural","value":"x"}""", UiText::class.java)
    }
}
