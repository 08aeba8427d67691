/*
 * Plays two roles depending on classId. With 1, it shows a message for the referrer code state
 * held in state. With any other value, it stores its second argument, cast to Dp, into that same
 * state and ignores the first. With 1, state must hold a ReferrerScreenState or the cast throws.
 */
package net.talladex.carrier.ui.freight.list

import androidx.compose.material3.Text
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import net.talladex.carrier.R
import net.talladex.carrier.ui.auth.referrer.ReferrerScreenState

class SearchAppbarLambda(
    private val state: MutableState<Any>,
    private val classId: Int
) : Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        when (classId) {
            1 -> {
                val composer = first as ComposerImpl
                val changedFlags = second as Int
                if (composer.shouldExecute(changedFlags and 1, changedFlags and 0b0011 != 0b0010)) {
                    // Invalid is checked before valid; each branch opens one replace group under
                    // its own key and closes it, so the composer can tell which message it showed
                    // last.
                    if ((state.value as ReferrerScreenState).isReferrerCodeInvalid) {
                        composer.startReplaceGroup(989308052)
                        val modifier = Modifier.testTag("inputError")
                        Text(
                            stringResource(composer, R.string.referrer_code_invalid), modifier,
                            0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140
                        )
                        composer.end(false)
                    } else {
                        if ((state.value as ReferrerScreenState).isReferrerCodeValid) {
                            composer.startReplaceGroup(989613526)
                            val modifier = Modifier.testTag("inputError")
                            Text(
                                stringResource(composer, R.string.referrer_code_valid), modifier,
                                0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140
                            )
                        } else {
                            // With neither flag set, an empty group is still opened, so the end
                            // call below always has a match.
                            composer.startReplaceGroup(983579283)
                        }
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
        state.value = second as Dp
        return Unit
    }
}
