/*
 * Lets callers act on a drag gesture node through a no-argument function. Depending on kind, it
 * either pushes an event into the node's channel or answers a yes-or-no question about how
 * dragging starts.
 */
package app.gestures;

import androidx.compose.foundation.gestures.DragEvent;
import androidx.compose.foundation.gestures.DragGestureNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.channels.SendChannel;

public final class BackdropAnchorsLambda implements Function0 {
    public final DragGestureNode node;
    // 0 cancels the drag, anything else reports whether touch slop must be awaited.
    public final int kind;

    public BackdropAnchorsLambda(DragGestureNode dragGestureNode, int i) {
        this.kind = i;
        this.node = dragGestureNode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DragGestureNode dragGestureNode = this.node;
        switch (this.kind) {
            case 0:
                // The node's u channel may be null, in which case nothing is sent. trySend never
                // suspends and its boxed result is discarded, so a full or closed channel silently
                // drops the cancellation.
                SendChannel sendChannel = dragGestureNode.u;
                if (sendChannel != null) {
                    ChannelResult.box_impl(sendChannel.trySend_JP2dKIU(DragEvent.DragCancelled.INSTANCE));
                }
                return Unit.INSTANCE;
            default:
                // The result is the negation of startDragImmediately, so a node that starts
                // dragging at once yields false.
                return Boolean.valueOf(!dragGestureNode.startDragImmediately());
        }
    }
}
