/*
 * Delivers key events from a view to TvMainFragment and returns whatever the chosen static handler
 * returns. That value tells the framework whether the key was consumed.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.KeyEvent;
import android.view.View;

public final class TvViewKeyListener implements View.OnKeyListener {
    // Selects which fragment callback this listener forwards to.
    public final int actionIndex;
    public final TvMainFragment fragment;

    public TvViewKeyListener(TvMainFragment fragment, int key) {
        this.actionIndex = key;
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View localVarView, int localVarKeyCode, KeyEvent localVarEvent) {
        int actionKey = actionIndex;
        TvMainFragment owner = fragment;
        switch (actionKey) {
            case 0:
                return TvMainFragment.handleViewKey(owner, localVarView, localVarKeyCode, localVarEvent);
            // Any key other than 0 uses handleViewKeyFallback, and its result is returned directly
            // as the consumed flag.
            default:
                return TvMainFragment.handleViewKeyFallback(owner, localVarView, localVarKeyCode, localVarEvent);
        }
    }
}
