/*
 * Watches lifecycle events for TvPrimaryFragment. It forwards each event, together with the
 * LifecycleOwner that raised it, to one of two static handlers picked by the constructor key.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class TvLifecycleListener implements LifecycleEventObserver {
    // Selects which fragment callback this listener forwards to.
    public final int actionIndex;
    public final TvPrimaryFragment fragment;

    public TvLifecycleListener(TvPrimaryFragment fragment, int key) {
        this.actionIndex = key;
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event localVarEvent) {
        int actionKey = actionIndex;
        // The parameter named owner is the watched LifecycleOwner, so the fragment is held in
        // owner2. The fragment is passed first, then the watched owner, then the event.
        TvPrimaryFragment owner2 = fragment;
        switch (actionKey) {
            case 0:
                TvPrimaryFragment.onResumeEvent(owner2, owner, localVarEvent);
                break;
            default:
                TvPrimaryFragment.onPauseEvent(owner2, owner, localVarEvent);
                break;
        }
    }
}
