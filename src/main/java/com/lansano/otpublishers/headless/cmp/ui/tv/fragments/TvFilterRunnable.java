/*
 * Packages one of three TvFilterFragment actions as a Runnable. The constructor key fixes the
 * action, so the fragment can schedule it to run later.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

public final class TvFilterRunnable implements Runnable {
    // Selects which fragment callback this runnable forwards to.
    public final int actionIndex;
    public final TvFilterFragment fragment;

    public TvFilterRunnable(TvFilterFragment fragment, int key) {
        this.actionIndex = key;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int actionKey = actionIndex;
        TvFilterFragment owner = fragment;
        switch (actionKey) {
            case 0:
                TvFilterFragment.focusFilterView(owner);
                break;
            case 1:
                TvFilterFragment.refreshFilterView(owner);
                break;
            // Any key other than 0 or 1, for example 2 or 7, calls resetFilterView.
            default:
                TvFilterFragment.resetFilterView(owner);
                break;
        }
    }
}
