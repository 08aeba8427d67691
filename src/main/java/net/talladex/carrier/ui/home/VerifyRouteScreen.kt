package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import net.talladex.carrier.domain.model.LoginInfo
import net.talladex.carrier.ui.auth.verify.VerifyScreen

/**
 * The SMS-code route: once signed in, a new driver goes to the referral code, anyone else to the
 * keep-update sync; neither can come back here.
 */
@Composable
fun VerifyRouteScreen(loginInfo: LoginInfo, navigator: NavHostController) {
    VerifyScreen(
        mobile = loginInfo.mobile,
        loginInfo = loginInfo,
        onHintClicked = { _, title, image, _ ->
            navigator.safeNavigate(NavRoute.HintBottomSheet(imageUrl = image, title = title))
        },
        onEditPhoneNumberClicked = { navigator.safePopBackStack() },
        onLoginSuccessReferrer = {
            navigator.navigate(NavRoute.Referrer) { popUpTo(NavRoute.Login) { inclusive = true } }
        },
        onLoginSuccessKeepUpdate = {
            navigator.navigate(NavRoute.KeepUpdate) { popUpTo(NavRoute.Login) { inclusive = true } }
        },
        onBackClicked = { navigator.safePopBackStack() }
    )
}
