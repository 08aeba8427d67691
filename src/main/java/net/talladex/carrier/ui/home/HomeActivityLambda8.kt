/*
 * Acts as a no-argument callback that overwrites the shared `$showTooltip` state with a fixed
 * value chosen by `$inputs`. Cases 7, 11, 12, 13, 21, 25, 26 and 28 write true, case 20 writes
 * null, and every other value, including the else branch, writes false. Because the target is a
 * Compose MutableState, each write lets anything that reads it recompose with the new visibility.
 */
package net.talladex.carrier.ui.home

import androidx.compose.runtime.MutableState

/**
 * The written value does not depend on the previous state, so calling the same instance twice
 * leaves the same result as calling it once.
 */
internal class HomeActivityLambda8(private val `$showTooltip`: MutableState<Boolean?>, private val `$inputs`: Int) : Function0<Unit> {
    override fun invoke() {
        when (`$inputs`) {
            0 -> {
                `$showTooltip`.value = false
            }
            1 -> {
                `$showTooltip`.value = false
            }
            2 -> {
                `$showTooltip`.value = false
            }
            3 -> {
                `$showTooltip`.value = false
            }
            4 -> {
                `$showTooltip`.value = false
            }
            5 -> {
                `$showTooltip`.value = false
            }
            6 -> {
                `$showTooltip`.value = false
            }
            7 -> {
                `$showTooltip`.value = true
            }
            8 -> {
                `$showTooltip`.value = false
            }
            9 -> {
                `$showTooltip`.value = false
            }
            10 -> {
                `$showTooltip`.value = false
            }
            11 -> {
                `$showTooltip`.value = true
            }
            12 -> {
                `$showTooltip`.value = true
            }
            13 -> {
                `$showTooltip`.value = true
            }
            14 -> {
                `$showTooltip`.value = false
            }
            15 -> {
                `$showTooltip`.value = false
            }
            16 -> {
                `$showTooltip`.value = false
            }
            17 -> {
                `$showTooltip`.value = false
            }
            18 -> {
                `$showTooltip`.value = false
            }
            19 -> {
                `$showTooltip`.value = false
            }
            20 -> {
                // Null is a third state, separate from false. Code that reads `$showTooltip` must
                // handle three states rather than treat it as a plain Boolean.
                `$showTooltip`.value = null
            }
            21 -> {
                `$showTooltip`.value = true
            }
            22 -> {
                `$showTooltip`.value = false
            }
            23 -> {
                `$showTooltip`.value = false
            }
            24 -> {
                `$showTooltip`.value = false
            }
            25 -> {
                `$showTooltip`.value = true
            }
            26 -> {
                `$showTooltip`.value = true
            }
            27 -> {
                `$showTooltip`.value = false
            }
            28 -> {
                `$showTooltip`.value = true
            }
            else -> {
                // Negative numbers and any value above 28 land here and hide the tooltip.
                `$showTooltip`.value = false
            }
        }
    }
}
