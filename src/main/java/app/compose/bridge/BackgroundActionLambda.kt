/*
 * Runs one of the small tasks named by the constants in the companion object, so a single suspend
 * function type can stand in for many unrelated callbacks. Each instance holds a task code in kind
 * and the object to act on in payload. invoke casts payload to the type the chosen branch expects
 * and works on it. Kinds 0, 1, 2 and 4 return the value they produce, and every other kind returns
 * Unit. A payload of the wrong type makes the cast throw ClassCastException.
 */
package app.compose.bridge

import androidx.compose.animation.SharedElement
import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.foundation.text.selection.TextClassifierHelperMethods
import androidx.compose.material3.TooltipState
import androidx.paging.SuspendingPagingSourceFactory

import coil3.disk.DiskLruCache

import com.alviren.mclaren.data.toolkit.preload.CoilImagePreloader
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecViewModel
import com.alviren.mclaren.presentation.feed.herocard.calculateTimeRemaining
import com.alviren.mclaren.toolkit.webview.internal.WebViewPoolManager

import freeze.coil.memory.ViewTargetRequestManager

import input.InputMethodManagerImpl

import io.ktor.utils.io.ByteWriteChannelSink

import popup.PopupController

import java.io.IOException

import okio.blackholeSink
import okio.buffer

/**
 * Coroutine body shared by several small tasks. [kind] selects the task and
 * [payload] is the object the task works on.
 */
class BackgroundActionLambda(
    val kind: Int,
    val payload: Any?,
) : suspend (Any?) -> Any? {

    /**
     * The receiver argument is never read, so the result depends only on kind and payload; the
     * same instance does the same kind of work on every call.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            KIND_CREATE_TEXTCLASS_SESSION -> {
                val platform = payload as PlatformSelectionBehaviorsImpl
                val classifier = TextClassifierHelperMethods.createTextClassificationSession(platform.b, platform.c)
                // The new session is stored in platform.f before it is returned, so both the
                // platform object and the caller hold it.
                platform.f = classifier
                return classifier
            }
            KIND_PAGING_CREATE -> {
                return (payload as SuspendingPagingSourceFactory<*, *>).b.invoke()
            }
            KIND_INVOKE_FUNCTION -> {
                return (payload as Function0<*>).invoke()
            }
            KIND_CLEAR_CURRENT_REQUEST -> {
                (payload as ViewTargetRequestManager).setCurrentRequest(null)
            }
            KIND_CALCULATE_TIME_REMAINING -> {
                return calculateTimeRemaining(payload as String)
            }
            KIND_FLUSH_SINK -> {
                (payload as ByteWriteChannelSink).flush()
            }
            KIND_ON_COMMENTARY_RECEIVED -> {
                (payload as ZalbeTecViewModel)
                    .mutableNewCommentaryEvents.tryEmit(Unit)
            }
            KIND_DISK_CACHE_CLEANUP -> {
                val cache = payload as DiskLruCache
                // Trims the cache and rewrites the journal when needed; failures are recorded, not thrown.
                synchronized(cache.j) {
                    // Returns Unit without touching the cache when o is false or p is true. The
                    // check runs under the lock on cache.j, so it applies to the same state as the
                    // work that follows.
                    if (!cache.o || cache.p) {
                        return Unit
                    }
                    try {
                        cache.i()
                    } catch (e: IOException) {
                        // A failure in i() only sets q, and the journal check below still runs.
                        cache.q = true
                    }
                    try {
                        if (cache.journalRewriteRequired()) {
                            cache.k()
                        }
                    } catch (e: IOException) {
                        // When the rewrite fails, r is set and m is replaced by a buffered
                        // blackhole sink, so later writes through m are discarded instead of
                        // failing.
                        cache.r = true
                        cache.m = blackholeSink().buffer()
                    }
                }
            }
            KIND_DISMISS_TOOLTIP -> {
                (payload as TooltipState).dismiss()
            }
            KIND_SHOW_POPUP -> {
                (payload as PopupController).show()
            }
            KIND_REMOVE_SHARED_ELEMENT -> {
                val element = payload as SharedElement
                // The key is removed from scope.i only when no states remain; while any state is
                // left, the entry stays.
                if (element.states.isEmpty()) {
                    element.scope.i.remove(element.key)
                }
            }
            KIND_CLEAR_REQUEST -> {
                (payload as coil3.request.ViewTargetRequestManager).setRequest(null)
            }
            KIND_CLEAR_POOL -> {
                val manager = payload as WebViewPoolManager
                // Polls until the pool reports empty. A null from tryReceive is skipped, so only
                // views actually received are destroyed.
                while (!manager.webViewPool.isEmpty) {
                    val webView = manager.webViewPool.tryReceive().getOrNull()
                    if (webView != null) {
                        manager.destroyWebView(webView)
                    }
                }
                // initialized is reset only after the drain loop has finished.
                manager.initialized = false
                manager.log("WebViewPool cleared")
            }
            KIND_CLEAR_ALL -> {
                val preloader = payload as CoilImagePreloader
                // Memory is cleared before disk in the same try block, so an exception from the
                // memory clear also skips the disk clear. The exception is logged, not rethrown.
                try {
                    preloader.imageLoader.memoryCache?.clear()
                    preloader.imageLoader.diskCache?.clear()
                } catch (e: Exception) {
                    preloader.logger.e("Error clearing all cached images", e)
                }
            }
            KIND_ACCEPT_STYLUS_DELEGATION -> {
                val wrapper = payload as InputMethodManagerImpl
                wrapper.inputMethodManager.value.acceptStylusHandwritingDelegation()
            }
            else -> {
                (payload as BasicTooltipState).dismiss()
            }
        }
        // Reached by every branch that does not return early. For example, kind 15 or any code
        // outside 0 to 14 takes the else branch, dismisses a BasicTooltipState and ends here with
        // Unit.
        return Unit
    }

    /**
     * KIND_DISMISS_BASIC_TOOLTIP is not matched by name in invoke; its code reaches the else
     * branch together with any unknown code.
     */
    companion object {
        const val KIND_CREATE_TEXTCLASS_SESSION: Int = 0
        const val KIND_PAGING_CREATE: Int = 1
        const val KIND_INVOKE_FUNCTION: Int = 2
        const val KIND_CLEAR_CURRENT_REQUEST: Int = 3
        const val KIND_CALCULATE_TIME_REMAINING: Int = 4
        const val KIND_FLUSH_SINK: Int = 5
        const val KIND_ON_COMMENTARY_RECEIVED: Int = 6
        const val KIND_DISK_CACHE_CLEANUP: Int = 7
        const val KIND_DISMISS_TOOLTIP: Int = 8
        const val KIND_SHOW_POPUP: Int = 9
        const val KIND_REMOVE_SHARED_ELEMENT: Int = 10
        const val KIND_CLEAR_REQUEST: Int = 11
        const val KIND_CLEAR_POOL: Int = 12
        const val KIND_CLEAR_ALL: Int = 13
        const val KIND_ACCEPT_STYLUS_DELEGATION: Int = 14
        const val KIND_DISMISS_BASIC_TOOLTIP: Int = 15
    }
}
