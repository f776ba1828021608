/*
 * Adapts a composable content lambda that takes a scope, a composer and change flags to a plain
 * three-argument function, with arity choosing the scope type. invoke casts its arguments, fills
 * in the scope's change bits and asks the composer whether the group must run. When it must run,
 * the content is called between matching trace start and end events, which are emitted only while
 * tracing is active. Otherwise the whole group is skipped.
 */
package app.compose.lambdas2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@OptIn(InternalComposeApi::class)
class ComposeContentLambda(
    val arity: Int,
    val content: Function3<Any?, Composer?, Int, Unit>,
) : Function3<Any?, Any?, Int, Unit> {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Int) {
        // arity picks the scope type of scopeArg: 0 and 1 take LazyItemScope, 2 BoxScope, anything
        // else PaddingValues. Any other type throws ClassCastException.
        val scope: Any = when (arity) {
            0, 1 -> scopeArg as LazyItemScope
            2 -> scopeArg as BoxScope
            else -> scopeArg as PaddingValues
        }
        val composer = composerArg as Composer
        var changed = changedArg
        // When the caller left the scope's change state open, record it: 4 = changed, 2 = unchanged.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(scope)) 4 else 2
        }
        // The group may be skipped only when the bits under mask 0x13 equal exactly 18. For
        // example, changed = 18 gives 18 and 19 = 18, so it may skip, while changed = 4 gives 0
        // and must run.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            if (isTraceInProgress()) {
                // The trace key and label follow the same arity mapping as the scope cast above.
                when (arity) {
                    0 -> traceEventStart(
                        500195332, changed, -1,
                        "com.example.app.toolkit.paging.ShowDataContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RenderPagingContent.kt:149)"
                    )

                    1 -> traceEventStart(
                        -1620003717, changed, -1,
                        "com.example.app.toolkit.paging.ShowDataContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RenderPagingContent.kt:158)"
                    )

                    2 -> traceEventStart(
                        -1723851031, changed, -1,
                        "com.example.app.toolkit.refresh.PullToRefresh.<anonymous> (PullToRefreshIndicator.kt:32)"
                    )

                    else -> traceEventStart(
                        713823238, changed, -1,
                        "com.example.app.toolkit.scaffold.AppScaffold.<anonymous>.<anonymous> (AppScaffold.kt:87)"
                    )
                }
            }
            // Masking with 0xe passes on only bits 1 to 3. For example, changed = 0x13 reaches
            // content as 0x2.
            content(scope, composer, changed and 0xe)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When skipping, content is not called and no trace event is emitted.
            composer.skipToGroupEnd()
        }
    }
}
