/*
 * Calls VerifyScreen again with the values captured at construction, so that screen can be
 * composed anew from this one callable.
 */
package net.talladex.carrier.ui.auth.verify

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import net.talladex.carrier.domain.model.LoginInfo
import net.talladex.carrier.util.compose.SnackbarPublisherImpl

class VerifyScreenLambda10(
    private val f0: String,
    private val f1: LoginInfo,
    private val f2: Function4<String, String, String, Function0<Unit>, Unit>,
    private val f3: Function0<Unit>,
    private val f4: Function0<Unit>,
    private val f5: Function0<Unit>,
    private val f6: Function0<Unit>,
    private val f7: SnackbarPublisherImpl,
    private val f8: VerifyViewModel,
    private val f9: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming changed value is ignored. Instead, f9 with bit 0 forced on goes through
     * updateChangedFlags; for example, a stored 4 becomes 5 first.
     */
    override fun invoke(composer: Composer, changed: Int) {
        OtpTextFieldKt.VerifyScreen(this.f0, this.f1, this.f2, this.f3, this.f4, this.f5, this.f6, this.f7, this.f8, composer, AnchoredGroupPath.updateChangedFlags(this.f9 or 1))
    }
}
