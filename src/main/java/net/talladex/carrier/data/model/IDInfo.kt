/*
 * Pairs two nullable strings, pseudoUniqueID and ua, in one immutable value.
 */
package net.talladex.carrier.data.model

data class IDInfo(
    val pseudoUniqueID: String?,
    val ua: String?,
)
