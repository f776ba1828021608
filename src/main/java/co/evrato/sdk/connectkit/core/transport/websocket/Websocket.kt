/*
 * Websocket is a Netty-based WebSocket Transport. init() stores the host, port, scheme and
 * timeouts, and connect() builds a new Bootstrap whose pipeline holds optional TLS, an idle
 * handler, the HTTP codec, an aggregator and a fresh WebsocketHandler. A successful connect stores
 * the channel, and sendTransportMessage writes frames to it and reports each result to the
 * observer. All connection state sits in the companion object and is shared by every instance. So
 * mUseWss must be set before init(), and init() must run before connect(). disconnect() closes the
 * channel and shuts down the event loop group, and loopGroup creates a new group on its next use.
 */
package co.evrato.sdk.connectkit.core.transport.websocket

import android.annotation.SuppressLint
import android.util.Log

import co.evrato.sdk.connectkit.core.transport.Transport
import co.evrato.sdk.connectkit.core.transport.TransportObserver

import io.netty.bootstrap.Bootstrap
import io.netty.channel.Channel
import io.netty.channel.ChannelFuture
import io.netty.channel.ChannelFutureListener
import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelOption
import io.netty.channel.EventLoopGroup
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.handler.codec.http.DefaultHttpHeaders
import io.netty.handler.codec.http.HttpClientCodec
import io.netty.handler.codec.http.HttpObjectAggregator
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame
import io.netty.handler.codec.http.websocketx.WebSocketFrame
import io.netty.handler.codec.http.websocketx.WebSocketVersion
import io.netty.handler.ssl.SslContextBuilder
import io.netty.handler.timeout.IdleStateHandler

import java.net.URI
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

@SuppressLint("LogConditional")
class Websocket : Transport {

    override fun init(
        host: String?,
        port: Int,
        securePort: Int,
        connectionTimeoutSeconds: Int,
        inactivityTimeoutSeconds: Int
    ) {
        mHost = host
        // mUseWss is read only here, so changing it after init() does not change the port or the
        // scheme.
        mPort = if (mUseWss) securePort else port
        mScheme = if (mUseWss) "wss" else "ws"
        mConnectionTimeoutSeconds = connectionTimeoutSeconds
        mInactivityTimeoutSeconds = inactivityTimeoutSeconds
    }

    private var mScheduledFuture: ScheduledFuture<*>? = null
    override fun connect(delayMillis: Long, transportObserver: TransportObserver) {
        mTransportObserver = transportObserver
        // A delay of 0 cancels any pending scheduled attempt and connects on the calling thread.
        // Any other delay schedules connect() on the event loop group, which is created on first
        // use.
        if (delayMillis == 0L) {
            mScheduledFuture?.cancel(true)
            connect()
        } else {
            mScheduledFuture = loopGroup.schedule(Runnable { this.connect() }, delayMillis, TimeUnit.MILLISECONDS)
        }
    }

    private fun connect() {
        Log.d(TAG, "ws connect host=$mHost port=$mPort connectionTimeout=${mConnectionTimeoutSeconds}s inactivityTimeout=${mInactivityTimeoutSeconds}s")
        try {
            // Each call builds a new Bootstrap and a new WebsocketHandler. The listener runs once
            // the TCP connect succeeds or fails.
            bootstrap.connect().addListener(ChannelFutureListener { future ->
                if (future.isSuccess) {
                    mChannel = future.channel()
                    mHandler?.handshakeFuture()
                } else if (mTransportObserver != null) {
                    // A failure cause with no message is reported as an empty string.
                    mTransportObserver?.onFailedToConnect(future.cause()?.message ?: "")
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            // This catches errors raised while the bootstrap is built, such as a
            // URISyntaxException for a bad host. The observer is told about them the same way as a
            // failed connect.
            mTransportObserver?.onFailedToConnect(e.message ?: "")
        }

    }

    private val bootstrap: Bootstrap
        get() {
            val bootstrap = Bootstrap()
            val uri = URI("$mScheme://$mHost:$mPort/ws")
            Log.d(TAG, "uri=$uri")
            val scheme: String? = uri.scheme ?: "ws"

            // An SSL context with the default client settings is built only for the wss scheme; ws
            // gets none.
            val sslCtx = if ("wss".contentEquals(scheme.orEmpty())) {
                SslContextBuilder.forClient().build()
            } else {
                null
            }
            // Uses protocol version 13, with no subprotocol, no extensions, empty headers and the
            // default Int.MAX_VALUE frame limit.
            val handshaker = CustomWebSocketClientHandshakerFactory.get(uri, WebSocketVersion.V13, null, false, DefaultHttpHeaders())
            // The handler is kept in the companion object so that the connect listener can reach
            // it.
            mHandler = WebsocketHandler(handshaker, mTransportObserver)
            bootstrap.group(loopGroup)
                .channel(NioSocketChannel::class.java)
                .remoteAddress(mHost, mPort)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, mConnectionTimeoutSeconds * 1000)
                .handler(object : ChannelInitializer<SocketChannel>() {
                    override fun initChannel(ch: SocketChannel) {
                        val pipeline = ch.pipeline()
                        if (sslCtx != null) {
                            // The SSL handler goes first, so all later handlers work on decrypted
                            // data. The host and port are passed to the SSL engine as the peer.
                            pipeline.addLast(sslCtx.newHandler(ch.alloc(), mHost, mPort))
                        }
                        // IdleStateHandler(0, 0, n) fires an all-idle event after n seconds with
                        // no read or write; the zeros turn off the reader-only and writer-only
                        // checks. HttpObjectAggregator limits aggregated HTTP content to 8192
                        // bytes.
                        pipeline.addLast(
                            IdleStateHandler(0, 0, mInactivityTimeoutSeconds),
                            HttpClientCodec(),
                            HttpObjectAggregator(8192),
                            mHandler
                        )
                    }
                })
            return bootstrap
        }

    override fun disconnect() {
        Log.d(TAG, "ws disconnect")
        // Both references are cleared, so the next connect creates a new channel and loopGroup
        // creates a new event loop group.
        if (mChannel != null) {
            (mChannel as Channel).close()
        }
        mChannel = null
        if (mEventLoopGroup != null) {
            mEventLoopGroup!!.shutdownGracefully()
        }
        mEventLoopGroup = null
    }

    override fun sendTransportMessage(transportMessage: Any) {
        // Only WebSocketFrame messages are accepted; anything else fails this cast.
        Log.d(TAG, "ws send message=" + (transportMessage as WebSocketFrame).debugMessage())
        val channel = mChannel
        if (channel != null) {
            // retain() keeps the frame alive past the release that the write performs, so the
            // listener can still use it. The frame is released there after a successful send.
            channel.writeAndFlush(transportMessage.retain() as WebSocketFrame).addListener(object : ChannelFutureListener {
                override fun operationComplete(future: ChannelFuture) {
                    if (future.isSuccess) {
                        if (mTransportObserver != null) {
                            mTransportObserver!!.onMessageSent(transportMessage)
                        }
                        (transportMessage as WebSocketFrame).release()
                    } else {
                        Log.d(TAG, "ws failed to send message=" + (transportMessage as WebSocketFrame).debugMessage())
                        if (mTransportObserver != null) {
                            // A failure cause with no message is reported as "Unknown".
                            mTransportObserver!!.onFailedToSendMessage(transportMessage, future.cause().message ?: "Unknown")
                        }
                    }
                }
            })
            // After a close frame, the caller's thread blocks until the channel has closed. If
            // there is no channel, the message is dropped and no callback runs.
            if (transportMessage is CloseWebSocketFrame) {
                try {
                    channel.closeFuture().sync()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private val loopGroup: EventLoopGroup
        get() {
            // The group is created on first use and again after disconnect() has cleared it.
            if (mEventLoopGroup == null) {
                mEventLoopGroup = NioEventLoopGroup()
            }
            return mEventLoopGroup as EventLoopGroup
        }

    companion object {
        val TAG = "Transport"
        /**
         * These fields are companion state, so every Websocket instance reads and writes the same
         * values.
         */
        private var mChannel: Channel? = null
        private var mTransportObserver: TransportObserver? = null
        private var mEventLoopGroup: EventLoopGroup? = null
        private var mPort = 0
        private var mScheme: String? = null
        private var mHost: String? = null
        private var mHandler: WebsocketHandler? = null
        private var mConnectionTimeoutSeconds = 0
        private var mInactivityTimeoutSeconds = 0

        /**
         * Defaults to true, which means wss on securePort. init() reads it.
         */
        var mUseWss = true
    }
}
