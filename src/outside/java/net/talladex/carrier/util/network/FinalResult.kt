package net.talladex.carrier.util.network

/**
 * Pairs a resource with its commands, and the commands list may be null.
 */
data class FinalResult<out T>(val resource: Resource<T>, val commands: List<Command>?)
