/*
 * A no-argument function that forwards each call to onClick.
 */
package net.talladex.carrier.ui.main

class CustomCardLambda3(val classId: Int, val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}
