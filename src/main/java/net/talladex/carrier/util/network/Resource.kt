/*
 * Models a result as Success, Loading or Fail; the private constructor means only these nested
 * cases exist, and Nothing lets Loading and Fail fit any Resource type.
 */
package net.talladex.carrier.util.network

import net.talladex.carrier.data.remote.network.model.Command

sealed class Resource<out T> private constructor() {

    class Success<T>(val data: Event<T>, val commands: List<Command>?) : Resource<T>() {

    }

    object Loading : Resource<Nothing>() {
    }

    class Fail(val error: ApiError) : Resource<Nothing>() {

    }
}
