/*
 * Unregisters the stored PreDrawListenerAdapter from a ViewTreeObserver when disposed. It uses the
 * captured observer while that observer is alive, and otherwise the view's current one.
 */
package app.haze.internal;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlinx.coroutines.DisposableHandle;

public final class PreDrawListenerHandle implements DisposableHandle {

    /**
     * Observer captured at creation. It can become dead, which dispose checks before using it.
     */
    public final ViewTreeObserver observer;
    public final View view;
    public final PreDrawListenerAdapter listener;

    public PreDrawListenerHandle(
        ViewTreeObserver observer,
        View view,
        PreDrawListenerAdapter listener
    ) {
        this.observer = observer;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        // A dead observer can no longer be used, so fall back to the view's current one
        var nonnull = observer.isAlive() ? observer : null;
        var viewTreeObserver = nonnull != null ? nonnull : view.getViewTreeObserver();
        viewTreeObserver.removeOnPreDrawListener(listener);
    }
}
