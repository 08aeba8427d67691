package net.talladex.carrier

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.util.AppUpdater
import org.koin.core.component.KoinComponent

class CommandHandlerUi(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner,
    var navController: NavHostController,
    val userRepository: IUserRepository?, val appUpdater: AppUpdater?
) : KoinComponent {

    /**
     * Values run consecutively from 20 to 37, so each value is its ordinal plus 20; for example,
     * ShowToast is ordinal 7 and value 27.
     */
    enum class CommandType(val value: Int) {
        LoaderFragment(20),
        TermsFragment(21),
        KeepUpdate(22),
        UpdateWithTalladexSite(23),
        UpdateWithStore(24),
        ShowDialog(25),
        ShowNationalCodeDialog(26),
        ShowToast(27),
        Lading(28),
        ChromeTab(29),
        AuthenticationDialog(30),
        WalletActivationDialog(31),
        WalletChargeDialog(32),
        AppRatingDialog(33),
        ShowCommissionEnabledDialog(34),
        ShowCommissionDisabledDialog(35),
        /**
         * Values are explicit, so dropping this entry would not renumber ShowVideoGuide.
         */
        @Deprecated("")
        ShowScoreGuide(36),
        ShowVideoGuide(37);
    }
}
