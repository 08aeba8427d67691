/*
 * Suspending block bound to one SplashFragment. When invoked, it passes the splash-to-login action
 * id, the fragment's NavController and null to a helper, and uses nothing from the coroutine
 * scope.
 */
package net.talladex.carrier.ui.splash

import io.sentry.config.`PropertiesProvider$_CC`
import kotlin.UnsignedKt
import kotlinx.coroutines.CoroutineScope
import net.talladex.carrier.R

class `SplashFragment$onCreateView$1$1`(
    @JvmField val fragment: SplashFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Leaves the splash screen for the login screen
        `PropertiesProvider$_CC`.m(
            R.id.action_splashFragment_to_loginFragment,
            UnsignedKt.findNavController(fragment),
            null
        )
    }
}
