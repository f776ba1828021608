/*
 * Wraps a deferred action on TvPrimaryFragment as a Runnable, so it can be handed to anything that
 * runs Runnables later. The constructor key picks one of two static callbacks.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

public final class TvDeferredRunnable implements Runnable {
    // Selects which fragment callback this runnable forwards to.
    public final int actionIndex;
    public final TvPrimaryFragment fragment;

    public TvDeferredRunnable(TvPrimaryFragment fragment, int key) {
        this.actionIndex = key;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int actionKey = actionIndex;
        TvPrimaryFragment owner = fragment;
        switch (actionKey) {
            case 0:
                TvPrimaryFragment.onDeferredFocus(owner);
                break;
            // Any key other than 0 runs onDeferredLoad.
            default:
                TvPrimaryFragment.onDeferredLoad(owner);
                break;
        }
    }
}
