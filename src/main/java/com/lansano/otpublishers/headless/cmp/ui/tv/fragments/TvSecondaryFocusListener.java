/*
 * Sends focus changes for VendorListTvFragment views to one of four static forwarding handlers
 * chosen at construction. Each call passes the view and whether it gained focus.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.View;

public final class TvSecondaryFocusListener implements View.OnFocusChangeListener {
    // Selects which fragment callback this listener forwards to.
    public final int actionIndex;
    public final VendorListTvFragment fragment;

    public TvSecondaryFocusListener(VendorListTvFragment fragment, int key) {
        this.actionIndex = key;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View localVarView, boolean localVarHasFocus) {
        int actionKey = actionIndex;
        VendorListTvFragment owner = fragment;
        switch (actionKey) {
            case 0:
                VendorListTvFragment.forwardFocusFromDetailItems(owner, localVarView, localVarHasFocus);
                break;
            case 1:
                VendorListTvFragment.forwardFocusFromButtons(owner, localVarView, localVarHasFocus);
                break;
            case 2:
                VendorListTvFragment.forwardFocusFromRvItems(owner, localVarView, localVarHasFocus);
                break;
            // Keys 0, 1 and 2 are exact matches. Key 3 and any other value call
            // forwardFocusFromFilter, so a wrong key takes the filter path and raises no error.
            default:
                VendorListTvFragment.forwardFocusFromFilter(owner, localVarView, localVarHasFocus);
                break;
        }
    }
}
