/*
 * Packs many unrelated zero-argument actions into one Function0. The constructor captures two
 * untyped values and a case number, and invoke switches on that number, casts both values to the
 * types that case expects, and runs it. The cases cover several areas: serialization descriptors
 * and JSON name tables, Compose item providers, text field and context menu handling, Koin
 * instance creation, animated image decoding, and forwarding UI clicks to callbacks. Every invoke
 * reads the captured objects as they are at call time, so results follow any state changes made
 * since construction. Pairing a case number with values of the wrong types makes the first
 * mismatching cast throw ClassCastException.
 */
package app.internal.dispatch

import android.content.Context
import android.graphics.ImageDecoder
import android.view.textclassifier.TextClassification

import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.a as animateAsStateSpec
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.b as basicTextFieldConstant
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.a as contextMenuPopupProperties
import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.material3.SheetState
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.round
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

import coil3.gif.AnimatedImageDecoder
import coil3.gif.`AnimatedImageDecoder$decode$lambda$3$lambda$2$$inlined$decodeDrawable$1`
import coil3.gif.internal.maybeWrapImageSourceToRewriteFrameDelay
import coil3.gif.internal.squashToDirectByteBuffer
import coil3.decode.toImageDecoderSourceOrNull

import com.alviren.mclaren.domain.articles.model.CtaAction
import com.alviren.mclaren.domain.articles.model.Partner
import com.alviren.mclaren.domain.common.model.CardListItem
import com.alviren.mclaren.domain.common.model.content.AccordionImageItem
import com.alviren.mclaren.domain.common.model.content.FaqItem
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.navigation.interaction.DriverProfileCardActions
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSessionState
import com.alviren.mclaren.presentation.features.article_detail.components.logoSize
import com.alviren.mclaren.presentation.features.race_centre.components.header.iconSize
import com.alviren.mclaren.presentation.feed.list.itemImageSize
import com.alviren.mclaren.presentation.shared.faq.stripesHeight

import collections.MapFactories

import content.WriteChannelContentBlock

import descriptors.ObjectDescriptorBuilder

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.writer
import io.ktor.websocket.WebSocketExtensionFactory

import java.util.Locale

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.a as putElementName
import kotlinx.serialization.json.internal.namingStrategy

import org.koin.core.instance.ResolutionContext
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory

import pager.LazyStickyHeaderSpec
import saveable.SaveableRegistry
import sheet.SheetStateCoroutine
import staggered.LazyStaggeredGridItemProvider

/**
 * Runs one of several small actions, chosen by [caseId], on the two captured arguments.
 */
class MultiplexedLambda(val firstArg: Any?, val secondArg: Any?, val caseId: Int) : Function0<Any?> {
    /**
     * Returns the case's own result, or Unit for cases that exist only for their side effects. Any
     * caseId outside 0 to 28, including negative values, falls through to the final else branch.
     */
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                val serialName = firstArg as String
                val serializer = secondArg as ObjectSerializer<*>
                // Builds an object-kind descriptor under the captured serial name, and lets the
                // builder object fill in the contents from the serializer.
                return buildSerialDescriptor(
                    serialName,
                    StructureKind.OBJECT,
                    builder = ObjectDescriptorBuilder(serializer, 11)
                )
            }

            // The registry starts from an empty map from MapFactories, and wraps the captured
            // registry and state holder.
            1 -> return SaveableRegistry(
                firstArg as SaveableStateRegistry,
                MapFactories.emptyMap(),
                secondArg as SaveableStateHolder
            )

            // Returns whatever install yields for the captured callback, without using or changing
            // that result.
            2 -> return (firstArg as WebSocketExtensionFactory<*, *>).install(
                secondArg as Function1<Any?, Unit>
            )

            3 -> {
                val gridState = secondArg as LazyStaggeredGridState
                // The interval content is read from the State on each invoke, so the provider
                // reflects the latest content and not the value captured at construction.
                val previous = (firstArg as State<*>).value as LazyStaggeredGridIntervalContent
                // The key-to-index map covers only the grid state's nearestRange, so key lookups
                // are limited to items near the current scroll position.
                return LazyStaggeredGridItemProvider(
                    gridState,
                    previous,
                    NearestRangeKeyIndexMap(
                        gridState.nearestRange,
                        previous
                    )
                )
            }

            4 -> {
                val pagerState = secondArg as PagerState
                val intervalContent = (firstArg as State<*>).value as LazyStickyHeaderSpec
                // Mirrors case 3 for a pager: the current interval content plus a key map limited
                // to the pager state's nearestRange.
                return PagerLazyLayoutItemProvider(
                    pagerState,
                    intervalContent,
                    NearestRangeKeyIndexMap(
                        pagerState.nearestRange,
                        intervalContent
                    )
                )
            }

            5 -> {
                val card = secondArg as CardListItem
                val size = itemImageSize
                (firstArg as Function1<Any?, Unit>).invoke(card)
                return Unit
            }

            6 -> {
                val descriptor = firstArg as SerialDescriptor
                val json = secondArg as Json
                val namesKey = kotlinx.serialization.json.internal.a
                // LinkedHashMap keeps names in insertion order: alternative names for element 0,
                // then its primary name, then element 1, and so on.
                val result: MutableMap<String, Int> = LinkedHashMap()
                // Lowercasing applies only to enum descriptors, and only when the Json
                // configuration enables case-insensitive enum decoding; other kinds keep their
                // exact names.
                val ignoreCase = json.configuration.decodeEnumsCaseInsensitive && descriptor.kind == SerialKind.ENUM
                val strategy = descriptor.namingStrategy(json)
                val elementsCount = descriptor.elementsCount

                for (i in 0..<elementsCount) {
                    // singleOrNull yields null when an element has no JsonNames annotation, and
                    // also when it has more than one, so no alternative names are added in either
                    // case.
                    val jsonNames = descriptor.getElementAnnotations(i).filterIsInstance<JsonNames>().singleOrNull()

                    // add element alt names
                    if (jsonNames != null) {
                        for (alternativeName in jsonNames.names) {
                            var name = alternativeName
                            if (ignoreCase) {
                                name = name.lowercase(Locale.ROOT)
                            }

                            // Each alternative name maps to element index i. With ignoreCase, the
                            // alias "RED" on element 2 is stored as "red" to 2.
                            putElementName(result, descriptor, name, i)
                        }
                    }

                    // The primary name is added only in two situations: the name is lowercased, or
                    // a naming strategy rewrites it. With no strategy and no case folding, the
                    // element's declared name is left out of the map. Example: with ignoreCase, an
                    // element named "Blue" at index 0 adds "blue" to 0.
                    val elementName =
                        if (ignoreCase) descriptor.getElementName(i).lowercase(Locale.ROOT) else if (strategy != null) strategy.serialNameForJson(
                            descriptor,
                            i,
                            descriptor.getElementName(i)
                        ) else null
                    // add original name
                    if (elementName != null) {
                        putElementName(result, descriptor, elementName, i)
                    }
                }

                // An empty result is replaced by the map from MapFactories rather than returning
                // the empty LinkedHashMap.
                return if (result.isEmpty()) MapFactories.emptyMap() else result
            }

            7 -> {
                val descriptor = firstArg as SerialDescriptor
                val strategy = secondArg as JsonNamingStrategy
                val namesKey = kotlinx.serialization.json.internal.a
                // Produces one transformed name per element, in element order, so index i of the
                // array matches element i of the descriptor.
                return Array<String>(descriptor.elementsCount) { i ->
                    strategy.serialNameForJson(
                        descriptor, i, descriptor.getElementName(
                            i
                        )
                    )
                }
            }

            8 -> return ScopedInstanceFactory.a(
                firstArg as ScopedInstanceFactory<*>,
                secondArg as ResolutionContext
            )

            9 -> {
                val factory = this.firstArg as SingleInstanceFactory<Any?>
                val context = secondArg as ResolutionContext
                val factoryConstant = SingleInstanceFactory.c
                // Creates the instance only if it does not yet exist for this resolution context,
                // so repeated invokes reuse the first instance. The created value is stored on the
                // factory, and Unit is returned in place of it.
                if (!factory.isCreated(context)) {
                    factory.b = factory.create(context)
                }
                return Unit
            }

            10 -> {
                val decoder = firstArg as AnimatedImageDecoder
                val isAnimated = secondArg as Ref.BooleanRef
                // The outer use closes the wrapped source once decoding returns or throws.
                maybeWrapImageSourceToRewriteFrameDelay(
                    decoder.source,
                    decoder.enforceMinimumFrameDelay
                ).use { source ->
                    val imageDecoderSource = source.toImageDecoderSourceOrNull(
                        decoder.options,
                        true
                    ) ?: ImageDecoder.createSource(
                        source.source().use { bufferedSource ->
                            squashToDirectByteBuffer(
                                bufferedSource
                            )
                        }
                    )

                    // Decoding runs with a listener built from the decoder and the shared
                    // BooleanRef, and the resulting drawable is returned straight from inside the
                    // use block.
                    return ImageDecoder.decodeDrawable(
                        imageDecoderSource,
                        `AnimatedImageDecoder$decode$lambda$3$lambda$2$$inlined$decodeDrawable$1`(
                            decoder,
                            isAnimated
                        )
                    )
                }
            }

            11 -> {
                val session = secondArg as ZalbeTecSessionState
                val size = iconSize
                (firstArg as Function1<Any?, Unit>).invoke(session.sessionId)
                return Unit
            }

            12 -> {
                val scope = firstArg as CoroutineScope
                val sheetState = secondArg as SheetState

                // The launch returns at once, and the returned Job is not kept, so the sheet
                // operation runs later in the scope without this call waiting for it.
                scope.launch(block = SheetStateCoroutine(sheetState, null, 11))
                return Unit
            }

            13 -> {
                val composition = firstArg as ComposerImpl
                val stateRef = secondArg as MovableContentStateReference
                // Passes the reference's content, locals and parameter, plus true, to the
                // composer; no value comes back.
                composition.n(stateRef.content, stateRef.locals, stateRef.parameter, true)
                return Unit
            }

            14 -> {
                val invalidModifiedScopes = firstArg as MutableScatterSet<Any?>
                val composition = secondArg as ControlledComposition
                val companion = Recomposer.Companion
                // The set stores its elements in a flat array, with one metadata byte per slot
                // packed eight to a Long. Element index is groupIndex times 8 plus slotIndex.
                val elements = invalidModifiedScopes.elements
                val metadata: LongArray = invalidModifiedScopes.metadata
                // lastIndex is the index of the final metadata Long. A set whose metadata array
                // holds fewer than two Longs skips the loop entirely.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var groupIndex = 0
                    while (true) {
                        var slots = metadata[groupIndex]
                        // Skip groups whose slots are all empty or deleted
                        if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                            // Gives 8 slots for every group before the last and 7 for the last
                            // one. Example: groupIndex 2 with lastIndex 5 gives (2-5).inv() = 2,
                            // and 2 ushr 31 = 0, so 8 slots. At groupIndex 5, 0.inv() = -1, and -1
                            // ushr 31 = 1, so 7 slots.
                            val slotCount = 8 - (groupIndex - lastIndex).inv().ushr(31)
                            var slotIndex = 0

                            while (slotIndex < slotCount) {
                                // Only slots whose metadata byte is below 128 hold an element, and
                                // each such element is recorded as written in the composition.
                                if ((255L and slots) < 128L) {
                                    composition.recordWriteOf(elements[(groupIndex shl 3) + slotIndex])
                                }

                                // Shifting by one byte moves the next slot's metadata into the low
                                // 8 bits for the following check.
                                slots = slots shr 8
                                ++slotIndex
                            }

                            // A short group can only be the last one, so after scanning it the
                            // outer loop ends.
                            if (slotCount != 8) {
                                break
                            }
                        }

                        if (groupIndex == lastIndex) {
                            break
                        }

                        groupIndex++
                    }
                }

                return Unit
            }

            15 -> {
                val newTextFieldValue = firstArg as TextFieldValue
                val oldTextFieldValue = secondArg as MutableState<TextFieldValue>
                val textFieldConstant = basicTextFieldConstant
                val resolvedSelection = newTextFieldValue.selection
                val resolvedComposition = newTextFieldValue.composition
                // The state is replaced only when the selection or composition range changed. A
                // new value that differs from the stored one in text alone leaves the state as it
                // was.
                if (resolvedSelection != oldTextFieldValue.value.selection || (resolvedComposition != oldTextFieldValue.value
                        .composition)
                ) {
                    oldTextFieldValue.value = newTextFieldValue
                }
                return Unit
            }

            16 -> {
                val scope = firstArg as TextLinkScope?
                val text = secondArg as AnnotatedString?
                if (scope != null) {
                    val replacement = scope.applyAnnotators()
                    return replacement ?: text
                }

                return text
            }

            17 -> {
                val partner = secondArg as Partner
                val size = logoSize
                (firstArg as Function1<Any?, Unit>).invoke(partner.linkUrl)
                return Unit
            }

            18 -> {
                val item = firstArg as AccordionImageItem
                val expandedItemId = secondArg as MutableState<String?>
                // Toggles a single expanded id. If "a" is expanded, clicking item "a" collapses it
                // to null, and clicking "b" expands "b", which closes "a".
                expandedItemId.value = if ((expandedItemId.value == item.id)) null else item.id
                return Unit
            }

            19 -> {
                val deepLink = secondArg as CtaAction.DeepLink
                (firstArg as Function1<Any?, Unit>).invoke(deepLink)
                return Unit
            }

            20 -> {
                val context = firstArg as CoroutineContext
                val content = secondArg as OutgoingContent.WriteChannelContent
                // Starts the writer in GlobalScope with the captured context and returns its
                // channel at once. The content is written by the launched coroutine, not during
                // this call.
                return GlobalScope.writer(context, block = WriteChannelContentBlock(content, null)).channel
            }

            21 -> {
                val ref = firstArg as Ref.ObjectRef<Any?>
                // Runs the captured function now and stores its result in the shared ref, where
                // whoever holds the same ref can read it.
                ref.element = (secondArg as Function0<*>).invoke()
                return Unit
            }

            22 -> {
                val coordinatesProvider = secondArg as () -> LayoutCoordinates
                val dataProvider = this.firstArg as TextContextMenuDataProvider
                val properties = contextMenuPopupProperties
                // The provider's position is computed from the coordinates resolved at this
                // moment, then rounded from a float offset to an integer offset.
                return (dataProvider.position(coordinatesProvider())).round()
            }

            23 -> {
                val item = firstArg as TextContextMenuItem
                val itemData = secondArg as TextContextMenuSession
                val properties = contextMenuPopupProperties
                // Runs the menu item's click handler with the current session.
                item.onClick(itemData)
                return Unit
            }

            24 -> {
                // Hands the context and classification to the helper's legacy-intent path; nothing
                // is returned.
                TextClassificationHelperApi28.sendLegacyIntent(
                    firstArg as Context,
                    secondArg as TextClassification
                )
                return Unit
            }

            25 -> {
                val target = firstArg as Channel<Any?>
                val spec = animateAsStateSpec

                val val1 = secondArg
                // trySend never suspends. Its result is ignored, so a value the channel cannot
                // accept right now is simply not delivered.
                target.trySend(val1)
                return Unit
            }

            26 -> {
                val item = firstArg as FaqItem
                val expandedItemId = secondArg as MutableState<String?>
                val height = stripesHeight
                // Same toggle as case 18, applied to FAQ items: one id expanded at a time, and
                // clicking the open item closes it.
                expandedItemId.value = if ((expandedItemId.value == item.id)) null else item.id
                return Unit
            }

            27 -> {
                val observer = secondArg as LifecycleObserver
                (firstArg as Lifecycle).removeObserver(observer)
                return Unit
            }

            28 -> {
                val driver = secondArg as FeedItem.DriverProfileCarouselItem
                (firstArg as Function1<Any?, Unit>).invoke(DriverProfileCardActions.OnDriverClicked(driver))
                return Unit
            }

            else -> {
                val item = secondArg as FeedItem.HeroDriverProfileCard
                (firstArg as Function1<Any?, Unit>).invoke(FeedItemInteractions.OnFeedItemClicked(item))
                return Unit
            }
        }
    }
}
