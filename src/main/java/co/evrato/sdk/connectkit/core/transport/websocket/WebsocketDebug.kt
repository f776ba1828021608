/*
 * Turns a websocket frame into a short log string: the text of text frames, the status code of
 * close frames, otherwise the class name.
 */
@file:JvmName("WebsocketKt")

package co.evrato.sdk.connectkit.core.transport.websocket

import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame
import io.netty.handler.codec.http.websocketx.WebSocketFrame

fun WebSocketFrame.debugMessage(): String =
    when (this) {
        is TextWebSocketFrame -> text()
        is CloseWebSocketFrame -> "CloseFrame code=" + statusCode()
        else -> this::class.java.simpleName
    }
