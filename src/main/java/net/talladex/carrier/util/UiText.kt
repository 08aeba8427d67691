package net.talladex.carrier.util

import android.content.Context
import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Text for the UI: either a string that came from the server or a string resource with its
 * format arguments. UiTextAdapter stores it for Hawk; it is parcelable for navigation.
 */
@Serializable
@Parcelize
sealed class UiText : Parcelable {

    @Serializable
    @Parcelize
    data class DynamicString(val value: String) : UiText()

    @Serializable
    @Parcelize
    data class StringResource(val resId: Int, val args: List<String> = emptyList()) : UiText() {
        constructor(resId: Int) : this(resId, emptyList())
    }

    @Composable
    fun asString(): String = asString(LocalContext.current)

    fun asString(context: Context): String = when (this) {
        is DynamicString -> value
        is StringResource -> context.getString(resId, *args.toTypedArray())
    }
}
