/*
 * Composable callable that draws one TextButton; its click handler is a HomeActivityLambda15 built
 * on the two Boolean states, and its content is a HomeActivityLambda16 built on the activity.
 */
package net.talladex.carrier.ui.home

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class HomeActivityLambda9(
    private val firstState: MutableState<Boolean>,
    private val secondState: MutableState<Boolean>,
    private val activity: HomeActivity,
    private val classId: Int
) {

    // classId picks the click handler and the label of the text button
    @Composable
    operator fun invoke() {
        when (classId) {
            0 -> {
                TextButton(
                    onClick = remember { HomeActivityLambda15(firstState, secondState, 0) },
                    content = { HomeActivityLambda16(activity, 0)(this) }
                )
            }
            else -> {
                // Any classId other than 0 maps to handler variant 4 and content variant 2.
                TextButton(
                    onClick = remember { HomeActivityLambda15(firstState, secondState, 4) },
                    content = { HomeActivityLambda16(activity, 2)(this) }
                )
            }
        }
    }
}
