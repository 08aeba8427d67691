/*
 * Writes a fixed value into a shared MutableState<Any> whenever the object is invoked, with the
 * value chosen by the classId fixed at construction. Some ids store a Boolean and others an Int,
 * so readers must cast according to the id.
 */
package net.talladex.carrier.ui.main

import androidx.compose.runtime.MutableState

class MainFragmentStateSetter(
    private val state: MutableState<Any>, private val classId: Int
) : () -> Unit {
    override fun invoke() {
        // Example: classId 23 stores Int 2 and classId 12 stores true; unlisted ids, including
        // negatives, fall to else and store false.
        when (classId) {
            24 -> {
                state.value = true as Any
            }

            23 -> {
                state.value = 2 as Any
            }

            22 -> {
                state.value = 1 as Any
            }

            21 -> {
                state.value = -1 as Any
            }

            20 -> {
                state.value = true as Any
            }

            19, 18, 17, 16, 15, 14, 11, 10, 9, 8, 3, 4 -> {
                state.value = false as Any
            }

            13, 12, 5 -> {
                state.value = true as Any
            }

            7 -> {
                state.value = 1 as Any
            }

            6 -> {
                state.value = 0 as Any
            }

            2, 1, 0 -> {
                state.value = true as Any
            }

            else -> {
                state.value = false as Any
            }
        }
    }

}
