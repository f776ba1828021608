// ObjectSerializer, createSimpleEnumSerializer and the unlimited cache storages are internal to their libraries
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.webview

import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.window.core.layout.WindowWidthSizeClass
import com.alviren.mclaren.presentation.features.discover.nav.DiscoverGraph
import com.alviren.mclaren.presentation.features.dynamic_page.nav.DynamicPageGraph
import com.alviren.mclaren.presentation.features.racing.nav.RacingGraph
import io.ktor.client.plugins.cache.storage.UnlimitedCacheStorage
import io.ktor.client.plugins.cache.storage.UnlimitedStorage
import io.ktor.util.collections.ConcurrentSet
import io.ktor.util.date.GMTDate
import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay
import io.ktor.util.generateNonce
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import v1.SaveableStateHolderAdapter
import app.lambda.IndexedFunction

/**
 * Zero-argument function whose result depends only on kind; most kinds construct a new object on
 * each call, so two invocations never share a Mutex, set, storage or serializer instance.
 */
class DefaultValueProvider(private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Kinds 0 and 1 throw IllegalStateException, kinds 2, 3, 4 and 8 return Unit, and kinds 9
        // and 18 return null; any value outside 0 to 28, negatives included, reaches the else
        // branch.
        when (kind) {
            0 -> {
                throw IllegalStateException("WebViewLoadedProvider not provided")
            }

            1 -> {
                throw IllegalStateException("EmbedLoadStateProvider not provided")
            }

            2 -> {
                return Unit
            }

            3 -> {
                return Unit
            }

            4 -> {
                return Unit
            }

            // Kinds 5 and 6 each yield a fresh random nonce string from Ktor, so repeated calls
            // give different values.
            5 -> {
                return generateNonce()
            }

            6 -> {
                return generateNonce()
            }

            7 -> {
                // The observer is started before it is returned, so it already receives snapshot
                // write notifications; whoever holds it must call stop on it to unregister.
                val observer = SnapshotStateObserver(IndexedFunction(19))
                observer.start()
                return observer
            }

            8 -> {
                return Unit
            }

            9 -> {
                return null
            }

            10 -> {
                // Kinds 10 to 14 and the else branch wrap a singleton object in a serializer whose
                // serial name is the object's fully qualified name, with no annotations.
                return ObjectSerializer(
                    "com.alviren.mclaren.presentation.features.discover.nav.DiscoverGraph",
                    DiscoverGraph,
                    arrayOf<Annotation>(),
                )
            }

            11 -> {
                return ObjectSerializer(
                    "com.alviren.mclaren.presentation.features.discover.nav.DiscoverGraph.DiscoverDestination",
                    DiscoverGraph.DiscoverDestination,
                    arrayOf<Annotation>(),
                )
            }

            12 -> {
                return ObjectSerializer(
                    "com.alviren.mclaren.presentation.features.racing.nav.RacingGraph",
                    RacingGraph,
                    arrayOf<Annotation>(),
                )
            }

            13 -> {
                return ObjectSerializer(
                    "com.alviren.mclaren.presentation.features.racing.nav.RacingGraph.RacingDestination",
                    RacingGraph.RacingDestination,
                    arrayOf<Annotation>(),
                )
            }

            14 -> {
                return ObjectSerializer(
                    "com.alviren.mclaren.presentation.features.racing.nav.RacingGraph.RacingDetailsDestination",
                    RacingGraph.RacingDetailsDestination,
                    arrayOf<Annotation>(),
                )
            }

            15 -> {
                // Returns the shared enum constant rather than a new object.
                return WindowWidthSizeClass.COMPACT
            }

            16 -> {
                // GMTDate with no arguments captures the current time at the moment of the call.
                return GMTDate()
            }

            17 -> {
                // Each call wraps its own new, empty LinkedHashMap.
                return SaveableStateHolderAdapter(LinkedHashMap())
            }

            18 -> {
                return null
            }

            19 -> {
                return UnlimitedStorage()
            }

            20 -> {
                // Each call returns a new unlocked Mutex, so results of separate calls, even for
                // the same kind, never exclude each other.
                return Mutex()
            }

            21 -> {
                return Mutex()
            }

            22 -> {
                return UnlimitedCacheStorage()
            }

            23 -> {
                // Kinds 23 to 26 each give a new, empty thread-safe set.
                return ConcurrentSet<Any>()
            }

            24 -> {
                return ConcurrentSet<Any>()
            }

            25 -> {
                return ConcurrentSet<Any>()
            }

            26 -> {
                return ConcurrentSet<Any>()
            }

            27 -> {
                // Kinds 27 and 28 build enum serializers over all constants of WeekDay and Month,
                // using those serial names.
                return createSimpleEnumSerializer("io.ktor.util.date.WeekDay", WeekDay.values())
            }

            28 -> {
                return createSimpleEnumSerializer("io.ktor.util.date.Month", Month.values())
            }

            else -> {
                return ObjectSerializer(
                    "com.alviren.mclaren.presentation.features.dynamic_page.nav.DynamicPageGraph",
                    DynamicPageGraph,
                    arrayOf<Annotation>(),
                )
            }
        }
    }
}
