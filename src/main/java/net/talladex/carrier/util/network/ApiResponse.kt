package net.talladex.carrier.util.network

/**
 * Outcome of a single-item call: [ApiSuccessResponse] or [ApiErrorResponse].
 */
sealed class ApiResponse<T>
