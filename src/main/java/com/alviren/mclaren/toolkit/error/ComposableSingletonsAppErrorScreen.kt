package com.alviren.mclaren.toolkit.error

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the `@Composable` lambda expressions that make up the UI content of the
 * [AppErrorScreen] as singletons.
 */
internal object `ComposableSingletons$AppErrorScreenKt` {
    /** @suppress */
    internal val `lambda$394687112`: (Composer, Int) -> Unit =
        composableLambdaInstance(394687112, false) { c: Composer, code: Int ->
            AppErrorLambda(c, code)
        } as (Composer, Int) -> Unit

    /** @suppress */
    internal val `lambda$1878956404`: (Composer, Int) -> Unit =
        composableLambdaInstance(1878956404, false) { c: Composer, code: Int ->
            AppErrorIconLambda(c, code)
        } as (Composer, Int) -> Unit

    /** @suppress */
    internal val `lambda$1542210047`: (Composer, Int) -> Unit =
        composableLambdaInstance(1542210047, false) { c: Composer, code: Int ->
            AppErrorTitleLambda(c, code)
        } as (Composer, Int) -> Unit

    /** @suppress */
    internal val `lambda$_1214489622`: (Composer, Int) -> Unit =
        composableLambdaInstance(-1214489622, false) { c: Composer, code: Int ->
            AppErrorMessageLambda(c, code)
        } as (Composer, Int) -> Unit

    /** @suppress */
    internal val `lambda$658943094`: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(658943094, false) { scope: RowScope, c: Composer, code: Int ->
            AppErrorButtonContentLambda(scope, c, code)
        } as (RowScope, Composer, Int) -> Unit

    /** @suppress */
    internal val `lambda$1419170406`: (Composer, Int) -> Unit =
        composableLambdaInstance(1419170406, false) { c: Composer, code: Int ->
            AppErrorButtonTextLambda(c, code)
        } as (Composer, Int) -> Unit

    /** @suppress */
    internal val `lambda$_2001583574`: (Composer, Int) -> Unit =
        composableLambdaInstance(-2001583574, false) { c: Composer, code: Int ->
            AppRetryButtonIconLambda(c, code)
        } as (Composer, Int) -> Unit
}
