/*
 * Adapts the haze OnPreDrawListener to the platform ViewTreeObserver callback by invoking it
 * before each draw pass.
 */
package app.haze.internal;

import android.view.ViewTreeObserver;

import dev.chrisbanes.haze.OnPreDrawListener;

public final class PreDrawListenerAdapter implements ViewTreeObserver.OnPreDrawListener {
    public final OnPreDrawListener listener;

    public PreDrawListenerAdapter(OnPreDrawListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onPreDraw() {
        listener.invoke();
        // Returning true lets the pending draw pass go ahead.
        return true;
    }
}
