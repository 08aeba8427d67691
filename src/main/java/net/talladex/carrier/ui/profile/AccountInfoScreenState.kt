/*
 * Drives whether the account screen offers a hint row and where it leads.
 */
package net.talladex.carrier.ui.profile

data class AccountInfoScreenState(
    val shouldShowHintButton: Boolean,
    val hintImageUrl: String,
    val hintFaqPath: String
)
