/*
 * Sends View clicks to one of six static handlers on MobileListFragment. The constructor key fixes
 * the handler, and both fields are final, so an instance always calls the same handler for the
 * fragment it was built with.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.view.View;

public final class MobileSwitchClickListener implements View.OnClickListener {
    // Selects which fragment callback this listener forwards to.
    public final int actionIndex;
    public final MobileListFragment fragment;

    public MobileSwitchClickListener(MobileListFragment fragment, int key) {
        this.actionIndex = key;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View localVarView) {
        int actionKey = actionIndex;
        MobileListFragment owner = fragment;
        switch (actionKey) {
            case 0:
                MobileListFragment.onHeaderClick(owner, localVarView);
                break;
            case 1:
                MobileListFragment.onBackClick(owner, localVarView);
                break;
            case 2:
                MobileListFragment.onFilterClick(owner, localVarView);
                break;
            case 3:
                MobileListFragment.onSelectAllClick(owner, localVarView);
                break;
            case 4:
                MobileListFragment.onClearClick(owner, localVarView);
                break;
            // Keys 0 to 4 are matched exactly. Any other value, such as 5, 9 or a negative number,
            // falls through to onSaveClick, so a mistyped key saves instead of failing.
            default:
                MobileListFragment.onSaveClick(owner, localVarView);
                break;
        }
    }
}
