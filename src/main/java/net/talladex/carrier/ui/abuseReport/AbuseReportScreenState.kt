/*
 * Holds one immutable snapshot of the abuse-report form: picked reasons, description, and the
 * request's loading, error and success flags.
 */
package net.talladex.carrier.ui.abuseReport

import net.talladex.carrier.domain.enums.ApiErrorType

/**
 * Each change makes a new copy, so the screen redraws from whole snapshots.
 */
data class AbuseReportScreenState(
    val applicationId: Long?,
    val inappropriateChecked: Boolean,
    val wrongFreightInfoChecked: Boolean,
    val suspectedFraudChecked: Boolean,
    val description: String,
    val isSubmitEnabled: Boolean,
    val isLoading: Boolean,
    val hasError: Boolean,
    val errorType: ApiErrorType,
    val submitSuccessful: Boolean
)
