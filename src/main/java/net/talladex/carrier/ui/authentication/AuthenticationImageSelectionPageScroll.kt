package net.talladex.carrier.ui.authentication

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.delay

// ایجاد تاخیر و سپس اسکرول
suspend fun scrollAfterDelay(scrollState: ScrollState) {
    // Cancelling during the 500 ms wait skips the scroll.
    delay(500)
    scrollState.animateScrollBy(1000f, spring())
}

// اسکرول به پایین به اندازه ۱۰۰۰ پیکسل
suspend fun scrollToEnd(scrollState: ScrollState) {
    // The scroll is clamped at maxValue, so shorter content stops at its end.
    scrollState.animateScrollBy(1000f, spring())
}
