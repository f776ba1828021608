/*
 * Turns one Android click callback into a call to one of two static handlers on MobileFragment.
 * The handler is chosen once by the integer given to the constructor, so one class can serve
 * several buttons.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.view.View;

public final class MobileClickListener implements View.OnClickListener {
    // Selects which fragment callback this listener forwards to.
    public final int actionIndex;
    public final MobileFragment fragment;

    public MobileClickListener(MobileFragment fragment, int key) {
        this.actionIndex = key;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View localVarView) {
        int actionKey = actionIndex;
        MobileFragment owner = fragment;
        switch (actionKey) {
            case 0:
                MobileFragment.onPrimaryClick(owner, localVarView);
                break;
            // Any key other than 0 ends here, so 1, 5 or -1 all call onSecondaryClick.
            default:
                MobileFragment.onSecondaryClick(owner, localVarView);
                break;
        }
    }
}
