/*
 * Adapts a captured Function0 so that its return value depends on kind. Kinds 0 to 3 run the
 * action and return Boolean.TRUE. Kinds 4 to 8, and every other kind no case matches, run it and
 * return Unit.INSTANCE. Kinds 9 to 11 treat the action's result as an OkHttp Call.Factory and
 * return it wrapped by OkHttpNetworkFetcher.asNetworkClient.
 */
package app.ui.composables;

import androidx.compose.material.DrawerKt;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.navigation.internal.NavControllerImpl;

import coil3.network.okhttp.OkHttpNetworkFetcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Call;

/**
 * Function0 wrappers that invoke a captured lambda and return a fixed result, or wrap its result as a network client.
 */
public final class ActionInvoker implements Function0 {

    public final Function0 action;
    /**
     * Set once by the constructor and never checked, so a value outside 0 to 11 falls into the
     * default branch.
     */
    public final int kind;

    public ActionInvoker(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                float f = DrawerKt.a;
                action.invoke();
                return Boolean.TRUE;
            }
            case 1: {
                float f2 = DrawerKt.a;
                action.invoke();
                return Boolean.TRUE;
            }
            case 2: {
                action.invoke();
                return Boolean.TRUE;
            }
            case 3: {
                float f3 = ModalBottomSheetKt.a;
                action.invoke();
                return Boolean.TRUE;
            }
            case 4: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 5: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 6: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 8: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 9: {
                // The cast throws ClassCastException if the action returns anything that is not a
                // Call.Factory. The action runs again on every invoke, so each call wraps whatever
                // factory it yields at that moment.
                return OkHttpNetworkFetcher.asNetworkClient((Call.Factory) action.invoke());
            }
            case 10: {
                return OkHttpNetworkFetcher.asNetworkClient((Call.Factory) action.invoke());
            }
            case 11: {
                return OkHttpNetworkFetcher.asNetworkClient((Call.Factory) action.invoke());
            }
            default: {
                NavControllerImpl.Companion companion = NavControllerImpl.Companion_2;
                action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
