/*
 * Adapts a Kotlin no-argument function to the platform's back-invoked callback, so that a back
 * event handed to onBackInvoked runs that function; the integer kind decides only whether a null
 * function is tolerated.
 */
package app.callbacks;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class BackInvokedCallback implements OnBackInvokedCallback {
    // Kinds other than 0 and 1 allow a missing callback.
    public final int kind;
    public final Function0 callback;

    public BackInvokedCallback(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Kinds 0 and 1 call the function with no null check, so instances with those kinds must be
     * built with a non-null callback.
     */
    public final void onBackInvoked() {
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                return;
            case 1:
                this.callback.invoke();
                return;
            default:
                Function0 function0 = this.callback;
                if (function0 == null) {
                    return;
                }
                function0.invoke();
                return;
        }
    }
}
