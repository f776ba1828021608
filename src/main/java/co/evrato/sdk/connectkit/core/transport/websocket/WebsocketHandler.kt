/*
 * Drives a Netty client websocket. The handshake starts when the channel becomes active, and the
 * first inbound message completes it. Every later message is treated as a frame and passed to the
 * observer. A promise created when the handler is added reports handshake success or failure to
 * callers of handshakeFuture. Disconnects, unregistration and all-idle timeouts are reported to
 * the observer.
 */
package co.evrato.sdk.connectkit.core.transport.websocket

import android.annotation.SuppressLint
import android.util.Log

import co.evrato.sdk.connectkit.core.transport.TransportObserver

import io.netty.channel.ChannelFuture
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelPromise
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.handler.codec.http.FullHttpResponse
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame
import io.netty.handler.codec.http.websocketx.PingWebSocketFrame
import io.netty.handler.codec.http.websocketx.PongWebSocketFrame
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker
import io.netty.handler.codec.http.websocketx.WebSocketFrame
import io.netty.handler.timeout.IdleState
import io.netty.handler.timeout.IdleStateEvent

/**
 * Completes the websocket handshake and forwards channel events and frames to the [TransportObserver].
 */
@SuppressLint("LogConditional")
class  WebsocketHandler(
    private val mHandShaker: WebSocketClientHandshaker,
    private val mTransportObserver: TransportObserver?) : SimpleChannelInboundHandler<Any?>() {
    /**
     * Set only in handlerAdded, so it stays null until the handler joins a pipeline; channelRead0
     * assumes it exists.
     */
    private var mHandshakeFuture: ChannelPromise? = null

    override fun channelActive(ctx: ChannelHandlerContext) {
        mHandShaker.handshake(ctx.channel())
    }

    override fun channelInactive(ctx: ChannelHandlerContext) {
        mTransportObserver?.onDisconnected()
    }

    public override fun channelRead0(ctx: ChannelHandlerContext, msg: Any?) {
        val ch = ctx.channel()
        // Before the handshake completes, the first message must be the server's HTTP upgrade
        // response; any other type fails the cast, and Netty routes that exception to
        // exceptionCaught.
        if (!mHandShaker.isHandshakeComplete) {
            mHandShaker.finishHandshake(ch, msg as FullHttpResponse)
            mHandshakeFuture!!.setSuccess()
            mTransportObserver?.onConnected()
            return
        }
        // After the handshake, an HTTP response is a protocol error; throwing sends it to
        // exceptionCaught, which fails the promise if still pending and closes the channel.
        if (msg is FullHttpResponse) {
            throw IllegalStateException("ws unexpected response=$msg")
        }
        val frame = msg as WebSocketFrame
        Log.d(Websocket.TAG, "ws onMessageReceived message=" + frame.debugMessage())
        
        // The observer sees every frame, including ping and close, before the automatic reply
        // below.
        mTransportObserver?.onMessageReceived(frame)
        
        if (frame is PingWebSocketFrame) {
            ch.writeAndFlush(PongWebSocketFrame())
        } else if (frame is CloseWebSocketFrame) {
            ch.close()
        }
    }

    /**
     * On a normal close Netty fires this after channelInactive, so the observer hears
     * onDisconnected before onScheduleReconnect.
     */
    override fun channelUnregistered(ctx: ChannelHandlerContext) {
        mTransportObserver?.onScheduleReconnect()
    }

    override fun exceptionCaught(ctx: ChannelHandlerContext, cause: Throwable) {
        Log.d(Websocket.TAG, "ws exception=" + cause.message.orEmpty())
        cause.printStackTrace()
        // tryFailure leaves a promise that has already succeeded unchanged, so a late error does
        // not turn a completed handshake into a failure.
        if (mHandshakeFuture != null) {
            mHandshakeFuture!!.tryFailure(cause)
        }
        ctx.close()
    }

    override fun handlerAdded(ctx: ChannelHandlerContext) {
        mHandshakeFuture = ctx.newPromise()
    }

    fun handshakeFuture(): ChannelFuture? {
        return mHandshakeFuture
    }

    override fun userEventTriggered(ctx: ChannelHandlerContext, evt: Any) {
        Log.d(Websocket.TAG, "ws userEventTriggered")
        if (evt is IdleStateEvent) {
            val e = evt
            // Only ALL_IDLE closes the connection; reader-idle and writer-idle events are logged
            // and otherwise ignored.
            if (e.state() == IdleState.ALL_IDLE) {
                ctx.close()
                mTransportObserver?.onIdleTimeout()
            }
        }
    }

}
