/*
 * Holds a context, lifecycle owner and nav controller, plus an optional user repository and app
 * updater; the class body defines no behaviour of its own.
 */
package net.talladex.carrier

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.util.AppUpdater
import org.koin.core.component.KoinComponent

/**
 * The first three properties are var and may be reassigned after construction, while the
 * repository and updater are fixed but may be null.
 */
class CommandHandlerUi(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner,
    var navController: NavHostController,
    val userRepository: IUserRepository?, val appUpdater: AppUpdater?
) : KoinComponent {

}
