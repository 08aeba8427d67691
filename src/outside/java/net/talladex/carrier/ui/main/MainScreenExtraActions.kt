/*
 * Holds two Function0 callbacks chosen by classId. Branch 0 either raises a restriction flag or
 * sets the shared freight-list starting point to the search screen and calls first, while any
 * other classId builds a PagerLayoutIntervalContent. Both constructors take the same three kinds
 * of value in different parameter orders, and that order alone fixes classId.
 */
package net.talladex.carrier.ui.main

import androidx.compose.foundation.pager.PagerLayoutIntervalContent
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import net.talladex.carrier.domain.enums.StartingPoint
import net.talladex.carrier.util.datastore.FreightListStartingPoint

/**
 * Two callbacks selected by [classId]: 0 opens the search, any other builds the pager's content.
 */
class MainScreenExtraActions : Function0<Any?> {
    val classId: Int
    val second: MutableState<*>
    val third: MutableState<*>
    val first: Function0<*>

    /**
     * Fixes the pager branch: second must hold the page content lambda, third the key function or
     * null, and first must return a Number.
     */
    constructor(state: MutableState<*>, state1: MutableState<*>, function: Function0<*>) {
        classId = 1
        second = state
        third = state1
        first = function
    }

    /**
     * The pager branch reads both state values and calls first on every invocation, so each call
     * builds content from the latest lambdas and page count, converted with toInt.
     */
    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                // Restricted users only get the flag in third raised, and first is not called.
                if ((second.value as MainScreenState).isUserRestricted) {
                    (third as MutableState<Boolean>).value = true
                } else {
                    FreightListStartingPoint.value = StartingPoint.SEARCH_MAIN_FRAGMENT
                    first.invoke()
                }
                return Unit
            }
            else -> return PagerLayoutIntervalContent(
                second.value as (@Composable PagerScope.(Int) -> Unit),
                third.value as ((Int) -> Any)?,
                (first.invoke() as Number).toInt()
            )
        }
    }

    /**
     * Fixes branch 0, where second holds the screen state and third the Boolean restriction flag.
     */
    constructor(function: Function0<*>, state: MutableState<*>, state1: MutableState<*>) {
        classId = 0
        first = function
        second = state
        third = state1
    }
}
