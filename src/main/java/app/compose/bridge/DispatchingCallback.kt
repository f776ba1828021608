/*
 * Packs many unrelated zero-argument callbacks into one class. The kind value selects a branch,
 * and that branch casts target and argument to the types it expects, so a wrong pairing fails only
 * when invoke runs, with a ClassCastException. The branches fall into a few groups: forwarding UI
 * events as action objects to a Function1, creating Compose material states or Koin parameters,
 * closing drawers through launched coroutines, and building lookup maps or serial descriptors.
 * Every state read happens inside invoke, so each call sees the current value rather than one
 * captured at construction.
 */
package app.compose.bridge

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.calculateSelectionMagnifierCenterAndroid
import androidx.compose.material.AnchoredDragScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.platform.r1
import androidx.navigation.NavBackStackEntry
import app.ui.composables.BottomDrawerCloseLambda
import app.ui.composables.DrawerCloseLambda
import com.alviren.mclaren.data.apis.article.mapper.contentblock.AccordionImageMapper
import com.alviren.mclaren.data.apis.article.mapper.contentblock.ContentBlockMapper
import com.alviren.mclaren.data.apis.article.mapper.contentblock.ContentBlockMapperRegistry
import com.alviren.mclaren.data.apis.article.mapper.contentblock.MediaCarouselBlockMapper
import com.alviren.mclaren.data.apis.article.mapper.contentblock.RichTextBlockMapper
import com.alviren.mclaren.data.apis.article.mapper.contentblock.TextWithMediaBlockMapper
import com.alviren.mclaren.data.apis.article.mapper.node.ContentNodeMapperRegistryImpl
import com.alviren.mclaren.data.apis.article.mapper.node.DocumentNodeMapper
import com.alviren.mclaren.data.apis.article.mapper.node.HeadingNodeMapper
import com.alviren.mclaren.data.apis.article.mapper.node.HorizontalRuleNodeMapper
import com.alviren.mclaren.data.apis.article.mapper.node.HyperlinkNodeMapper
import com.alviren.mclaren.data.apis.article.mapper.node.ListNodeMapper
import com.alviren.mclaren.data.apis.article.mapper.node.ParagraphNodeMapper
import com.alviren.mclaren.data.apis.article.mapper.node.TableNodeMapper
import com.alviren.mclaren.data.apis.article.mapper.node.TextNodeMapper
import com.alviren.mclaren.data.common.mapper.node.ContentNodeMapper
import com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry
import com.alviren.mclaren.domain.common.model.FeaturedLinkCardItem
import com.alviren.mclaren.domain.feed.model.DriverStanding
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemAction
import com.alviren.mclaren.domain.feed.model.TeamStanding
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.domain.navigation.interaction.MerchandiseActions
import com.alviren.mclaren.domain.navigation.interaction.StandingsActions
import com.alviren.mclaren.domain.navigation.interaction.TrackMapActions
import com.alviren.mclaren.domain.navigation.interaction.UpgradeBannerActions
import io.ktor.http.Url
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import org.koin.core.parameter.parametersOf
import app.compose.lambdas.DragTapListener
import app.compose.lambdas4.SealedDescriptorBuilder
import app.compose.grid.LazyGridFocusState

/**
 * Both operands are untyped, and only the matching branch in invoke fixes their real types.
 * Callers must supply target and argument in the order that branch casts them.
 */
public class DispatchingCallback(
    public val target: Any?,
    public val argument: Any?,
    public val kind: Int,
) : Function0<Any?> {
    /**
     * Callback-style branches return Unit and factory branches return the new object. The generic
     * casts are unchecked, so a wrong element type shows up later, at use, rather than here.
     */
    @OptIn(ExperimentalMaterialApi::class, InternalSerializationApi::class)
    override fun invoke(): Any? =
        when (kind) {
            // Reads the size from the MutableState at call time, so a size updated after
            // construction is the one used for the magnifier center.
            0 -> {
                calculateSelectionMagnifierCenterAndroid(
                    target as SelectionManager,
                    (argument as MutableState<IntSize>).value,
                )
            }
            // Same as kind 0, but for a text field selection manager.
            1 -> {
                calculateSelectionMagnifierCenterAndroid(
                    target as TextFieldSelectionManager,
                    (argument as MutableState<IntSize>).value,
                )
            }
            2 -> {
                val firstArgument = target as String
                val secondArgument = argument as String
                // Target becomes the first ProductParams value and argument the second, so
                // swapping them swaps the fields. The result is one Koin parameter wrapping that
                // object.
                parametersOf(
                    (com.alviren.mclaren.presentation.features.shop.ShopViewModel.ProductParams(firstArgument, secondArgument)),
                )
            }
            // Unregisters the observer from the lifecycle and returns Unit.
            3 -> {
                (target as androidx.lifecycle.Lifecycle).removeObserver(argument as r1)
                kotlin.Unit
            }
            // Only builds and returns the message text, joining the digit count in the IntRef with
            // operation.a(). Nothing is thrown here, so the caller decides what to do with the
            // string.
            4 -> {
                val ref = target as kotlin.jvm.internal.Ref.IntRef
                val operation = argument as kotlinx.datetime.internal.format.parser.NumberSpanParserOperation
                "Only found " +
                    ref.element +
                    " digits in a row, but need to parse " +
                    operation.a()
            }
            5 -> {
                val state = target as androidx.compose.material.AnchoredDraggableState<Any?>
                val dragScope: AnchoredDragScope = state.o
                // positionOf gives NaN when argument is not one of the anchors. In that case no
                // drag happens and state.m is left as is, but state.b(argument) below still runs.
                val positionOf: Float = state.anchors.positionOf(argument)
                if (!positionOf.isNaN()) {
                    dragScope.dragTo(positionOf)
                    state.m.value = null
                }
                state.b(argument)
                kotlin.Unit
            }
            6 -> {
                val state = target as androidx.compose.material.BackdropScaffoldState
                val density = argument as androidx.compose.ui.unit.Density
                // Overwrites the density in place on every call.
                state.density = density
                kotlin.Unit
            }
            7 -> {
                val value = target as androidx.compose.material.DrawerValue
                val function =
                    argument as kotlin.jvm.functions.Function1<androidx.compose.material.DrawerValue, kotlin.Boolean>
                // Creates a new DrawerState on each call, starting at the given value and using
                // the function to confirm value changes.
                androidx.compose.material.DrawerState(value, function)
            }
            8 -> {
                val state = target as androidx.compose.material.BottomDrawerState
                val scope = argument as kotlinx.coroutines.CoroutineScope
                // The close coroutine is launched only when confirmStateChange accepts Closed.
                // Either way the branch returns true, so a vetoed close is still reported as
                // handled.
                if (state.confirmStateChange(
                        androidx.compose.material.BottomDrawerValue.Closed,
                    )
                ) {
                    scope.launch(
                        block = BottomDrawerCloseLambda(state, null, 1),
                    )
                }
                true
            }
            9 -> {
                val state = target as androidx.compose.material.DrawerState
                val scope = argument as kotlinx.coroutines.CoroutineScope
                // Same pattern as kind 8, but the check goes through the anchored draggable
                // state's confirmValueChange.
                if (state.anchoredDraggableState.confirmValueChange.invoke(
                        androidx.compose.material.DrawerValue.Closed,
                    )
                ) {
                    scope.launch(
                        block = DrawerCloseLambda(state, null, 1),
                    )
                }
                true
            }
            10 -> {
                val data = target as androidx.compose.material.SnackbarData
                val entry = argument as app.ui.composables.SnackbarQueueEntry
                // The branch does nothing when data is the entry's current item. Otherwise
                // removeAll uses DragTapListener(data, 7) as its match rule, and a null scope
                // skips the invalidation.
                if (data != entry.current) {
                    entry.items.removeAll(
                        DragTapListener(data, 7),
                    )
                    entry.scope?.invalidate()
                }
                kotlin.Unit
            }
            11 -> {
                val value = target as androidx.compose.material.DismissValue
                val function =
                    argument as kotlin.jvm.functions.Function1<androidx.compose.material.DismissValue, kotlin.Boolean>
                // Like kind 7, this creates a new DismissState on each call.
                androidx.compose.material.DismissState(value, function)
            }
            12 -> {
                val item = target as FeedItem.UpgradeBannerCard
                val function =
                    argument as kotlin.jvm.functions.Function1<UpgradeBannerActions.OnUpgradeBannerCTAClicked, kotlin.Unit>
                val primaryLink: FeedItemAction.DeepLink? = item.primaryLink
                // With no primary link, the callback is not called at all.
                if (primaryLink != null) {
                    function.invoke(
                        UpgradeBannerActions.OnUpgradeBannerCTAClicked(
                            primaryLink,
                        ),
                    )
                }
                kotlin.Unit
            }
            // Kinds 13 and 17 wrap the argument in the same click action. Kind 17 only narrows the
            // argument to related articles.
            13 -> {
                val function =
                    target as kotlin.jvm.functions.Function1<FeedItemInteractions.OnFeedItemClicked, kotlin.Unit>
                val item = argument as FeedItem
                function.invoke(FeedItemInteractions.OnFeedItemClicked(item))
                kotlin.Unit
            }
            14 -> {
                val function =
                    target as kotlin.jvm.functions.Function1<MerchandiseActions.OnMerchandiseCTAClicked, kotlin.Unit>
                val card = argument as FeedItem.MerchandiseCard
                function.invoke(MerchandiseActions.OnMerchandiseCTAClicked(card))
                kotlin.Unit
            }
            15 -> {
                val function =
                    target as kotlin.jvm.functions.Function1<StandingsActions.OnSeeFullStandingsClicked, kotlin.Unit>
                // The url is null when either the link or its url is null, and the callback still
                // runs with that null. Kind 20 passes a non-null string instead.
                val primaryLink: FeedItemAction.DeepLink? = (argument as FeedItem.Standings).primaryLink
                val url: String? = primaryLink?.url
                function.invoke(StandingsActions.OnSeeFullStandingsClicked(url))
                kotlin.Unit
            }
            16 -> {
                // Builds a content-type-to-mapper map from the given list plus three mappers
                // appended in order: carousel, text-with-media, then accordion image. Because
                // toMap keeps the last value for a repeated key, a type claimed by both a listed
                // mapper and AccordionImageMapper maps to AccordionImageMapper.
                val list = target as List<ContentBlockMapper>
                val registry = argument as ContentBlockMapperRegistry
                val withCarousel: List<ContentBlockMapper> =
                    list + MediaCarouselBlockMapper(registry)
                val richTextMappers = ArrayList<Any?>()
                for (element in list) {
                    if (element is RichTextBlockMapper) {
                        richTextMappers.add(element)
                    }
                }
                // Only the given list is searched, and first() throws NoSuchElementException if it
                // holds no RichTextBlockMapper. If it holds two, the earlier one is used.
                val mapper: RichTextBlockMapper = (richTextMappers).first() as RichTextBlockMapper
                val withTextWithMedia: List<ContentBlockMapper> =
                    withCarousel + TextWithMediaBlockMapper(mapper, registry)
                val nodeMapperRegistry: ContentNodeMapperRegistry = registry.nodeMapperRegistry
                val iterable: Iterable<ContentBlockMapper> =
                    withTextWithMedia + AccordionImageMapper(nodeMapperRegistry, registry)
                val pairs = ArrayList<Pair<Any?, Any?>>()
                val iterator = iterable.iterator()
                while (iterator.hasNext()) {
                    val blockMapper = iterator.next()
                    val contentTypes = blockMapper.contentTypes
                    // Collections pre-size the list exactly, other iterables start at 10
                    val size = if (contentTypes is Collection<*>) contentTypes.size else 10
                    val typePairs = ArrayList<Pair<Any?, Any?>>(size)
                    for (contentType in contentTypes) {
                        typePairs.add(contentType to blockMapper)
                    }
                    pairs.addAll(typePairs)
                }
                // For example, if mapper A lists types x and y and a later mapper B lists y, the
                // map holds x to A and y to B.
                pairs.toMap()
            }
            17 -> {
                val function =
                    target as kotlin.jvm.functions.Function1<FeedItemInteractions.OnFeedItemClicked, kotlin.Unit>
                val articles = argument as FeedItem.RelatedArticles
                function.invoke(FeedItemInteractions.OnFeedItemClicked(articles))
                kotlin.Unit
            }
            18 -> {
                val mapper = target as TextNodeMapper
                val impl = argument as ContentNodeMapperRegistryImpl
                // Eight node mappers in a fixed order, with the given TextNodeMapper first. All
                // the others except HorizontalRuleNodeMapper are handed impl.
                val iterable: Iterable<ContentNodeMapper> =
                    listOf(
                        mapper,
                        HorizontalRuleNodeMapper(),
                        ParagraphNodeMapper(impl),
                        HyperlinkNodeMapper(impl),
                        DocumentNodeMapper(impl),
                        TableNodeMapper(impl),
                        HeadingNodeMapper(impl),
                        ListNodeMapper(impl),
                    )
                val pairs = ArrayList<Pair<Any?, Any?>>()
                val iterator = iterable.iterator()
                while (iterator.hasNext()) {
                    val nodeMapper = iterator.next()
                    val nodeTypes = nodeMapper.nodeTypes
                    // Collections pre-size the list exactly, other iterables start at 10
                    val size = if (nodeTypes is Collection<*>) nodeTypes.size else 10
                    val typePairs = ArrayList<Pair<Any?, Any?>>(size)
                    for (nodeType in nodeTypes) {
                        typePairs.add(nodeType to nodeMapper)
                    }
                    pairs.addAll(typePairs)
                }
                // As in kind 16, a node type listed by two mappers ends up with the later one, so
                // ListNodeMapper wins any clash.
                pairs.toMap()
            }
            // Kinds 19, 21 and 26 just pass argument to target; only the casts differ.
            19 -> {
                (target as Function1<DriverStanding, Unit>).invoke(argument as DriverStanding)
                Unit
            }
            20 -> {
                val function =
                    target as kotlin.jvm.functions.Function1<StandingsActions.OnSeeFullStandingsClicked, kotlin.Unit>
                val url = argument as String
                function.invoke(StandingsActions.OnSeeFullStandingsClicked(url))
                kotlin.Unit
            }
            21 -> {
                (target as Function1<TeamStanding, Unit>).invoke(argument as TeamStanding)
                Unit
            }
            22 -> {
                val serialName = target as String
                val serializer = argument as kotlinx.serialization.SealedClassSerializer<*>
                // The descriptor gets no type parameters of its own. Its elements come from
                // SealedDescriptorBuilder running with the serializer.
                buildSerialDescriptor(
                    serialName,
                    PolymorphicKind.SEALED,
                    *emptyArray<SerialDescriptor>(),
                    builder = SealedDescriptorBuilder(serializer, 0),
                )
            }
            23 -> {
                val navigator =
                    target as androidx.compose.material.navigation.BottomSheetNavigator
                val state = argument as State<*>
                val navigatorState = navigator.state
                // Reads the entry at call time. The cast fails if the state holds null or a value
                // that is not a back stack entry.
                val value = state.value as NavBackStackEntry
                navigatorState.popWithTransition(value, false)
                kotlin.Unit
            }
            24 -> {
                val function =
                    target as kotlin.jvm.functions.Function1<TrackMapActions.OnSeeMoreClicked, kotlin.Unit>
                val map = argument as FeedItem.TrackMap
                function.invoke(TrackMapActions.OnSeeMoreClicked(map))
                kotlin.Unit
            }
            25 -> {
                // Returns a one-element list pairing the fetcher factory with the class, not a
                // map.
                listOf(
                    (
                        target as coil3.fetch.Fetcher.Factory<*>
                            to argument as kotlin.reflect.KClass<*>
                    ),
                )
            }
            26 -> {
                (target as Function1<FeaturedLinkCardItem, Unit>).invoke(argument as FeaturedLinkCardItem)
                Unit
            }
            27 -> {
                val state = target as State<LazyGridIntervalContent>
                val gridState = argument as LazyGridState
                val value = state.value
                // state.value is read once, so the key index map and the focus state are built
                // from the same interval content.
                val map: NearestRangeKeyIndexMap =
                    NearestRangeKeyIndexMap(
                        gridState.nearestRange,
                        value,
                    )
                LazyGridFocusState(gridState, value, map)
            }
            28 -> {
                val list = target as List<*>
                var current: Url = argument as Url
                val companion = Url.Companion
                // Only the list's emptiness matters, since its elements are never read. An empty
                // list gives an empty string.
                if (!list.isEmpty()) {
                    val urlString = current.h
                    val index = urlString.indexOf('/', current.m.name.length + 3)
                    if (index == -1) {
                        ""
                    } else {
                        // The query search starts at the slash, so a '?' or '#' before it is
                        // ignored. With neither present, the rest of the string from the slash is
                        // returned.
                        val queryIndex = current.h.indexOfAny(charArrayOf('?', '#'), index)
                        if (queryIndex == -1) {
                            urlString.substring(index)
                        } else {
                            urlString.substring(index, queryIndex)
                        }
                    }
                } else {
                    ""
                }
            }
            else -> {
                // Every kind not matched above, including negatives, lands here. A non-null
                // serializer.b is returned untouched. Otherwise a fresh EnumDescriptor is built
                // with one non-optional element per entry of serializer.a, named by that entry's
                // name.
                val serializer = target as kotlinx.serialization.internal.EnumSerializer<*>
                val serialName = argument as String
                var cachedDescriptor: SerialDescriptor? = serializer.b
                if (cachedDescriptor == null) {
                    val values = serializer.a
                    // For example, two entries A and B give a descriptor of size 2 with elements A
                    // then B, in array order.
                    cachedDescriptor = kotlinx.serialization.internal.EnumDescriptor(serialName, values.size).also { descriptor ->
                        values.forEach { value ->
                            descriptor.addElement(
                                value.name,
                                false,
                            )
                        }
                    }
                }
                cachedDescriptor
            }
        }
}
