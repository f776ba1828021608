/*
 * Acts as a no-argument callback bound to one activity, with behavior set by the variant fixed at
 * construction: variant 0 builds a Koin parameter holder, and other variants leave the fullscreen
 * video overlay.
 */
package app.actions;

import android.app.Activity;

import com.alviren.mclaren.toolkit.video.VideoFullscreenOverlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class OverlayExitAction implements Function0 {
    public final int variant;
    public final Activity activity;

    public OverlayExitAction(Activity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Activity activity = this.activity;
        switch (variant) {
            case 0:
                // This branch returns the parameter holder wrapping the activity rather than Unit.
                return ParametersHolderKt.parametersOf(activity);
            default:
                VideoFullscreenOverlay.INSTANCE.requestExit(activity);
                return Unit.INSTANCE;
        }
    }
}
