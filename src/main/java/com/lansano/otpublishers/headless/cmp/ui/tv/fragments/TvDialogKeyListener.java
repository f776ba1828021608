/*
 * Receives dialog key events and returns the handled flag from one of three static handlers, each
 * on a different fragment type. The key chooses both the handler and the type the stored fragment
 * is cast to.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class TvDialogKeyListener implements DialogInterface.OnKeyListener {
    // Selects which fragment type and callback this listener forwards to.
    public final int actionIndex;
    public final BottomSheetDialogFragment fragment;

    public TvDialogKeyListener(BottomSheetDialogFragment fragment, int key) {
        this.actionIndex = key;
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface localVarDialog, int localVarKeyCode, KeyEvent localVarEvent) {
        int actionKey = actionIndex;
        BottomSheetDialogFragment owner = fragment;
        switch (actionKey) {
            case 0:
                // The stored fragment must match its key: key 0 needs a TvBottomSheetFragment, key
                // 1 a TvOptionsFragment, and any other key a VendorListTvFragment. A mismatch
                // throws ClassCastException when a key is pressed.
                return TvBottomSheetFragment.handleDialogKey((TvBottomSheetFragment) owner, localVarDialog, localVarKeyCode, localVarEvent);
            case 1:
                return TvOptionsFragment.handleDialogKey((TvOptionsFragment) owner, localVarDialog, localVarKeyCode, localVarEvent);
            default:
                return VendorListTvFragment.handleDialogBackKey((VendorListTvFragment) owner, localVarDialog, localVarKeyCode, localVarEvent);
        }
    }
}
