/*
 * Draws two parts of the feedback screen from Compose State holders. FeedbackWebViewContent fills
 * the space inside the given padding with a WebView that loads the state's URL. It reads
 * state.value inside the composable, so a new URL makes it recompose. FeedbackTimerContent, a
 * RowScope extension, centres one of two things. While the TimerState says the countdown runs, it
 * shows a timer icon and an mm:ss countdown. Otherwise it shows the resend-code label.
 */
package net.talladex.carrier.ui.feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import net.talladex.carrier.R
import net.talladex.carrier.ui.auth.verify.TimerState
import net.talladex.carrier.ui.components.WebView
import net.talladex.carrier.ui.theme.textStyle14Medium

@Composable
internal fun FeedbackWebViewContent(state: State<FeedbackScreenState>, paddingValues: PaddingValues) {
    Box(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        WebView(
            url = state.value.url,
            modifier = Modifier
                .fillMaxSize()
                .testTag("webView")
        )
    }
}

@Composable
internal fun RowScope.FeedbackTimerContent(state: State<TimerState>) {
    // A delegated read, so each new TimerState recomposes this Row.
    val timerState by state

    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (timerState.isCountDownTimerRunning) {
            Icon(
                painter = painterResource(id = R.drawable.ic_timer),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = colorResource(id = R.color.neutral0)
            )

            // Remaining time shown as mm:ss
            val timeSeconds = (timerState.countDownTimer / 1000) + 1
            // For countDownTimer 59400, integer division gives 59 and adding one gives 60, so
            // minutes is 1 and seconds is 0, shown as 01:00. A value of 0 still shows 00:01.
            val minutes = timeSeconds / 60
            val seconds = timeSeconds % 60

            // Values under 10 get a leading zero. Minutes of 100 or more print in full, so 6000
            // seconds shows as 100:00.
            Text(
                text =
                (if (minutes < 10) "0$minutes" else minutes.toString()) + ":" +
                        (if (seconds < 10) "0$seconds" else seconds.toString()),
                modifier = Modifier
                    .padding(start = 4.dp)
                    .testTag("timerText"),
                color = colorResource(id = R.color.neutral0),
                style = textStyle14Medium
            )
        } else {
            // When the countdown is not running, this label replaces both the icon and the time.
            Text(
                text = stringResource(id = R.string.resend_code),
                modifier = Modifier.padding(start = 4.dp),
                color = colorResource(id = R.color.neutral0),
                style = textStyle14Medium
            )
        }
    }
}
