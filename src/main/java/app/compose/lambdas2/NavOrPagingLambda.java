/*
 * Replays one of two composable calls, a paging content renderer or a NavHost, after a scope
 * restart; variant 0 picks the paging renderer and every other value picks the NavHost. The
 * constructor captures four object arguments, the modifier and five function slots once, and
 * invoke casts them back to the callee's parameter types. Both callees receive the captured
 * changed flags with bit 0 set and the captured defaults mask unchanged.
 */
package app.compose.lambdas2;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;
import androidx.paging.compose.LazyPagingItems;

import com.alviren.mclaren.toolkit.paging.RenderPagingContentKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/* Restarts either the paging content renderer or a NavHost; the variant selects which one. */
public final class NavOrPagingLambda implements Function2 {
    /**
     * Zero selects RenderPagingContent; any other value selects NavHost.
     */
    public final int variant;
    public final Object firstArgument;
    public final Object secondArgument;
    /**
     * Typed as Modifier because both callees take it as their third parameter.
     */
    public final Modifier modifier;
    public final Object thirdArgument;
    public final Object fourthArgument;
    /**
     * The meaning of the five function slots depends on variant; for example, firstSlot is the
     * prepend content for paging but the enter transition for NavHost.
     */
    public final Function firstSlot;
    public final Function secondSlot;
    public final Function thirdSlot;
    public final Function fourthSlot;
    public final Function fifthSlot;
    /**
     * Changed bitmask from the original call, used instead of the int passed to invoke.
     */
    public final int changed;
    /**
     * Default-argument mask passed through untouched, so parameters the original call left at
     * their defaults stay defaulted on restart.
     */
    public final int defaults;

    /**
     * One constructor serves both variants, so the caller must order the arguments and slots to
     * match the casts of the branch it selects, or invoke throws ClassCastException.
     */
    public NavOrPagingLambda(Object firstArgument, Object secondArgument, Modifier modifier, Object thirdArgument,
            Object fourthArgument, Function firstSlot, Function secondSlot, Function thirdSlot, Function fourthSlot,
            Function fifthSlot, int changed, int defaults, int variant) {
        this.variant = variant;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
        this.modifier = modifier;
        this.thirdArgument = thirdArgument;
        this.fourthArgument = fourthArgument;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        this.fifthSlot = fifthSlot;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    LazyPagingItems items = (LazyPagingItems) this.firstArgument;
                    Function4 itemContent = (Function4) this.secondArgument;
                    LazyListState listState = (LazyListState) this.thirdArgument;
                    Function2 refreshContent = (Function2) this.fourthArgument;
                    Function2 prependContent = (Function2) this.firstSlot;
                    Function2 appendContent = (Function2) this.secondSlot;
                    Function3 loadingContent = (Function3) this.thirdSlot;
                    Function3 emptyContent = (Function3) this.fourthSlot;
                    Function3 errorContent = (Function3) this.fifthSlot;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // The incoming int is only unboxed, which rejects null; the restart uses the
                    // captured changed with bit 0 forced on, so 4 becomes 5 before
                    // updateChangedFlags.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    RenderPagingContentKt.RenderPagingContent(items, itemContent, modifier, listState, refreshContent,
                            prependContent, appendContent, loadingContent, emptyContent, errorContent, composer,
                            updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Every variant other than 0 lands here, so firstArgument must be a
                    // NavHostController and secondArgument the start destination string.
                    NavHostController navController = (NavHostController) this.firstArgument;
                    String startDestination = (String) this.secondArgument;
                    Alignment contentAlignment = (Alignment) this.thirdArgument;
                    String route = (String) this.fourthArgument;
                    Function1 enterTransition = (Function1) this.firstSlot;
                    Function1 exitTransition = (Function1) this.secondSlot;
                    Function1 popEnterTransition = (Function1) this.thirdSlot;
                    Function1 popExitTransition = (Function1) this.fourthSlot;
                    Function1 sizeTransform = (Function1) this.fifthSlot;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // The route is read from fourthArgument and the alignment from thirdArgument,
                    // then passed alignment first to match NavHost's parameter order.
                    NavHostKt.NavHost(navController, startDestination, modifier, contentAlignment, route,
                            enterTransition, exitTransition, popEnterTransition, popExitTransition, sizeTransform,
                            composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
