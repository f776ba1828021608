/*
 * Creates a Netty WebSocketClientHandshaker that matches the requested protocol version. Each of
 * V00, V07, V08 and V13 maps to its own Netty class, and every other version throws
 * WebSocketHandshakeException. The shorter overload adds a maximum frame payload length of
 * Int.MAX_VALUE, so incoming frames are in effect unlimited in size.
 */
package co.evrato.sdk.connectkit.core.transport.websocket

import io.netty.handler.codec.http.HttpHeaders
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker00
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker07
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker08
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker13
import io.netty.handler.codec.http.websocketx.WebSocketHandshakeException
import io.netty.handler.codec.http.websocketx.WebSocketVersion

import java.net.URI

object CustomWebSocketClientHandshakerFactory {

    operator fun get(
        webSocketURL: URI,
        version: WebSocketVersion,
        subprotocol: String?,
        allowExtensions: Boolean,
        customHeaders: HttpHeaders
    ): WebSocketClientHandshaker {

        // The default limit is Int.MAX_VALUE, because callers without a preference should not have
        // frames rejected for size.
        return get(webSocketURL, version, subprotocol, allowExtensions, customHeaders, Int.MAX_VALUE)
    }

    operator fun get(
        webSocketURL: URI,
        version: WebSocketVersion,
        subprotocol: String?,
        allowExtensions: Boolean,
        customHeaders: HttpHeaders,
        maxFramePayloadLength: Int
    ): WebSocketClientHandshaker {
        return when (version) {
            // The V00 handshaker takes no allowExtensions argument, so that flag is ignored for
            // this version.
            WebSocketVersion.V00 -> WebSocketClientHandshaker00(
                webSocketURL,
                version,
                subprotocol,
                customHeaders,
                maxFramePayloadLength
            )

            WebSocketVersion.V07 -> WebSocketClientHandshaker07(
                webSocketURL,
                version,
                subprotocol,
                allowExtensions,
                customHeaders,
                maxFramePayloadLength
            )

            WebSocketVersion.V08 -> WebSocketClientHandshaker08(
                webSocketURL,
                version,
                subprotocol,
                allowExtensions,
                customHeaders,
                maxFramePayloadLength
            )

            // Only these four versions are handled; the else branch throws for any other value,
            // such as UNKNOWN.
            WebSocketVersion.V13 -> WebSocketClientHandshaker13(
                webSocketURL,
                version,
                subprotocol,
                allowExtensions,
                customHeaders,
                maxFramePayloadLength
            )

            else -> throw WebSocketHandshakeException("Protocol version $version not supported.")
        }
    }
}
