/*
 * Calls one of five composable screens again with arguments captured at construction. invoke takes
 * a Composer and flags and passes updateChangedFlags(flags or 1) to the target. The five slots
 * arg0 to arg4 are untyped and are cast per kind, so each constructor has to store values in the
 * slots its kind reads. Kind 0 calls _Bitmaps.WalletChargeDialog, kind 1 ReferrerScreenContent,
 * kinds 2 and 3 the authentication step screens, and any other value
 * FreightDetailsBottomSheetDialogFragment.Sticky.
 */
package net.talladex.carrier.ui.dialogs

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import coil.util._Bitmaps
import net.talladex.carrier.ui.auth.referrer.ReferrerFragment
import net.talladex.carrier.ui.auth.referrer.ReferrerScreenState
import net.talladex.carrier.ui.authentication.step1.AuthenticationStepOneFragment
import net.talladex.carrier.ui.authentication.step1.AuthenticationStepOneScreenState
import net.talladex.carrier.ui.authentication.step2.AuthenticationStepTwoFragment
import net.talladex.carrier.ui.authentication.step2.AuthenticationStepTwoScreenState
import net.talladex.carrier.ui.freight.details.FreightDetailsBottomSheetDialogFragment
import net.talladex.carrier.ui.freight.details.FreightDetailsBottomSheetState

/**
 * Recomposition entry shared by several screens; [kind] selects which composable is re-invoked.
 */
class WalletChargeDialogLambda : Function2<Any?, Any?, Any?> {
    /**
     * The meaning of each slot depends on the constructor used. For example, the first constructor
     * puts the fragment in arg2, while the generic one puts a callback there.
     */
    val kind: Int
    val arg2: Any?
    val arg3: Any?
    val arg0: Any?
    val arg1: Any?
    val arg4: Any?
    val flags: Int

    /**
     * Fits kinds 2 and 3, which read the fragment from arg2, the state from arg3, and three
     * strings from arg0, arg1 and arg4.
     */
    constructor(
        fragment: Fragment,
        state: Any,
        arg0: String,
        arg1: String,
        arg4: String,
        flags: Int,
        kind: Int
    ) {
        this.kind = kind
        this.arg2 = fragment
        this.arg3 = state
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg4 = arg4
        this.flags = flags
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (kind) {
            0 -> {
                (p1 as Composer)
                (p2 as Int)
                // The lowest bit is set on the captured flags, so 4 becomes 5, before
                // updateChangedFlags adjusts them for the call.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(flags or 1)
                // A slot holding the wrong type fails here with ClassCastException when the call
                // runs, not at construction.
                _Bitmaps.WalletChargeDialog(
                    arg0 as String,
                    arg1 as String,
                    arg2 as () -> Unit,
                    arg3 as () -> Unit,
                    arg4 as Modifier,
                    p1,
                    updateChangedFlags
                )
                Unit
            }

            1 -> {
                (p1 as Composer)
                (p2 as Int)
                // Kind 1 reads the fragment from arg1 and the state from arg2, which is the layout
                // the ReferrerFragment constructor produces.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(flags or 1)
                (arg1 as ReferrerFragment).ReferrerScreenContent(
                    arg2 as ReferrerScreenState,
                    arg0 as String,
                    arg3 as (String) -> Unit,
                    arg4 as (String) -> Unit,
                    p1,
                    updateChangedFlags
                )
                Unit
            }

            2 -> {
                (p1 as Composer)
                (p2 as Int)
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(flags or 1)
                (arg2 as AuthenticationStepOneFragment).AuthenticationStepOneScreenContent(
                    arg3 as AuthenticationStepOneScreenState,
                    arg0 as String,
                    arg1 as String,
                    arg4 as String,
                    p1,
                    updateChangedFlags
                )
                Unit
            }

            3 -> {
                (p1 as Composer)
                (p2 as Int)
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(flags or 1)
                (arg2 as AuthenticationStepTwoFragment).AuthenticationStepTwoScreenContent(
                    arg3 as AuthenticationStepTwoScreenState,
                    arg0 as String,
                    arg1 as String,
                    arg4 as String,
                    p1,
                    updateChangedFlags
                )
                Unit
            }

            else -> {
                (p1 as Composer)
                (p2 as Int)
                // Any kind outside 0 to 3 lands here and reads the fragment from arg0 and the
                // state from arg1, matching the generic constructor.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(flags or 1)
                (arg0 as FreightDetailsBottomSheetDialogFragment).Sticky(
                    arg1 as FreightDetailsBottomSheetState,
                    arg2 as () -> Unit,
                    arg3 as () -> Unit,
                    arg4 as Modifier,
                    p1,
                    updateChangedFlags
                )
                Unit
            }
        }
    }

    /**
     * The generic constructor fits kind 0 and the default branch. It stores the two leading values
     * in arg0 and arg1, the callbacks in arg2 and arg3, and the modifier in arg4.
     */
    constructor(
        arg0: Any,
        arg1: Any,
        firstAction: () -> Unit,
        secondAction: () -> Unit,
        modifier: Modifier,
        flags: Int,
        kind: Int
    ) {
        this.kind = kind
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = firstAction
        this.arg3 = secondAction
        this.arg4 = modifier
        this.flags = flags
    }

    /**
     * The kind is always 1 here. The referrer string goes to arg0 because the kind-1 branch passes
     * arg0 as the screen's string argument.
     */
    constructor(
        fragment: ReferrerFragment,
        state: ReferrerScreenState,
        referrer: String,
        setReferrer: (String) -> Unit,
        onReferredAction: (String) -> Unit,
        flags: Int
    ) {
        this.kind = 1
        this.arg1 = fragment
        this.arg2 = state
        this.arg0 = referrer
        this.arg3 = setReferrer
        this.arg4 = onReferredAction
        this.flags = flags
    }
}
