/*
 * Hands focus changes to TvListFragment, choosing one of four static handlers by the constructor
 * key. The view and focus flag pass through unchanged, and one fragment can hold several instances
 * with different keys.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

public final class TvListFocusListener implements View.OnFocusChangeListener {
    // Selects which fragment callback this listener forwards to.
    public final int actionIndex;
    public final TvListFragment fragment;

    public TvListFocusListener(TvListFragment fragment, int key) {
        this.actionIndex = key;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View localVarView, boolean localVarHasFocus) {
        int actionKey = actionIndex;
        TvListFragment owner = fragment;
        switch (actionKey) {
            case 0:
                TvListFragment.onListFocusDefault(owner, localVarView, localVarHasFocus);
                break;
            case 1:
                TvListFragment.onListFocusPrimary(owner, localVarView, localVarHasFocus);
                break;
            case 2:
                TvListFragment.onListFocusSecondary(owner, localVarView, localVarHasFocus);
                break;
            // Keys 0, 1 and 2 are matched exactly; 3 and any other value fall to
            // onListFocusTertiary.
            default:
                TvListFragment.onListFocusTertiary(owner, localVarView, localVarHasFocus);
                break;
        }
    }
}
