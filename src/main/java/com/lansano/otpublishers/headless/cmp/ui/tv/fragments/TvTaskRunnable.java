/*
 * Turns one of two TvMainFragment steps into a Runnable that can be scheduled. The constructor key
 * chooses which step runs.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

public final class TvTaskRunnable implements Runnable {
    // Selects which fragment callback this runnable forwards to.
    public final int actionIndex;
    public final TvMainFragment fragment;

    public TvTaskRunnable(TvMainFragment fragment, int key) {
        this.actionIndex = key;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int actionKey = actionIndex;
        TvMainFragment owner = fragment;
        switch (actionKey) {
            case 0:
                TvMainFragment.onTaskStart(owner);
                break;
            // Any key other than 0 calls onTaskFinish.
            default:
                TvMainFragment.onTaskFinish(owner);
                break;
        }
    }
}
