package net.talladex.carrier.ui.auth.verify

/**
 * A data class, so two states with equal fields compare equal.
 */
data class TimerState(
    val isCountDownTimerRunning: Boolean,
    val resendDelayMillis: Long
) {
    /**
     * Whole seconds until a new code may be asked for; 0 once the wait is over.
     */
    val secondsRemaining: Int get() = ((resendDelayMillis + 999) / 1000).toInt()

    /**
     * The wait as minutes and seconds, for example 01:59.
     */
    fun getFormattedTime(): String = "%02d:%02d".format(secondsRemaining / 60, secondsRemaining % 60)
}
