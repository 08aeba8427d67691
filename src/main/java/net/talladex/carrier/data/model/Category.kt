/*
 * Holds a category's numeric id and its name as an immutable value.
 */
package net.talladex.carrier.data.model

data class Category(val id: Long, val name: String)
