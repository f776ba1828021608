/*
 * Forwards a finished Netty future, cast to ChannelFuture, to Websocket.onConnectComplete; Netty
 * calls it after success, failure or cancellation alike.
 */
package co.evrato.sdk.connectkit.core.transport.websocket;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.util.concurrent.Future;

public final class WebsocketOperationListener implements ChannelFutureListener {
    @Override // io.netty.util.concurrent.GenericFutureListener
    public final void operationComplete(Future future) {
        Websocket.onConnectComplete((ChannelFuture) future);
    }
}
