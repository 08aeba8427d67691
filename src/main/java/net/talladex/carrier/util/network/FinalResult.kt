/*
 * Pairs a Resource with an optional list of commands; null and an empty list are both allowed.
 */
package net.talladex.carrier.util.network

import net.talladex.carrier.data.remote.network.model.Command

data class FinalResult<out T>(val resource: Resource<T>, val commands: List<Command>?)
