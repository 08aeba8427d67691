/*
 * Carries the help page link, support phone number and terms link, and keeps built-in defaults in
 * its companion.
 */
package net.talladex.carrier.data.model

data class Config(
    val helpUrl: String,
    val supportNumber: String,
    val termsUrl: String,
) {

    companion object {

        /**
         * The const values are compile-time constants, so DEFAULT can use them even though they
         * are declared below it.
         */
        val DEFAULT = Config(
            helpUrl = DEFAULT_HELP_URL,
            supportNumber = DEFAULT_SUPPORT_NUMBER, termsUrl = DEFAULT_TERMS_URL
        )


        const val DEFAULT_HELP_URL =
            "https://carrier-portal.example/blog/help/"
        const val DEFAULT_SUPPORT_NUMBER = "02155550100"
        const val DEFAULT_TERMS_URL = "https://carrier-portal.example/blog/terms/?mode=mobile"
    }
}
