/*
 * Passes focus changes from views to TvFilterFragment. It gives the view and the gained-or-lost
 * flag to one of four static handlers chosen by the constructor key, so each view can get its own
 * instance.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

public final class TvFilterFocusListener implements View.OnFocusChangeListener {
    // Selects which fragment callback this listener forwards to.
    public final int actionIndex;
    public final TvFilterFragment fragment;

    public TvFilterFocusListener(TvFilterFragment fragment, int key) {
        this.actionIndex = key;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View localVarView, boolean localVarHasFocus) {
        int actionKey = actionIndex;
        TvFilterFragment owner = fragment;
        switch (actionKey) {
            case 0:
                TvFilterFragment.onFilterButtonFocus(owner, localVarView, localVarHasFocus);
                break;
            case 1:
                TvFilterFragment.onFilterListFocus(owner, localVarView, localVarHasFocus);
                break;
            case 2:
                TvFilterFragment.onFilterHeaderFocus(owner, localVarView, localVarHasFocus);
                break;
            // Keys 0, 1 and 2 go to the button, list and header handlers. Key 3 and every other
            // value, negatives included, reach onFilterOtherFocus.
            default:
                TvFilterFragment.onFilterOtherFocus(owner, localVarView, localVarHasFocus);
                break;
        }
    }
}
