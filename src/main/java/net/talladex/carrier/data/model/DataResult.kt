/*
 * Wraps a single User in one immutable value.
 */
package net.talladex.carrier.data.model

data class DataResult(val user: User)
