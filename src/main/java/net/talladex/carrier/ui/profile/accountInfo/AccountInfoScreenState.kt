/*
 * Bundles the hint image URL, FAQ path and hint-button flag into one immutable value, with
 * equality from the data class and hand-written hashing and text.
 */
package net.talladex.carrier.ui.profile.accountInfo

data class AccountInfoScreenState(
    val hintImageUrl: String,
    val hintFaqPath: String,
    val shouldShowHintButton: Boolean
) {
    // Hash and text put shouldShowHintButton first, ahead of the constructor order
    override fun hashCode(): Int {
        var result = shouldShowHintButton.hashCode()
        // Mixes in all three properties that equals compares, so equal states always hash equally.
        result = 31 * result + hintImageUrl.hashCode()
        result = 31 * result + hintFaqPath.hashCode()
        return result
    }

    override fun toString(): String =
        "AccountInfoScreenState(shouldShowHintButton=$shouldShowHintButton, hintImageUrl=$hintImageUrl, hintFaqPath=$hintFaqPath)"
}
