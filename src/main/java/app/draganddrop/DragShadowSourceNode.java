/*
 * Combines two delegated modifier nodes into one drag-and-drop source. One is a cache-draw node
 * whose builder refers to cachePicture on a shared CacheDrawScopeDragShadowCallback. The other is
 * a DragAndDropSourceNode fed the caller's drag detector and data provider.
 */
package app.draganddrop;

import app.coroutines.ReceiverDispatchFunction;

import app.compose.lambdas.DragTapListener;

import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback;
import androidx.compose.foundation.draganddrop.DragAndDropSourceNode;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.node.DelegatingNode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DragShadowSourceNode extends DelegatingNode {

    public final CacheDrawScopeDragShadowCallback dragShadowCallback;
    public final DragAndDropSourceNode dragSource;

    /**
     * The callback is created before either delegate and stored before the drag source, which
     * receives a DragTapListener bound to this node.
     */
    public DragShadowSourceNode(Function2 dragDetector, Function1 dataProvider) {
        CacheDrawScopeDragShadowCallback cacheDrawScopeDragShadowCallback = new CacheDrawScopeDragShadowCallback();
        delegate(DrawModifierKt.CacheDrawModifierNode(new ReceiverDispatchFunction(1, cacheDrawScopeDragShadowCallback, CacheDrawScopeDragShadowCallback.class, "cachePicture", "cachePicture(Landroidx/compose/ui/draw/CacheDrawScope;)Landroidx/compose/ui/draw/DrawResult;", 0, 2)));
        this.dragShadowCallback = cacheDrawScopeDragShadowCallback;
        this.dragSource = delegate(new DragAndDropSourceNode(new DragTapListener(this, 4), dragDetector, dataProvider));
    }
}
