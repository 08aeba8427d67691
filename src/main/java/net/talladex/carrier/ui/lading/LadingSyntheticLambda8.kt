/*
 * Runs the given action when invoked, and does the same whatever the classId.
 */
package net.talladex.carrier.ui.lading

class LadingSyntheticLambda8(
    private val classId: Int,
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                action.invoke()
            }
            else -> {
                action.invoke()
            }
        }
    }
}
