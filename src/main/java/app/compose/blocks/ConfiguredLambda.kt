/*
 * Implements the function type (Any?) -> Any? with one captured string, and an integer code picks
 * the behaviour for each instance. Each call casts its argument to the type that code expects. It
 * then writes the string into that argument (semantics properties, deep-link patterns, URL host,
 * headers, annotated text), builds a new value from it, or tests equality against it. A wrong
 * argument type throws ClassCastException at the cast, so each kind must be paired with its
 * matching receiver.
 */
package app.compose.blocks

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavDeepLinkDslBuilder
import com.lansano.otpublishers.headless.Internal.Helper.a0_2
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageState
import com.alviren.mclaren.presentation.features.onboarding.notification.NotificationOnboardingState
import com.alviren.mclaren.presentation.feed.standings.StandingsStickyTabsOnDispose
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol

/**
 * Shared single-argument function object capturing one string; [kind] selects which behaviour runs.
 */
class ConfiguredLambda(
    val value: String,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Kinds 0 to 21 each cast p1 to a fixed type. Kind 22 and every other number, including
     * negatives, run a nullable-string equality test that returns a Boolean. Kinds that only set
     * properties return Unit.
     */
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            p1 as DisposableEffectScope
            // The cast only checks the scope type, and the scope itself is not used. The result is
            // a new StandingsStickyTabsOnDispose built from value.
            StandingsStickyTabsOnDispose(value)
        }
        1 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            receiver.contentDescription = value
            // Besides the description, this marks the node with the Image role, as kind 20 also
            // does.
            receiver.role = Role.Image
            Unit
        }
        2 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            receiver.contentDescription = value
            Unit
        }
        3 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            receiver.contentDescription = value
            Unit
        }
        4 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            // Sets the error semantics with value as its message.
            receiver.error(value)
            Unit
        }
        5 -> {
            val builder = p1 as NavDeepLinkDslBuilder
            builder.uriPattern = value
            Unit
        }
        6 -> {
            // Here value is the text so far and p1 is a new line to merge into it.
            val line = p1 as String
            var result = value
            // A blank line replaces the current value only when it is at least as long
            if (line.isBlank()) {
                // Example: with value "ab", a line of three spaces becomes the result, but a
                // single space keeps "ab".
                if (line.length >= result.length) {
                    result = line
                }
            } else {
                // A non-blank line is merged with the current text through a0_2.l.
                result = a0_2.l(result, line)
            }
            result
        }
        7 -> {
            val line = p1 as String
            // No separator is inserted, so value "x" and line "y" return "xy".
            value + line
        }
        8 -> {
            val state = p1 as NotificationOnboardingState
            // Returns the result of copy, with value passed as its first argument.
            state.copy(value)
        }
        9 -> {
            val builder = p1 as URLBuilder
            // Forces HTTPS and sets the host to value, leaving path, port and other parts as the
            // builder already has them.
            builder.protocol = URLProtocol.HTTPS
            builder.host = value
            Unit
        }
        10 -> {
            val builder = p1 as HeadersBuilder
            // append adds an entry instead of replacing one, so repeated calls on one builder give
            // several Accept-Language values.
            builder.append(HttpHeaders.AcceptLanguage, value)
            Unit
        }
        11 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            value?.let { receiver.contentDescription = it }
            Unit
        }
        12 -> {
            val builder = p1 as AnnotatedString.Builder
            // Adds value as unstyled text at the builder's current end.
            builder.append(value)
            Unit
        }
        13 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            receiver.contentDescription = value
            Unit
        }
        14 -> {
            val builder = p1 as NavDeepLinkDslBuilder
            builder.uriPattern = value
            Unit
        }
        15 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            receiver.contentDescription = value
            Unit
        }
        16 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            receiver.contentDescription = value
            Unit
        }
        17 -> (p1 as DynamicPageState).copy(value)
        18 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            // The assertive live region asks accessibility services to announce changes to this
            // pane title right away.
            receiver.liveRegion = LiveRegionMode.Assertive
            receiver.paneTitle = value
            Unit
        }
        19 -> {
            (p1 as SemanticsPropertyReceiver).contentDescription = value
            Unit
        }
        20 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            receiver.contentDescription = value
            receiver.role = Role.Image
            Unit
        }
        21 -> {
            val builder = p1 as NavDeepLinkDslBuilder
            builder.uriPattern = value
            Unit
        }
        22 -> {
            // p1 may be null, and a null route gives false because value is a non-null String.
            val route = p1 as String?
            route == value
        }
        else -> {
            // Any unmatched kind uses the same equality test as kind 22.
            val route = p1 as String?
            route == value
        }
    }
}
