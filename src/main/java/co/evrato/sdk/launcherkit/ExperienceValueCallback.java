/*
 * Forwards each value this android.webkit ValueCallback receives, cast to String, to
 * ExperienceView.onJavascriptResult along with the Function1 captured at construction.
 */
package co.evrato.sdk.launcherkit;

import android.webkit.ValueCallback;

import kotlin.jvm.functions.Function1;

public final class ExperienceValueCallback implements ValueCallback {
    public final Function1 callback;

    public ExperienceValueCallback(Function1 function1) {
        this.callback = function1;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object str) {
        ExperienceView.onJavascriptResult((String) str, this.callback);
    }
}
