/*
 * Immutable FAQ screen state that holds only a URL string.
 */
package net.talladex.carrier.ui.faq

data class FAQScreenState(
    val url: String
)
