/*
 * Runs one of two actions chosen by kind, with first and second as untyped arguments whose
 * expected types depend on kind. For 0, it runs the Runnable in second and then calls
 * overridePendingTransition(0, 0) on strategy.a, where zero means no animation resource. Any other
 * kind calls c.d on the f5_2 in first with the controller info in second.
 */
package app.session;

import androidx.appcompat.widget.r_2;
import androidx.media3.session.MediaSession;
import androidx.media3.session.f5_2;

import com.google.androidbrowserhelper.trusted.splashscreens.PwaWrapperSplashScreenStrategy;

public final class ActionRunnable implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    public final Object second;
    public final Object first;

    /**
     * Argument order is first, second, kind. Values of the wrong type are caught only when run()
     * casts them, as a ClassCastException.
     */
    public ActionRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PwaWrapperSplashScreenStrategy strategy = (PwaWrapperSplashScreenStrategy) this.first;
                Runnable runnable = (Runnable) this.second;
                r_2 staticState = PwaWrapperSplashScreenStrategy.n;
                runnable.run();
                strategy.a.overridePendingTransition(0, 0);
                return;
            default:
                ((f5_2) this.first).c.d((MediaSession.ControllerInfo) this.second);
                return;
        }
    }
}
