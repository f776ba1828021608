/*
 * Supplies shared values on demand: each ProviderLambda instance is fixed to one caseIndex, and
 * every invoke call routes through the same when expression to return the value for that index.
 * Indices 0, 2, 3, 4 and 5 reach the Koin container, the main dispatcher, the disk cache, and
 * service-loaded fetchers and decoders. Indices 7 through 9 return Unit, 10 and 11 return image
 * defaults, and the higher indices alternate between two serializers. Results are typed Any?, so
 * callers must know which type their index yields and cast to it.
 */
package app.providers

import org.koin.compose.a
import coil3.disk.singletonDiskCache
import coil3.compose.AsyncImageModelEqualityDelegate
import coil3.compose.AsyncImagePreviewHandler
import coil3.decode.Decoder
import coil3.util.FetcherServiceLoaderTarget
import coil3.util.ServiceLoaderComponentRegistry
import com.alviren.mclaren.data.common.model.NodeTypeDto
import com.alviren.mclaren.data.common.serializer.ContentNodeDtoSerializer
import com.alviren.mclaren.presentation.design_system.theme.helper.noLocalProvidedFor
import com.alviren.mclaren.presentation.design_system.theme.shapes.DesignSystemShapes
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import org.koin.mp.KoinPlatform

class ProviderLambda(
    val caseIndex: Int
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> KoinPlatform.getKoin()
            1 -> a()
            2 -> Dispatchers.Main.immediate
            3 -> singletonDiskCache()
            4 -> {
                // Sorting is descending, so with priorities 5, 2 and 0 the priority-5 fetcher
                // lands first in the result; ties keep registry order because the sort is stable.
                val targets = ServiceLoaderComponentRegistry.fetchers.sortedByDescending { it.priority() }
                val result = ArrayList<Pair<*, *>>()
                for (index in 0 until targets.size) {
                    val target = targets[index] as FetcherServiceLoaderTarget<Any>
                    val factory = target.factory()
                    // A target contributes only when both its factory and its type are non-null;
                    // otherwise it is skipped, so the result can be shorter than targets or empty.
                    var pair: Pair<*, *>? = null
                    if (factory != null) {
                        val type = target.type()
                        if (type != null) {
                            pair = factory to type
                        }
                    }
                    if (pair != null) result.add(pair)
                }
                result
            }

            5 -> {
                // Decoders follow the same priority order, but only non-null factories are kept,
                // with no type pairing.
                val targets = ServiceLoaderComponentRegistry.decoders.sortedByDescending { it.priority() }
                val result = ArrayList<Decoder.Factory>()
                for (index in 0 until targets.size) {
                    val factory = targets[index].factory()
                    if (factory != null) result.add(factory)
                }
                result
            }

            6 -> {
                noLocalProvidedFor(DesignSystemShapes::class.simpleName)
            }

            7 -> Unit
            8 -> Unit
            9 -> Unit
            10 -> AsyncImageModelEqualityDelegate.Default
            11 -> AsyncImagePreviewHandler.Default
            // Even indices from 12 to 28 give the NodeTypeDto serializer; odd ones from 13 and
            // every index reaching else, including negative ones and 29 upward, give the list
            // serializer whose items may be null.
            12 -> NodeTypeDto.serializer()
            13 -> ListSerializer(ContentNodeDtoSerializer.nullable)
            14 -> NodeTypeDto.serializer()
            15 -> ListSerializer(ContentNodeDtoSerializer.nullable)
            16 -> NodeTypeDto.serializer()
            17 -> ListSerializer(ContentNodeDtoSerializer.nullable)
            18 -> NodeTypeDto.serializer()
            19 -> ListSerializer(ContentNodeDtoSerializer.nullable)
            20 -> NodeTypeDto.serializer()
            21 -> ListSerializer(ContentNodeDtoSerializer.nullable)
            22 -> NodeTypeDto.serializer()
            23 -> ListSerializer(ContentNodeDtoSerializer.nullable)
            24 -> NodeTypeDto.serializer()
            25 -> ListSerializer(ContentNodeDtoSerializer.nullable)
            26 -> NodeTypeDto.serializer()
            27 -> ListSerializer(ContentNodeDtoSerializer.nullable)
            28 -> NodeTypeDto.serializer()
            else -> ListSerializer(ContentNodeDtoSerializer.nullable)
        }
    }
}
