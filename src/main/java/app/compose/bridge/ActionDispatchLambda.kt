/*
 * Implements a single-argument function whose behaviour is fixed by the index given at
 * construction. Each branch casts the argument to the type it expects, so a mismatched argument
 * throws ClassCastException. Branches 0 and 1 convert between Offset and AnimationVector2D in
 * opposite directions. Branch 4 registers a notifications destination on a navigation graph and
 * builds its deep link from a second instance with index 5. Branch 26 wires server-sent-event
 * handling into a Ktor client plugin, branch 27 formats a parse error, and any index not listed
 * returns true without reading the argument.
 */
package app.compose.bridge

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink

import com.alviren.mclaren.paging.PagingItem
import com.alviren.mclaren.presentation.features.notifications.nav.`ComposableSingletons$NotificationsNavigationKt`
import com.alviren.mclaren.presentation.features.notifications.nav.NotificationsGraph
import com.alviren.mclaren.presentation.features.notifications.nav.`NotificationsNavigationKt$notificationsContent$$inlined$composableWithNavActions$default$1`
import com.alviren.mclaren.presentation.features.shop.`ComposableSingletons$ShopShimmerLoaderKt`
import com.alviren.mclaren.presentation.features.shop.ShopAction
import com.alviren.mclaren.toolkit.navigation.navigationActions

import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.sse.SSEConfig
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponsePipeline

import net.garrobex.AfterRenderHook
import net.garrobex.SseSessionInterceptor

import app.coroutines.TransformInterceptor

import kotlinx.datetime.internal.format.parser.ParseError

import kotlin.reflect.KType

/**
 * Single-argument lambda whose behaviour is selected by [actionIndex].
 */
class ActionDispatchLambda(val actionIndex: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // The index never changes after construction, so an instance always takes the same branch,
        // and its caller must pass the argument type that branch casts to.
        return when (actionIndex) {
            0 -> {
                val offset = value as Offset
                // isSpecified is false for Offset.Unspecified, so only a real position becomes a
                // vector; for example, Offset(3f, 4f) yields AnimationVector2D(3f, 4f).
                if (offset.isSpecified) AnimationVector2D(offset.x, offset.y) else SelectionMagnifierKt.a
            }
            1 -> {
                val vector = value as AnimationVector2D
                // This is the inverse of branch 0: v1 becomes x and v2 becomes y, so
                // AnimationVector2D(3f, 4f) maps back to Offset(3f, 4f).
                Offset(vector.v1, vector.v2)
            }
            // The argument must be a boxed Long; an Int fails the cast rather than being widened.
            2 -> SelectionRegistrarImpl(value as Long)
            3 -> {
                // The nullable cast accepts null as well as a TextFieldValue, and the value is
                // then discarded.
                value as TextFieldValue?
                Unit
            }
            4 -> {
                val builder = value as NavGraphBuilder
                val actions = navigationActions
                // The deep-link DSL block is this same class with index 5, which sets the URI
                // pattern on the builder that navDeepLink supplies.
                val link = navDeepLink(ActionDispatchLambda(5) as NavDeepLinkDslBuilder.() -> Unit)
                val content = `ComposableSingletons$NotificationsNavigationKt`.INSTANCE
                    .`getLambda$266120995$notifications_release`()
                val deepLinks = listOf(link)
                // The screen content is wrapped together with the navigation actions, so the
                // composed destination receives both; the key and flag are passed to
                // composableLambdaInstance unchanged.
                val lambda = composableLambdaInstance(
                    -553518273,
                    true,
                    `NotificationsNavigationKt$notificationsContent$$inlined$composableWithNavActions$default$1`(
                        actions,
                        content
                    )
                )
                // With an empty type map, no custom NavType is registered for the destination's
                // arguments.
                val typeMap = emptyMap<KType, NavType<*>>()
                // The null arguments leave the optional transition parameters of this overload
                // unset.
                builder.composable(
                    NotificationsGraph.NotificationsDestination::class,
                    typeMap,
                    deepLinks,
                    null,
                    null,
                    null,
                    null,
                    null,
                    lambda as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                )
                Unit
            }
            5 -> {
                val builder = value as NavDeepLinkDslBuilder
                // This runs as the deep-link block built in branch 4, so the destination's deep
                // link matches NotificationsDestination.uriPattern().
                builder.uriPattern = NotificationsGraph.NotificationsDestination.uriPattern()
                Unit
            }
            6 -> {
                value as ShopAction
                Unit
            }
            7 -> {
                value as ShopAction
                Unit
            }
            // Emits exactly five placeholder items, each drawn by the same shared composable
            // lambda, independent of how many real items later load.
            8 -> {
                (value as LazyListScope).items(
                    5,
                    itemContent = `ComposableSingletons$ShopShimmerLoaderKt`.INSTANCE
                        .`getLambda$_497902966$shop_release`()
                )
                Unit
            }
            // Returns the item's pageKey unchanged, so an instance with index 9 can act as a key
            // selector over PagingItem values.
            9 -> (value as PagingItem).pageKey
            10 -> { value as HttpRequestBuilder; Unit }
            11 -> { value as HttpRequestBuilder; Unit }
            12 -> { value as HttpRequestBuilder; Unit }
            13 -> { value as HttpRequestBuilder; Unit }
            14 -> { value as HttpRequestBuilder; Unit }
            15 -> { value as HttpRequestBuilder; Unit }
            16 -> { value as HttpRequestBuilder; Unit }
            17 -> { value as HttpRequestBuilder; Unit }
            18 -> { value as HttpRequestBuilder; Unit }
            19 -> { value as HttpRequestBuilder; Unit }
            20 -> { value as HttpRequestBuilder; Unit }
            21 -> { value as HttpRequestBuilder; Unit }
            22 -> { value as HttpRequestBuilder; Unit }
            23 -> { value as HttpRequestBuilder; Unit }
            24 -> { value as HttpRequestBuilder; Unit }
            25 -> { value as HttpRequestBuilder; Unit }
            26 -> {
                // The plugin config is cast to SSEConfig on every read below, so the plugin must
                // be created with an SSEConfig or the first cast throws.
                val builder = value as ClientPluginBuilder<*>
                val reconnectionTime = (builder.pluginConfig as SSEConfig).reconnectionTime
                val showCommentEvents = (builder.pluginConfig as SSEConfig).showCommentEvents
                val showRetryEvents = (builder.pluginConfig as SSEConfig).showRetryEvents
                val maxReconnectionAttempts = (builder.pluginConfig as SSEConfig).maxReconnectionAttempts
                // The four settings are read once at install time and passed by value, together
                // with the builder itself.
                val interceptor = SseSessionInterceptor(
                    builder,
                    reconnectionTime,
                    showCommentEvents,
                    showRetryEvents,
                    maxReconnectionAttempts,
                    null
                )
                builder.on(AfterRenderHook, interceptor)
                // Besides the hook, an interceptor is added at the Transform phase of the client's
                // response pipeline, so responses are also processed there.
                builder.client.responsePipeline
                    .intercept(HttpResponsePipeline.Transform, TransformInterceptor(3, 1, null))
                Unit
            }
            27 -> {
                // Produces text such as position 7: 'expected digit', with the error's message
                // wrapped in single quotes.
                val error = value as ParseError
                "position ${error.position}: '${error.message()}'"
            }
            // Draws the node's own content and nothing more, leaving the drawing unchanged.
            28 -> {
                (value as ContentDrawScope).drawContent()
                Unit
            }
            else -> true
        }
    }
}
