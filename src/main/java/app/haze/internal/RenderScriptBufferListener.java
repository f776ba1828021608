/*
 * For each available buffer, while ctx.h is false, pulls the new buffer into the Allocation with
 * ioReceive and then signals ctx.g with a Unit.
 */
package app.haze.internal;

import android.renderscript.Allocation;

import dev.chrisbanes.haze.RenderScriptContext;

import kotlin.Unit;

import kotlinx.coroutines.channels.ChannelsKt;

public final class RenderScriptBufferListener implements Allocation.OnBufferAvailableListener {

    public final RenderScriptContext context;

    public RenderScriptBufferListener(RenderScriptContext context) {
        this.context = context;
    }

    @Override
    public final void onBufferAvailable(Allocation allocation) {
        RenderScriptContext ctx = this.context;
        if (!ctx.h) {
            allocation.ioReceive();
            // trySendBlocking blocks the callback thread until the signal is accepted or the
            // channel fails.
            ChannelsKt.trySendBlocking(ctx.g, Unit.INSTANCE);
        }
    }
}
