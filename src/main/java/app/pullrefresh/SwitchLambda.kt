/*
 * Bundles several unrelated one-argument callbacks behind one class, chosen by kind, with target
 * and flag fixed at construction and p1 supplied on each call. Each branch casts target and p1 to
 * the types it needs, so pairing a kind with other types throws ClassCastException. Every branch
 * except kind 1 returns Unit.
 */
package app.pullrefresh

import android.app.Activity
import android.view.View
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.navigation.NavOptionsBuilder
import com.alviren.mclaren.data.networking.config.ClientLogger
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.toolkit.navigation.NavigationAction
import com.alviren.mclaren.toolkit.scaffold.system_bars.StatusBarIconsDisposable
import com.alviren.mclaren.toolkit.scaffold.system_bars.StatusBarState
import com.alviren.mclaren.toolkit.video.VideoFullscreenOverlay
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.http.a
import io.ktor.http.d
import io.ktor.http.g
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.WhenToOutput
import kotlinx.datetime.format.char
import kotlinx.datetime.format.outputIfNeeded
import zalbetec.ZalbeTecFlagUpdate

class SwitchLambda(
    val target: Any?,
    val flag: Boolean,
    val kind: Int,
) : (Any?) -> Any? {

    constructor(flag: Boolean, target: Any?, kind: Int) : this(target, flag, kind)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val state = target as PullRefreshState
                val scope = p1 as GraphicsLayerScope
                // Keeps the layer's bottom edge at the pull position, so for position 0 and height
                // 40 the layer sits at -40, fully above its origin.
                scope.translationY = state.position - scope.size.height
                // While refreshing, or when flag is false, scale is left unchanged; otherwise it
                // grows with the eased ratio of position to threshold, capped at 1 once position
                // reaches threshold.
                if (flag && !state.refreshing) {
                    val scale = LinearOutSlowInEasing
                        .transform(state.position / state.threshold)
                        .coerceIn(0f, 1f)
                    scope.scaleX = scale
                    scope.scaleY = scale
                }
                return Unit
            }

            1 -> {
                val state = target as StatusBarState
                state.push(flag)
                // The returned disposable receives the same state and flag as the push.
                return StatusBarIconsDisposable(state, flag)
            }

            2 -> {
                val builder = target as StringBuilder
                val value = p1 as Byte
                // Bytes in a or g are copied as single characters, and anything else is written
                // through d.
                if (value in a || value in g) {
                    builder.append(value.toInt().toChar())
                } else if (flag && value == 32.toByte()) {
                    // space becomes '+' when requested
                    builder.append('+')
                } else {
                    builder.append(d(value))
                }
                return Unit
            }

            3 -> {
                val logger = target as Logger
                val config = p1 as LoggingConfig
                // flag selects between full logging and none, and the sink always wraps logger in
                // a ClientLogger.
                config.level = if (flag) LogLevel.ALL else LogLevel.NONE
                config.logger = ClientLogger(logger)
                return Unit
            }

            4 -> {
                val activity = target as Activity
                val view = p1 as View
                // INVISIBLE rather than GONE keeps the view's layout space while the overlay
                // shows.
                view.visibility =
                    if (flag && VideoFullscreenOverlay.isShowing(activity)) View.INVISIBLE else View.VISIBLE
                return Unit
            }

            5 -> {
                val deeplink = target as NavigationAction.NavigateWithDeeplink
                val builder = p1 as NavOptionsBuilder
                // Set before navOptions runs, so the deeplink's own options can override
                // launchSingleTop.
                builder.launchSingleTop = flag
                deeplink.navOptions.invoke(builder)
                return Unit
            }

            else -> {
                val output = target as WhenToOutput
                val offset = p1 as DateTimeFormatBuilder.WithUtcOffset
                if (flag) {
                    // flag adds a ':' separator ahead of the minutes of the UTC offset.
                    offset.char(':')
                }
                offset.offsetMinutesOfHour()
                offset.outputIfNeeded(output, ZalbeTecFlagUpdate(flag, 3))
                return Unit
            }
        }
    }
}
