/*
 * An IOException for refresh-token failures. A null message is passed on as the text "null".
 */
package net.talladex.carrier.data.remote.network

import java.io.IOException

class RefreshTokenException(message: String? = null) : IOException(message.toString()) {
}
