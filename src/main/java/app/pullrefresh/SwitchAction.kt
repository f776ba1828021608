/*
 * Runs one of two zero-argument actions chosen by kind. Kind 0 pushes the refreshing flag and two
 * float values into a PullRefreshState, and any other kind launches a MultiActionSuspendLambda on
 * a coroutine scope. Arguments are untyped and cast per kind, so a mismatched kind throws
 * ClassCastException.
 */
package app.pullrefresh

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.MutableIntState
import app.ui.composables.MultiActionSuspendLambda
import kotlin.jvm.internal.Ref.FloatRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SwitchAction(
  val target: Any?,
  val flag: Boolean,
  val firstArg: Any?,
  val secondArg: Any?,
  val kind: Int,
) : () -> Any? {

  override fun invoke(): Any? {
    when (kind) {
      0 -> {
        val state = target as PullRefreshState
        // The FloatRef holders are read at invocation, so values written after construction are
        // the ones applied.
        val threshold = firstArg as FloatRef
        val refreshingOffset = secondArg as FloatRef
        state.setRefreshing(flag)
        state.setThreshold(threshold.element)
        state.setRefreshingOffset(refreshingOffset.element)
        return Unit
      }

      else -> {
        val scope = target as CoroutineScope
        val listState = firstArg as LazyListState
        val intState = secondArg as MutableIntState
        scope.launch(block = MultiActionSuspendLambda(flag, listState, intState, null))
        return Unit
      }
    }
  }
}
