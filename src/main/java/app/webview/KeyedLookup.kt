/*
 * Maps an input to a value read from the shared storage map, chosen by kind. The result is either
 * get-or-create Compose state per key, a boolean flag looked up for a standings entry, or a check
 * that a cached response's vary keys equal the stored ones.
 */
package app.webview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.alviren.mclaren.data.apis.feed.model.cards.StandingsCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.resources.TeamResourceAttributesDto
import com.alviren.mclaren.data.common.model.DriverResourceAttributesDto
import com.alviren.mclaren.toolkit.webview.EmbedLoadState
import com.alviren.mclaren.toolkit.webview.WebViewLoadState
import io.ktor.client.plugins.cache.storage.CachedResponseData

class KeyedLookup(private val storage: MutableMap<Any?, Any?>, private val kind: Int) :
    Function1<Any, Any> {
    override fun invoke(input: Any): Any {
        when (kind) {
            0 -> {
                return storage.getOrPut(input, { mutableIntStateOf(1) }) as MutableState<Int>
            }

            1 -> {
                // When the key is absent, getOrPut stores the new state and returns it, so the
                // non-null assertion holds.
                return storage.getOrPut(input, { mutableStateOf<Any>(WebViewLoadState.LOADING) })!!
            }

            2 -> {
                return storage.getOrPut(input, { mutableStateOf<Any>(EmbedLoadState.PENDING) })!!
            }

            3 -> {
                // An unknown driverId, or a stored entry that is null, yields false; an input of
                // another type throws ClassCastException.
                return (storage.get((input as StandingsCardPayloadDto.DriverStandingDto).driverId) as DriverResourceAttributesDto?)?.isMcLaren
                    ?: false
            }

            4 -> {
                return (storage.get((input as StandingsCardPayloadDto.TeamStandingDto).teamId) as TeamResourceAttributesDto?)?.isMcLaren
                    ?: false
            }

            else -> {
                // Matches a cached entry whose vary keys equal the stored ones exactly
                val data = input as CachedResponseData
                if (!storage.isEmpty()) {
                    for (entry in storage.entries) {
                        if (data.varyKeys.get(entry.key as String) != entry.value) {
                            return false
                        }
                    }
                }
                // Every stored pair must appear in varyKeys and the sizes must match. For example,
                // storage {Accept=json} against {Accept=json, Lang=en} passes the loop but fails
                // here, 1 against 2.
                return storage.size == data.varyKeys.size
            }
        }
    }
}
