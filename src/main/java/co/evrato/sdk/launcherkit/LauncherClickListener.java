/*
 * One listener class serves three click actions; the int tag fixes both the type target is cast to
 * and the action, so a mismatched pair fails with ClassCastException.
 */
package co.evrato.sdk.launcherkit;

import android.view.View;

public final class LauncherClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public LauncherClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // kind selects which owner type target is and which handler receives the click
        switch (this.kind) {
            case 0:
                ((ExperienceActivity) this.target).finish();
                return;
            case 1:
                ((ExperienceView) this.target).reload();
                return;
            // Any tag other than 0 or 1 lands here; with no refresh listener set the click is
            // dropped.
            default:
                View.OnClickListener listener = ((LoadingViewHandler) this.target).getOnRefreshListener();
                if (listener != null) {
                    listener.onClick(view);
                }
                return;
        }
    }
}
