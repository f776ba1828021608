/*
 * Wraps a LocationDelegate so each platform location callback is handed to an executor instead of
 * running on the calling thread. Every callback first drops the event when the volatile delegate
 * is null. Otherwise it posts a runnable with a type code: CallbackRunnable,
 * ValueCallbackRunnable, ShopScreenUpdateScope or MultiCallbackRunnable. The runnable reads the
 * delegate again on the executor, so clearing it also stops events that are already queued.
 */
package app.dispatch;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Forwards location callbacks to the delegate on the given executor while a delegate is set.
 */
public final class ExecutorLocationListener implements LocationListener {
    /**
     * Volatile so a null written by one thread is seen both by the platform callback thread and by
     * the executor; setting it to null is how delivery stops.
     */
    public volatile LocationDelegate delegate;
    public final Executor executor;

    @Override // android.location.LocationListener
    public final void onFlushComplete(int i) {
        if (this.delegate == null) {
            return;
        }
        // ValueCallbackRunnable type 0 re-checks the delegate and calls its onFlushComplete with
        // the same request code.
        this.executor.execute(new ValueCallbackRunnable(this, i, 0));
    }

    @Override // android.location.LocationListener
    public final void onLocationChanged(Location location) {
        if (this.delegate == null) {
            return;
        }
        this.executor.execute(new CallbackRunnable(this, location, 1));
    }

    @Override // android.location.LocationListener
    public final void onLocationChanged(List list) {
        if (this.delegate == null) {
            return;
        }
        this.executor.execute(new CallbackRunnable(this, list, 0));
    }

    public ExecutorLocationListener(LocationDelegate locationDelegate, Executor executor) {
        this.delegate = locationDelegate;
        this.executor = executor;
    }

    @Override // android.location.LocationListener
    public final void onProviderDisabled(String str) {
        if (this.delegate == null) {
            return;
        }
        this.executor.execute(new ShopScreenUpdateScope(this, str, 1));
    }

    @Override // android.location.LocationListener
    public final void onProviderEnabled(String str) {
        if (this.delegate == null) {
            return;
        }
        this.executor.execute(new ShopScreenUpdateScope(this, str, 0));
    }

    @Override // android.location.LocationListener
    public final void onStatusChanged(String str, int i, Bundle bundle) {
        if (this.delegate == null) {
            return;
        }
        this.executor.execute(new MultiCallbackRunnable(this, str, i, bundle, 0));
    }
}
