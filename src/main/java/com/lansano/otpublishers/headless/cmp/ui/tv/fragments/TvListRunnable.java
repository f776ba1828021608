/*
 * Wraps one of two TvListFragment actions in a Runnable so it can be queued and run later. The
 * constructor key decides which action runs.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

public final class TvListRunnable implements Runnable {
    // Selects which fragment callback this runnable forwards to.
    public final int actionIndex;
    public final TvListFragment fragment;

    public TvListRunnable(TvListFragment fragment, int key) {
        this.actionIndex = key;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int actionKey = actionIndex;
        TvListFragment owner = fragment;
        switch (actionKey) {
            case 0:
                TvListFragment.runDeferredFocus(owner);
                break;
            // Every key other than 0 runs runDeferredRefresh.
            default:
                TvListFragment.runDeferredRefresh(owner);
                break;
        }
    }
}
