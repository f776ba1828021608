/*
 * Forwards checked-state changes from a CompoundButton to MobileFragment. It passes the button and
 * its new state unchanged to one of two static handlers, chosen by the constructor key.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.widget.CompoundButton;

public final class MobileToggleListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which fragment callback this listener forwards to.
    public final int actionIndex;
    public final MobileFragment fragment;

    public MobileToggleListener(MobileFragment fragment, int key) {
        this.actionIndex = key;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton localVarToggle, boolean localVarNewState) {
        int actionKey = actionIndex;
        MobileFragment owner = fragment;
        switch (actionKey) {
            case 0:
                MobileFragment.onItemToggled(owner, localVarToggle, localVarNewState);
                break;
            // Every key except 0 selects onSwitchToggled, so key 1 and key 3 both end here.
            default:
                MobileFragment.onSwitchToggled(owner, localVarToggle, localVarNewState);
                break;
        }
    }
}
