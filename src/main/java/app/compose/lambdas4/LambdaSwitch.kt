/*
 * Dispatches on a fixed integer kind to one of many small bodies behind a single two-argument
 * function object. The bodies build kotlinx serializers for a class with type arguments, compute
 * alignment offsets and inset edges, produce save lists for text fields and lazy list, grid and
 * staggered grid states, render routes and app bar pieces, pick grid spans and test characters.
 * Each branch casts p1 and p2 to the types its body expects, so a caller must pair kind with
 * arguments of those types or a ClassCastException is thrown. Composable branches go through
 * composeContent, which runs the content with the caller's Composer and change flags.
 */
package app.compose.lambdas4

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.save
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import actions.ClickAction

import callbacks.RouteCallback

import com.alviren.mclaren.presentation.features.onboarding.OnboardingRoute
import com.alviren.mclaren.presentation.features.onboarding.guestuserconfirmation.GuestUserConfirmationRoute
import com.alviren.mclaren.presentation.features.onboarding.mrcsignup.MrcSignupRoute
import com.alviren.mclaren.presentation.features.onboarding.notification.NotificationOnboardingRoute
import com.alviren.mclaren.presentation.features.privacy.PrivacyRoute
import com.alviren.mclaren.toolkit.bottom_sheet.TCBottomSheetDefaults
import com.alviren.mclaren.toolkit.scaffold.app_bars.top.AppTopBar
import com.alviren.mclaren.toolkit.scaffold.app_bars.top.Logo

import registry.SaveableRegistry

import kotlin.reflect.KClass
import kotlin.reflect.KType

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

/**
 * Holds no state but kind, which is set at construction, so one instance always runs the same
 * branch of invoke.
 */
internal class LambdaSwitch(
    private val kind: Int
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Builds one serializer per type argument from an empty module; the !! turns a null result
        // into a NullPointerException before the class lookup runs.
        0 -> (p1 as KClass<Any>).let { clz ->
            (p2 as List<KType>).let { types ->
                val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
                // Yields null when the class has no parametrized serializer for these arguments;
                // the same type list also goes into TypeArgumentsLambda(0, ...).
                clz.parametrizedSerializerOrNull(serializers, TypeArgumentsLambda(0, types))
            }
        }
        1 -> (p1 as KClass<Any>).let { clz ->
            (p2 as List<KType>).let { types ->
                val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
                // Same as kind 0 but wraps a found serializer with nullable; a null lookup stays
                // null through the safe call.
                clz.parametrizedSerializerOrNull(serializers, TypeArgumentsLambda(1, types))?.nullable
            }
        }
        // Places a zero-width item in space v, so the result is 0 for Ltr and v for Rtl, for
        // example 120 with v = 120 in Rtl.
        2 -> (p1 as Int).let { v ->
            (p2 as LayoutDirection).let { ld ->
                Alignment.Start.align(0, v, ld)
            }
        }
        // Kinds 3 and 4 return the top or bottom inset in pixels for the given density.
        3 -> (p1 as WindowInsets).getTop(
            p2 as Density
        )
        4 -> (p1 as WindowInsets).getBottom(
            p2 as Density
        )
        // Index 0 of the list holds the saved annotated text and index 1 the saved selection.
        5 -> (p1 as SaverScope).let { sc ->
            (p2 as TextFieldValue).let { tfv ->
                arrayListOf(
                    save(tfv.annotatedString, AnnotatedStringSaver, sc),
                    save(tfv.selection, TextRange.Saver, sc),
                )
            }
        }
        // Kinds 6 to 9 each render one route, and remember keeps its callback across
        // recompositions instead of building a new one each time.
        6 -> composeContent(p1 as Composer, p2 as Int) {
            OnboardingRoute(
                remember { RouteCallback(11) },
            )
        }
        7 -> composeContent(p1 as Composer, p2 as Int) {
            MrcSignupRoute(
                remember { RouteCallback(12) },
            )
        }
        8 -> composeContent(p1 as Composer, p2 as Int) {
            GuestUserConfirmationRoute(
                remember { RouteCallback(13) },
            )
        }
        9 -> composeContent(p1 as Composer, p2 as Int) {
            NotificationOnboardingRoute(
                remember { RouteCallback(14) },
            )
        }
        // Kinds 10 to 12 save the same pair, so a list scrolled to item 5 with 30 px hidden gives
        // [5, 30].
        10 -> (p1 as SaverScope).let {
            (p2 as LazyListState).let { ls ->
                listOf(ls.firstVisibleItemIndex, ls.firstVisibleItemScrollOffset)
            }
        }
        11 -> (p1 as SaverScope).let {
            (p2 as LazyListState).let { ls ->
                listOf(ls.firstVisibleItemIndex, ls.firstVisibleItemScrollOffset)
            }
        }
        12 -> (p1 as SaverScope).let {
            (p2 as LazyListState).let { ls ->
                listOf(ls.firstVisibleItemIndex, ls.firstVisibleItemScrollOffset)
            }
        }
        // The test tag lets UI tests find the logo.
        13 -> composeContent(p1 as Composer, p2 as Int) {
            Logo(
                com.alviren.mclaren.presentation.resources.R.drawable.header_logo_dark,
                Modifier.testTag("top_header_home_button"),
            )
        }
        // Kinds 14 and 15 differ only in the number given to the remembered ClickAction.
        14 -> composeContent(p1 as Composer, p2 as Int) {
            AppTopBar(
                true,
                false,
                Modifier,
                remember { ClickAction(8) },
            )
        }
        15 -> composeContent(p1 as Composer, p2 as Int) {
            AppTopBar(
                true,
                false,
                Modifier,
                remember { ClickAction(9) },
            )
        }
        // Kinds 16 and 17 draw nothing and return Unit.
        16 -> composeContent(p1 as Composer, p2 as Int) {}
        17 -> composeContent(p1 as Composer, p2 as Int) {}
        18 -> (p1 as LazyGridItemSpanScope).let {
            // Every item gets a span of 1 whatever its index; the index is only cast.
            p2 as Int
            GridItemSpan(1)
        }
        // Kinds 19 to 21 save a grid as [first visible index, its scroll offset], like the list
        // branches.
        19 -> (p1 as SaverScope).let {
            (p2 as LazyGridState).let { gs ->
                listOf(gs.firstVisibleItemIndex, gs.firstVisibleItemScrollOffset)
            }
        }
        20 -> (p1 as SaverScope).let {
            (p2 as LazyGridState).let { gs ->
                listOf(gs.firstVisibleItemIndex, gs.firstVisibleItemScrollOffset)
            }
        }
        21 -> (p1 as SaverScope).let {
            (p2 as LazyGridState).let { gs ->
                listOf(gs.firstVisibleItemIndex, gs.firstVisibleItemScrollOffset)
            }
        }
        // An empty save result becomes null through takeIf, so an empty registry yields nothing to
        // store.
        22 -> (p1 as SaverScope).let { sc ->
            (p2 as SaveableRegistry).performSave()
        }.takeIf { it.isNotEmpty() }
        23 -> composeContent(p1 as Composer, p2 as Int) {
            PrivacyRoute()
        }
        24 -> composeContent(p1 as Composer, p2 as Int) {
            TCBottomSheetDefaults.DragHandle()
        }
        // Returns the default sheet insets without drawing anything.
        25 -> composeContent(p1 as Composer, p2 as Int) {
            BottomSheetDefaults.windowInsets
        }
        // Saves the indices and scroll offsets held by scrollPosition as a two-element list.
        26 -> (p1 as SaverScope).let {
            (p2 as LazyStaggeredGridState).let { sgs ->
                listOf(sgs.scrollPosition.indices, sgs.scrollPosition.scrollOffsets)
            }
        }
        // Reads one character of the pair's first string, so ("abc", 1) gives 'b'; an offset
        // outside the string throws.
        27 -> (p1 as Pair<*, *>).let { pair ->
            (p2 as Int).let { offset ->
                (pair.first as String)[offset]
            }
        }
        28 -> (p1 as Char).let {
            // Returns false for every character.
            p2 as Int
            false
        }
        else -> (p1 as Char).let {
            // Any kind not matched above, negative ones included, lands here: only the space
            // character gives true, while tab or newline give false.
            p2 as Int
            it == ' '
        }
    }

    // Compiled composable lambdas take the composer and change flags as trailing arguments.
    @Suppress("UNCHECKED_CAST")
    private fun <T> composeContent(composer: Composer, changed: Int, content: @Composable () -> T): T =
        (content as (Composer, Int) -> T)(composer, changed)
}
