/*
 * Forwards focus gains and losses to TvPrimaryFragment through one of three static handlers,
 * passing along the view and the focus flag. Which handler runs is fixed when the listener is
 * built.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

public final class TvFocusListener implements View.OnFocusChangeListener {
    // Selects which fragment callback this listener forwards to.
    public final int actionIndex;
    public final TvPrimaryFragment fragment;

    public TvFocusListener(TvPrimaryFragment fragment, int key) {
        this.actionIndex = key;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View localVarView, boolean localVarHasFocus) {
        int actionKey = actionIndex;
        TvPrimaryFragment owner = fragment;
        switch (actionKey) {
            case 0:
                TvPrimaryFragment.onViewFocusChanged(owner, localVarView, localVarHasFocus);
                break;
            case 1:
                TvPrimaryFragment.onItemFocusChanged(owner, localVarView, localVarHasFocus);
                break;
            // Keys 0 and 1 are matched exactly, and any other key, such as 2 or 10, reaches
            // onButtonFocusChanged.
            default:
                TvPrimaryFragment.onButtonFocusChanged(owner, localVarView, localVarHasFocus);
                break;
        }
    }
}
