/*
 * States carries a freight flag and two counts, and DEFAULT sets them to false and zero.
 */
package net.talladex.carrier.data.model

data class States(
    val hasActiveFreight: Boolean,
    val messages: Int,
    val ready: Int
) {

    companion object {
        val DEFAULT = States(
            hasActiveFreight = false,
            messages = 0,
            ready = 0
        )
    }
}
