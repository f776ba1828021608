/*
 * Implements one single-argument callback whose behaviour is chosen by `kind` at construction;
 * `kind` is the only state, and each call runs just the matching branch. Each branch first casts
 * the argument to the type it expects, so an argument of the wrong type throws
 * `ClassCastException`. Branches return `Unit` for side-effect or do-nothing callbacks, a Boolean
 * for character tests, a serializer or null for class lookups, and a `TextFieldValue` for state
 * restoring. The file-level suppression lets the code refer to declarations it could not otherwise
 * see, such as the text savers used in branch 21.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation.onboarding

import android.view.ViewGroup
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavGraphBuilder
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.alviren.mclaren.presentation.features.onboarding.nav.OnboardingGraph
import com.alviren.mclaren.presentation.features.onboarding.nav.guestUserConfirmationContent
import com.alviren.mclaren.presentation.features.onboarding.nav.mrcSignupContent
import com.alviren.mclaren.presentation.features.onboarding.nav.notificationOnboardingContent
import com.alviren.mclaren.presentation.features.onboarding.nav.onboardingLandingContent
import io.ktor.http.HeadersBuilder
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.serializerOrNull

/**
 * Single-argument callbacks selected by [kind]: view setup, character checks, serializer lookup,
 * no-op placement and error handlers, text field state restoring, onboarding navigation setup,
 * deep link patterns and remote config settings.
 */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
class ConfigAndNavigationLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Turns off nested scrolling on the given view group and returns `Unit`.
            0 -> {
                (value as ViewGroup).isNestedScrollingEnabled = false
                return Unit
            }
            1 -> {
                // Only checks that the argument is a String; a non-null value of another type
                // throws, and nothing else happens.
                value as String
                return Unit
            }
            // True only for a hyphen: `'-'` gives true, while `'_'` or `'–'` gives false.
            2 -> return (value as Char) == '-'
            3 -> return (value as Char) == '-'
            4 -> {
                val char = value as Char
                // Case-insensitive match: both `'T'` and `'t'` give true.
                return char == 'T' || char == 't'
            }
            5 -> return (value as Char) == ':'
            6 -> return (value as Char) == ':'
            // Only ASCII digits pass: `'7'` gives true, while a non-ASCII digit such as `'٣'`
            // gives false.
            7 -> return (value as Char) in '0'..'9'
            8 -> {
                val kClass = value as KClass<Any>
                // Falls back to a polymorphic serializer only for interfaces; a class with no
                // serializer that is not an interface yields null.
                return kClass.serializerOrNull()
                    ?: if (kClass.isInterface()) PolymorphicSerializer(kClass) else null
            }
            9 -> {
                val kClass = value as KClass<Any>
                val serializer: KSerializer<Any>? = kClass.serializerOrNull()
                    ?: if (kClass.isInterface()) PolymorphicSerializer(kClass) else null
                // Same lookup as branch 8, but a found serializer is wrapped to accept null
                // values, and a missing one stays null through the safe call.
                return serializer?.nullable
            }
            10, 11, 12, 13, 14, 15, 16, 17 -> {
                // Placement callbacks that accept a possibly null scope and place nothing.
                value as Placeable.PlacementScope?
                return Unit
            }
            18, 19, 20 -> {
                // Error callbacks that take a possibly null throwable and ignore it.
                value as Throwable?
                return Unit
            }
            21 -> {
                // Restores a TextFieldValue saved as [text, selection]
                val list = value as List<Any>
                // The saved list must hold at least two elements, text first and selection second,
                // or indexing throws.
                val first = list[0]
                val stringSaver = AnnotatedStringSaver
                // Text is treated as absent when the saved entry is null, or when it is false and
                // the saver is not a value-class saver.
                val text = if ((first == false && stringSaver !is NonNullValueClassSaver<*, *>) || first == null) {
                    null
                } else {
                    stringSaver.restore(first)
                }
                val second = list[1]
                val rangeSaver = TextRange.Saver
                val range = if ((second != false || rangeSaver is NonNullValueClassSaver<*, *>) && second != null) {
                    rangeSaver.restore(second)
                } else {
                    null
                }
                // A missing text or range makes the non-null assertions throw
                // `NullPointerException` instead of producing a value.
                return TextFieldValue(text!!, range!!)
            }
            22 -> {
                // Registers the onboarding destinations in the navigation graph
                val builder = value as NavGraphBuilder
                // Adds the four onboarding destinations to the graph in this order, each through
                // its own builder extension.
                builder.onboardingLandingContent()
                builder.mrcSignupContent()
                builder.guestUserConfirmationContent()
                builder.notificationOnboardingContent()
                return Unit
            }
            23 -> {
                (value as NavDeepLinkDslBuilder).uriPattern =
                    OnboardingGraph.NotificationPermissionDestination.uriPattern()
                return Unit
            }
            24 -> {
                (value as NavDeepLinkDslBuilder).uriPattern =
                    OnboardingGraph.OnboardingDestination.uriPattern()
                return Unit
            }
            25 -> {
                (value as NavDeepLinkDslBuilder).uriPattern =
                    OnboardingGraph.MrcSignupDestination.uriPattern()
                return Unit
            }
            26 -> {
                (value as NavDeepLinkDslBuilder).uriPattern =
                    OnboardingGraph.GuestUserConfirmationDestination.uriPattern()
                return Unit
            }
            27 -> {
                (value as FirebaseRemoteConfigSettings.Builder).setMinimumFetchIntervalInSeconds(0L)
                return Unit
            }
            28 -> {
                value as String
                return Unit
            }
            else -> {
                // Every `kind` outside 0 to 28, including negative values, lands here and expects
                // a `HeadersBuilder`.
                value as HeadersBuilder
                return Unit
            }
        }
    }
}
