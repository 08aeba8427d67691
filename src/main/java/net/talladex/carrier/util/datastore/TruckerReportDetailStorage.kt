/*
 * Bundles a trucker report with its advertiser mobile, application and freight ids, report result
 * and an edit flag.
 */
package net.talladex.carrier.util.datastore

import net.talladex.carrier.domain.model.ReportResult
import net.talladex.carrier.domain.model.TruckerReport

data class TruckerReportDetailStorage(
  val truckerReport: TruckerReport,
  val advertiserMobile: String,
  val applicationId: Long,
  val freightId: Long,
  val reportResult: ReportResult,
  val isTruckerReportEditable: Boolean
)
