package net.talladex.carrier.ui.auth.verify

/**
 * A data class, so two states with equal fields compare equal.
 */
data class TimerState(
    val isCountDownTimerRunning: Boolean,
    val countDownTimer: Long
)
