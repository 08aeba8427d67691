/*
 * Holds one freight and one trucker report together as a single immutable value.
 */
package net.talladex.carrier.ui.main

import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.TruckerReport

data class PendingFreightReportConfirmation(
    val freight: Freight,
    val report: TruckerReport,
)
