package net.talladex.carrier.ui.components

// Forwards a changed value to the wrapped callback; classId 0 carries a Boolean, all others a String.
class CheckBoxChangeLambda(
    private val classId: Int,
    private val onValueChange: (Any?) -> Unit
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?): Unit {
        // A null value or one of the wrong type for classId throws instead of being forwarded.
        when (classId) {
            0 -> {
                onValueChange(value as Boolean)
            }
            else -> {
                onValueChange(value as String)
            }
        }
    }
}
