/*
 * Holds a title paired with its numeric type identifier, immutably.
 */
package net.talladex.carrier.data.model

data class Type(
    val title: String,
    val typeId: Long
)
