/*
 * Wraps a CALL apply request for one freight as an action that can be stored and run later; every
 * classId value makes the same view-model call with the given freightId and flag.
 */
package net.talladex.carrier.ui.freight.details

import net.talladex.carrier.domain.ContactType

internal class ApplyAndCallAdvertiserAction(
    private val model: FreightDetailsViewModel,
    private val freightId: String,
    private val flag: Boolean,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when (this.classId) {
            0 -> model.applyForFreightAndGetAdvertiserMobile(ContactType.CALL, freightId, flag)
            else -> model.applyForFreightAndGetAdvertiserMobile(ContactType.CALL, freightId, flag)
        }
    }
}
