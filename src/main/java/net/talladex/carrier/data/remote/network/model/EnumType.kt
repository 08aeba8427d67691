/*
 * Holds an integer id with its name as one immutable value.
 */
package net.talladex.carrier.data.remote.network.model

data class EnumType(
    val id: Int,
    val name: String
)
