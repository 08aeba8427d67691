/*
 * Holds ActiveMark, which pairs a span style with an optional link target.
 */
package net.talladex.carrier.util

import androidx.compose.ui.text.SpanStyle

class TextUtil {

    data class ActiveMark(val span: SpanStyle, val href: String?)


}
