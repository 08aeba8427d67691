/*
 * A reusable callback object. When invoked, it reads the hint FAQ path and image URL from a screen
 * state and passes them, together with the title and subtitle, to onHintClicked. The state value
 * is read at call time, so it always reports the current hint values.
 */
package net.talladex.carrier.ui.calhistory

import androidx.compose.runtime.State
import net.talladex.carrier.ui.authentication.step1.AuthenticationStepOneScreenState
import net.talladex.carrier.ui.authentication.step2.AuthenticationStepTwoScreenState
import net.talladex.carrier.ui.profile.accountInfo.AccountInfoScreenState
import net.talladex.carrier.ui.transactionshistory.TransactionsHistoryScreenState

class HintClickAction(
    @JvmField
    val onHintClicked: (String, String, String, String) -> Unit,
    @JvmField
    val title: String,
    @JvmField
    val subtitle: String,
    @JvmField
    val state: State<*>,
    @JvmField
    val classId: Int
) : () -> Unit {
    override fun invoke() {
        // classId chooses the cast: 0 call history, 1 authentication step one, 2 step two, 3
        // account info, and any other value transactions history. If classId does not match the
        // state's actual type, the cast throws ClassCastException.
        when (this.classId) {
            0 -> {
                val s = (state.value as CallHistoryScreenState).hintFaqPath
                val s1 = (state.value as CallHistoryScreenState).hintImageUrl
                // The arguments are passed in the order title, subtitle, FAQ path, image URL. Each
                // branch below uses the same order.
                onHintClicked.invoke(title, subtitle, s, s1)
            }
            1 -> {
                val s = (state.value as AuthenticationStepOneScreenState).hintFaqPath
                val s1 = (state.value as AuthenticationStepOneScreenState).hintImageUrl
                onHintClicked.invoke(title, subtitle, s, s1)
            }
            2 -> {
                val s = (state.value as AuthenticationStepTwoScreenState).hintFaqPath
                val s1 = (state.value as AuthenticationStepTwoScreenState).hintImageUrl
                onHintClicked.invoke(title, subtitle, s, s1)
            }
            3 -> {
                val s = (state.value as AccountInfoScreenState).hintFaqPath
                val s1 = (state.value as AccountInfoScreenState).hintImageUrl
                onHintClicked.invoke(title, subtitle, s, s1)
            }
            else -> {
                val s = (state.value as TransactionsHistoryScreenState).hintFaqPath
                val s1 = (state.value as TransactionsHistoryScreenState).hintImageUrl
                onHintClicked.invoke(title, subtitle, s, s1)
            }
        }
    }
}
