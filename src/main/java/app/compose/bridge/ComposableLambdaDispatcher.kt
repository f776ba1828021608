/*
 * Turns one four-argument call into one of several fixed actions, chosen by the `kind` given at
 * construction. Kind 0 builds a `PlatformSelectionBehaviorsImpl` from its four arguments and
 * returns it. Every other kind builds a composable lambda and runs it through `invokeComposable`,
 * passing the first two arguments as the lambda's inputs and the last two as the `Composer` and
 * the changed flags. A `@Composable` function type with two inputs is, at runtime, a plain
 * function that also takes the `Composer` and an `Int`, so `invokeComposable` can cast it to
 * `(Any?, Any?, Composer, Int) -> Unit` and call it directly.
 */
package app.compose.bridge

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.foundation.text.selection.SelectedTextType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.common.model.content.ContentNode
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.shared.carousel.BreadcrumbIndicator
import com.alviren.mclaren.toolkit.loading.shimmerLoading
import com.alviren.mclaren.toolkit.richtext.ParagraphRenderConfig
import com.alviren.mclaren.toolkit.richtext.PreviewRenderContent
import kotlin.coroutines.CoroutineContext

/**
 * Agrupa varias lambdas de cuatro argumentos; `kind` elige cuál se ejecuta.
 */
class ComposableLambdaDispatcher(
    @JvmField val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Each argument is cast to the type its branch expects, so a caller must pass them in that
     * order with those exact types, or the cast throws before anything is built or drawn. The
     * composable branches return `Unit`, and only kind 0 returns an object.
     */
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
    ): Any? = when (kind) {
        // The four arguments go to the constructor in the order received, so for kind 0 `arg1`
        // must be the coroutine context and `arg4` the locale list.
        0 -> {
            val ref = arg1 as CoroutineContext
            val context = arg2 as Context
            val selectedTextType = arg3 as SelectedTextType
            val localeList = arg4 as LocaleList
            PlatformSelectionBehaviorsImpl(ref, context, selectedTextType, localeList)
        }
        1 -> {
            val scope = arg1 as LazyItemScope
            val i = arg2 as Int
            val composer = arg3 as Composer
            val changed = arg4 as Int
            // The `LazyItemScope` receiver counts as the lambda's first input and the item index
            // as its second, so it fits the same two-input call that the other branches use. The
            // index is ignored, and every item draws a 100×36 dp rounded light-gray box with a
            // shimmer.
            val content: @Composable LazyItemScope.(Int) -> Unit = {
                Box(
                    modifier = Modifier.width(100.dp).height(36.dp).background(
                        color = DSTheme.colors.lightGray,
                        shape = RoundedCornerShape(DSTheme.dimensions.cornerSizeExtraLarge),
                    ).shimmerLoading(),
                )
            }
            // `scope` and `i` become the receiver and the index, and `composer` and `changed` are
            // passed through unchanged.
            invokeComposable(content, scope, i, composer, changed)
        }
        2 -> {
            val node = arg1 as ContentNode
            val config = arg2 as ParagraphRenderConfig
            val composer = arg3 as Composer
            val changed = arg4 as Int
            // Both inputs are ignored, so this kind consumes the node and config but emits no UI.
            val content: @Composable (ContentNode, ParagraphRenderConfig) -> Unit = { _, _ -> }
            invokeComposable(content, node, config, composer, changed)
        }
        3 -> {
            val node = arg1 as ContentNode
            val config = arg2 as ParagraphRenderConfig
            val composer = arg3 as Composer
            val changed = arg4 as Int
            // Only the node and the config's `secondaryColor` reach `PreviewRenderContent`, and
            // any other config field is unused here.
            val content: @Composable (ContentNode, ParagraphRenderConfig) -> Unit = { contentNode, renderConfig ->
                PreviewRenderContent(contentNode, renderConfig.secondaryColor)
            }
            invokeComposable(content, node, config, composer, changed)
        }
        4 -> {
            val i = arg1 as Int
            val i2 = arg2 as Int
            val composer = arg3 as Composer
            val changed = arg4 as Int
            // `arg1` binds to `position` and `arg2` to `count`, but `BreadcrumbIndicator` receives
            // them as (count, position). For example, `invoke(2, 5, composer, changed)` draws five
            // breadcrumbs with the third one current, counting from zero.
            val content: @Composable (Int, Int) -> Unit = { position, count ->
                BreadcrumbIndicator(
                    count,
                    position,
                    Modifier
                        .padding(horizontal = DSTheme.dimensions.contentSpacingLarger)
                        .padding(bottom = DSTheme.dimensions.contentSpacingMedium),
                )
            }
            invokeComposable(content, i, i2, composer, changed)
        }
        5 -> {
            val i = arg1 as Int
            val i2 = arg2 as Int
            val composer = arg3 as Composer
            val changed = arg4 as Int
            // This differs from kind 4 only in padding. It uses the larger spacing on both top and
            // bottom instead of medium spacing at the bottom only.
            val content: @Composable (Int, Int) -> Unit = { position, count ->
                BreadcrumbIndicator(
                    count,
                    position,
                    Modifier
                        .padding(horizontal = DSTheme.dimensions.contentSpacingLarger)
                        .padding(vertical = DSTheme.dimensions.contentSpacingLarger),
                )
            }
            invokeComposable(content, i, i2, composer, changed)
        }
        6 -> {
            val i = arg1 as Int
            val i2 = arg2 as Int
            val composer = arg3 as Composer
            val changed = arg4 as Int
            // This produces the same indicator and padding as kind 4.
            val content: @Composable (Int, Int) -> Unit = { position, count ->
                BreadcrumbIndicator(
                    count,
                    position,
                    Modifier
                        .padding(horizontal = DSTheme.dimensions.contentSpacingLarger)
                        .padding(bottom = DSTheme.dimensions.contentSpacingMedium),
                )
            }
            invokeComposable(content, i, i2, composer, changed)
        }
        7 -> {
            val i = arg1 as Int
            val i2 = arg2 as Int
            val composer = arg3 as Composer
            val changed = arg4 as Int
            // This produces the same indicator and padding as kind 5.
            val content: @Composable (Int, Int) -> Unit = { position, count ->
                BreadcrumbIndicator(
                    count,
                    position,
                    Modifier
                        .padding(horizontal = DSTheme.dimensions.contentSpacingLarger)
                        .padding(vertical = DSTheme.dimensions.contentSpacingLarger),
                )
            }
            invokeComposable(content, i, i2, composer, changed)
        }
        else -> {
            // Any `kind` not matched above, including negative values and values above 7, lands
            // here and renders the kind-4 layout.
            val i = arg1 as Int
            val i2 = arg2 as Int
            val composer = arg3 as Composer
            val changed = arg4 as Int
            val content: @Composable (Int, Int) -> Unit = { position, count ->
                BreadcrumbIndicator(
                    count,
                    position,
                    Modifier
                        .padding(horizontal = DSTheme.dimensions.contentSpacingLarger)
                        .padding(bottom = DSTheme.dimensions.contentSpacingMedium),
                )
            }
            invokeComposable(content, i, i2, composer, changed)
        }
    }
}

/**
 * Ejecuta una lambda composable de dos argumentos con el composer y los flags recibidos.
 */
@Suppress("UNCHECKED_CAST")
private fun invokeComposable(
    content: Any,
    arg1: Any?,
    arg2: Any?,
    composer: Composer,
    changed: Int,
) {
    (content as (Any?, Any?, Composer, Int) -> Unit)(arg1, arg2, composer, changed)
}
