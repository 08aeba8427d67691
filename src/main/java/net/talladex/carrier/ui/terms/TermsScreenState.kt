/*
 * Holds the terms page URL that the web browser screen loads.
 */
package net.talladex.carrier.ui.terms

data class TermsScreenState(
    val url: String
)
