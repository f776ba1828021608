/*
 * Forwards checked-state changes to TvToggleFragment. It passes the button and its new state to
 * one of two static handlers selected by the constructor key.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.widget.CompoundButton;

public final class TvToggleListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which fragment callback this listener forwards to.
    public final int actionIndex;
    public final TvToggleFragment fragment;

    public TvToggleListener(TvToggleFragment fragment, int key) {
        this.actionIndex = key;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton localVarButton, boolean localVarIsChecked) {
        int actionKey = actionIndex;
        TvToggleFragment owner = fragment;
        switch (actionKey) {
            case 0:
                TvToggleFragment.onToggleChecked(owner, localVarButton, localVarIsChecked);
                break;
            // Every key except 0, for instance 1 or 4, reaches onToggleSwitched.
            default:
                TvToggleFragment.onToggleSwitched(owner, localVarButton, localVarIsChecked);
                break;
        }
    }
}
