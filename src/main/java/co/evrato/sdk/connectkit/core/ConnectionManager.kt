/*
 * Gives callers connect, disconnect and send over a transport taken from TransportManager, and
 * passes text messages, send failures and scheduled reconnects to an optional Observer. Transport
 * events arrive through mTransportObserver. Connects and connect failures are reported to the
 * backoff tracker. Received text frames are split and forwarded. Reconnect requests are acted on
 * only while mAllowReconnect is set. connect() sets that flag and disconnect() clears it, so after
 * disconnect() any later onScheduleReconnect callback does nothing.
 */
package co.evrato.sdk.connectkit.core

import android.annotation.SuppressLint
import android.util.Log

import helpers.LogHelper

import co.evrato.sdk.connectkit.core.transport.Transport
import co.evrato.sdk.connectkit.core.transport.TransportObserver
import co.evrato.sdk.connectkit.core.transport.websocket.Websocket
import co.evrato.sdk.connectkit.models.Config
import co.evrato.sdk.connectkit.util.Backoff

import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame

import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("LogConditional")
class ConnectionManager(config: Config, private val mObserver: Observer?) {

    private var mTransport: Transport? = null
    private val mTransportManager: TransportManager = TransportManager(config)
    /**
     * Set by connect() and cleared by disconnect(); read only in onScheduleReconnect.
     */
    private val mAllowReconnect = AtomicBoolean(true)
    private val mReconnectionBackoff = Backoff()
    private val mTransportObserver = object : TransportObserver {
        override fun onConnected() {
            Log.d(Websocket.TAG, "onTransportConnected")
            mReconnectionBackoff.trackSuccess()
        }

        override fun onDisconnected() {
            Log.d(Websocket.TAG, "onTransportDisconnected")
        }

        override fun onFailedToConnect(cause: String) {
            LogHelper.logDebug("onTransportFailedToConnect ", cause, Websocket.TAG)
            mReconnectionBackoff.trackFailure()
        }

        override fun onFailedToSendMessage(transportMessage: Any, cause: String) {
            LogHelper.logDebug("onTransportFailedToSendMessage ", cause, Websocket.TAG)
            // Non-text frames and frames without text are dropped, so the Observer only ever
            // receives a String.
            val message = (transportMessage as? TextWebSocketFrame)?.text()
            if (mObserver != null && message != null) {
                mObserver.onTransportFailedToSendMessage(message)
            }
        }

        override fun onIdleTimeout() {
            Log.d(Websocket.TAG, "onTransportIdleTimeout")
        }

        override fun onMessageReceived(transportMessage: Any) {
            if (transportMessage is TextWebSocketFrame) {
                val message = transportMessage.text()
                handleTransportMessage(message)
            }
        }

        override fun onMessageSent(transportMessage: Any) {
            Log.d(Websocket.TAG, "onTransportMessageSent")
        }

        override fun onScheduleReconnect() {
            val allowReconnect = mAllowReconnect.get()
            // The delay is in milliseconds; it is logged as seconds, so 2500 prints as "2.5s".
            val backoff = mReconnectionBackoff.backoff
            if (allowReconnect) {
                Log.d(Websocket.TAG, "onTransportScheduleReconnect backoff=" + String.format("%.1fs", backoff.toFloat() / 1000f))
                mObserver?.onTransportScheduleReconnect(backoff)
                // reconnect() asks TransportManager for the transport again and passes this delay
                // to it.
                reconnect(backoff)
            }
        }
    }

    fun connect() {
        Log.d(Websocket.TAG, "connect")
        // Starts the backoff afresh and allows reconnects again, then connects with a delay of 0.
        mReconnectionBackoff.reset()
        mAllowReconnect.set(true)
        mTransport = mTransportManager.transport
        mTransport?.connect(0, mTransportObserver)
    }

    fun disconnect() {
        Log.d(Websocket.TAG, "disconnect")
        // The flag is cleared before the close, so a reconnect request raised while the transport
        // shuts down is ignored.
        mAllowReconnect.set(false)
        val transport = mTransport
        if (transport is Websocket) {
            // Status 1000 is the normal-closure code of the WebSocket protocol.
            transport?.sendTransportMessage(CloseWebSocketFrame(WEBSOCKET_CLOSE_STATUS_CODE, null))
        }
        mTransport?.disconnect()
    }

    internal fun handleTransportMessage(transportMessage: String) {
        val events = transportMessage.split("\u0000") // one frame may hold several NUL-separated messages
        for (event in events) {
            if (event.isNotEmpty()) {
                mObserver?.onTransportMessageReceived(event)
            }
        }
    }

    internal fun reconnect(backoff: Long) {
        mTransport = mTransportManager.transport
        mTransport?.connect(backoff, mTransportObserver)
    }

    fun send(message: String) {
        val transport = mTransport
        if (transport is Websocket) {
            // A Websocket needs a TextWebSocketFrame; any other transport gets the raw string.
            // With no transport, nothing is sent.
            transport?.sendTransportMessage(TextWebSocketFrame(message))
        } else {
            transport?.sendTransportMessage(message)
        }
    }

    interface Observer {
        fun onTransportFailedToSendMessage(message: String)
        fun onTransportMessageReceived(message: String)
        fun onTransportScheduleReconnect(backoffMillis: Long)
    }

    companion object {

        private const val WEBSOCKET_CLOSE_STATUS_CODE = 1000
    }
}
