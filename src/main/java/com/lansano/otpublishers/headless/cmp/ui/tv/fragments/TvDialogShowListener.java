/*
 * Sends dialog show events to one of five static handlers, each on a different fragment type,
 * chosen by the constructor key. The stored fragment is cast to that type before the call.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class TvDialogShowListener implements DialogInterface.OnShowListener {
    // Selects which fragment type and callback this listener forwards to.
    public final int actionIndex;
    public final BottomSheetDialogFragment fragment;

    public TvDialogShowListener(BottomSheetDialogFragment fragment, int key) {
        this.actionIndex = key;
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface localVarDialog) {
        int actionKey = actionIndex;
        BottomSheetDialogFragment owner = fragment;
        // Key and fragment type must match: 0 is TvSettingsFragment, 1 TvListFragment, 2
        // TvBottomSheetFragment, 3 TvOptionsFragment, and any other key VendorListTvFragment. A
        // mismatch throws ClassCastException only when the dialog appears, not at construction.
        switch (actionKey) {
            case 0:
                TvSettingsFragment.handleDialogShow((TvSettingsFragment) owner, localVarDialog);
                break;
            case 1:
                TvListFragment.handleDialogShow((TvListFragment) owner, localVarDialog);
                break;
            case 2:
                TvBottomSheetFragment.handleDialogShow((TvBottomSheetFragment) owner, localVarDialog);
                break;
            case 3:
                TvOptionsFragment.handleDialogShow((TvOptionsFragment) owner, localVarDialog);
                break;
            default:
                VendorListTvFragment.updateDialogTitle((VendorListTvFragment) owner, localVarDialog);
                break;
        }
    }
}
