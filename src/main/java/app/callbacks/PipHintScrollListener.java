/*
 * Each time the view tree reports a scroll, the view's current position in its window is measured
 * again and offered as a Rect to a coroutine producer, so whoever collects that channel sees
 * updated bounds.
 */
package app.callbacks;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.PipHintTrackerKt;

import kotlinx.coroutines.channels.ProducerScope;

public final class PipHintScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ProducerScope scope;
    public final View view;

    public PipHintScrollListener(ProducerScope producerScope, View view) {
        this.scope = producerScope;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        Rect position = PipHintTrackerKt._access$trackPipAnimationHintView$positionInWindow(this.view);
        // trySend does not suspend, so a full or closed channel drops this position and the scroll
        // callback is never blocked.
        this.scope.trySend_JP2dKIU(position);
    }
}
