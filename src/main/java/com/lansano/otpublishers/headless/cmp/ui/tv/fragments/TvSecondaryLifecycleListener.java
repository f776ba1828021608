/*
 * Watches lifecycle events for VendorListTvFragment. It forwards each event, with its
 * LifecycleOwner, to one of five static handlers fixed by the constructor key, so different keys
 * give separate observers for the same fragment.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class TvSecondaryLifecycleListener implements LifecycleEventObserver {
    // Selects which fragment callback this listener forwards to.
    public final int actionIndex;
    public final VendorListTvFragment fragment;

    public TvSecondaryLifecycleListener(VendorListTvFragment fragment, int key) {
        this.actionIndex = key;
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event localVarEvent) {
        int actionKey = actionIndex;
        // The watched owner arrives as owner, so the fragment is held as owner2 and passed first.
        // Keys 0 to 3 are matched exactly, and any other value, for example 4 or 9, reaches
        // onGoogleDetailResumeUpdate.
        VendorListTvFragment owner2 = fragment;
        switch (actionKey) {
            case 0:
                VendorListTvFragment.clearButtonFocusOnResume(owner2, owner, localVarEvent);
                break;
            case 1:
                VendorListTvFragment.onVendorDetailResumeFocus(owner2, owner, localVarEvent);
                break;
            case 2:
                VendorListTvFragment.onGoogleDetailResumeRefresh(owner2, owner, localVarEvent);
                break;
            case 3:
                VendorListTvFragment.onVendorDetailResumeRefresh(owner2, owner, localVarEvent);
                break;
            default:
                VendorListTvFragment.onGoogleDetailResumeUpdate(owner2, owner, localVarEvent);
                break;
        }
    }
}
