package net.talladex.carrier.util.network

/**
 * Outcome of a list call: [ApiSuccessListResponse] or [ApiErrorListResponse].
 */
sealed class ApiListResponse<T>
