/*
 * Picks one of many two-argument behaviours by a numeric id: a character test, index lookups, a
 * pager snapshot, running composable content, and converting JSON:API resources to and from typed
 * DTOs. Each instance keeps one id for its whole life, and invoke casts its untyped arguments to
 * whatever that branch expects, so a wrong argument type throws ClassCastException. Decoding
 * branches turn a JsonObject into a DTO through decodeResource, and encoding branches turn a DTO
 * back into a JsonApiRawResource through toRawResource. Any id without its own branch decodes an
 * article-card.
 */
package app.decoding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.zalbetec.LiveTimingDriverResourceDto
import com.alviren.mclaren.data.apis.feed.model.zalbetec.ZalbeTecSessionDto
import com.alviren.mclaren.data.apis.feed.model.zalbetec.TyreResourceDto
import com.alviren.mclaren.data.apis.feed.model.resources.ArticleResourceDto
import com.alviren.mclaren.data.apis.feed.model.resources.EventResourceDto
import com.alviren.mclaren.data.apis.feed.model.resources.FeaturedLinkDto
import com.alviren.mclaren.data.apis.feed.model.resources.LikeResourceDto
import com.alviren.mclaren.data.apis.feed.model.resources.MerchandiseItemResourceDto
import com.alviren.mclaren.data.apis.feed.model.resources.PartnerResourceDto
import com.alviren.mclaren.data.apis.feed.model.resources.SessionResourceDto
import com.alviren.mclaren.data.apis.feed.model.resources.TeamResourceDto
import com.alviren.mclaren.data.common.model.DriverResourceDto
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiLinks
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiRawResource
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiRelationship
import com.alviren.mclaren.data.toolkit.jsonapi.model.TypeKey
import com.alviren.mclaren.presentation.features.access_blocker.AccessBlockerRoute
import com.alviren.mclaren.presentation.features.race_centre.components.ZalbeTecShimmerLoader
import io.ktor.http.HttpMethod
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import pager.PageState

/**
 * Kept at top level so every instance with the same id runs the same lambda object rather than
 * building a new one.
 */
private val accessBlockerContent: @Composable () -> Unit = { AccessBlockerRoute() }

private val shimmerLoaderContent: @Composable () -> Unit = { ZalbeTecShimmerLoader() }

/**
 * Draws nothing; id 13 runs it.
 */
private val emptyContent: @Composable () -> Unit = {}

/**
 * The id is fixed when the instance is built and alone decides what invoke does.
 */
class ResourceDecoderLambda(val id: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? = when (id) {
        // Only the plain space character gives true; a tab or newline gives false.
        0 -> (first as Char) == ' '
        1 -> {
            // Only the second argument is read here; the first is ignored.
            val state = second as PageState
            // The offset is clamped, so 0.7f becomes 0.5f and -0.9f becomes -0.5f, and the result
            // is a three-item list of page, clamped offset and page count.
            listOf(
                state.currentPage,
                state.currentPageOffsetFraction.coerceIn(-0.5f, 0.5f),
                state.pageCount
            )
        }
        // The first argument must be the Composer and the second the Int change flags, in that
        // order.
        2 -> invokeComposable(accessBlockerContent, first, second)
        3 -> invokeComposable(shimmerLoaderContent, first, second)
        // An Int argument is required; null or another type throws.
        4 -> (first as Int) + 1
        5 -> decodeResource(first as Json, second as JsonObject, DriverResourceDto.serializer(), "driver")
        6 -> toRawResource(first as Json, second as Resource, DriverResourceDto.serializer(), "driver")
        // An index outside the sequence throws instead of giving null.
        7 -> (first as CharSequence)[second as Int]
        // Reads one character of the method's name, so index 1 of a method named GET gives 'E'.
        8 -> (first as HttpMethod).value[second as Int]
        // These ids ignore both arguments and always give true.
        9, 10, 11, 12 -> true
        13 -> invokeComposable(emptyContent, first, second)
        // Some types appear twice, such as partner in 19 and 25: the lower id encodes a DTO and
        // the higher one decodes JSON.
        14 -> decodeResource(first as Json, second as JsonObject, ZalbeTecSessionDto.serializer(), "race-centre-session")
        15 -> toRawResource(first as Json, second as Resource, EventResourceDto.serializer(), "event")
        16 -> decodeResource(first as Json, second as JsonObject, TyreResourceDto.serializer(), "tyres")
        17 -> toRawResource(first as Json, second as Resource, LikeResourceDto.serializer(), "like")
        18 -> toRawResource(first as Json, second as Resource, ArticleResourceDto.serializer(), "article-card")
        19 -> toRawResource(first as Json, second as Resource, PartnerResourceDto.serializer(), "partner")
        20 -> toRawResource(first as Json, second as Resource, TeamResourceDto.serializer(), "team")
        21 -> decodeResource(first as Json, second as JsonObject, LiveTimingDriverResourceDto.serializer(), "live-timing-driver")
        22 -> decodeResource(first as Json, second as JsonObject, ActivityItemDto.serializer(), "activity-item")
        23 -> decodeResource(first as Json, second as JsonObject, SessionResourceDto.serializer(), "session")
        24 -> decodeResource(first as Json, second as JsonObject, MerchandiseItemResourceDto.serializer(), "merchandise-item-card")
        25 -> decodeResource(first as Json, second as JsonObject, PartnerResourceDto.serializer(), "partner")
        26 -> decodeResource(first as Json, second as JsonObject, FeaturedLinkDto.serializer(), "featured-link")
        27 -> decodeResource(first as Json, second as JsonObject, EventResourceDto.serializer(), "event")
        28 -> decodeResource(first as Json, second as JsonObject, LikeResourceDto.serializer(), "like")
        else -> decodeResource(first as Json, second as JsonObject, ArticleResourceDto.serializer(), "article-card")
    }

    // A composable lambda runs as a function of the composer and its change flags.
    @Suppress("UNCHECKED_CAST")
    private fun invokeComposable(content: @Composable () -> Unit, composer: Any?, changed: Any?) {
        (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
    }

    // Decoding failures are printed and yield null.
    private fun <T> decodeResource(json: Json, obj: JsonObject, serializer: KSerializer<T>, typeName: String): T? =
        try {
            // Every exception here is caught, so a missing field or wrong value type gives null
            // instead of stopping the caller.
            json.decodeFromJsonElement(serializer, obj)
        } catch (e: Exception) {
            // The type name is put in the message so the printed line shows which resource failed.
            println("Failed to decode $typeName: ${e.message}")
            null
        }

    // Resources of another type give an empty raw resource.
    private inline fun <reified T> toRawResource(
        json: Json,
        res: Resource,
        serializer: KSerializer<T>,
        defaultType: String
    ): JsonApiRawResource {
        // Because T is reified the cast is really checked, so a resource of another class returns
        // a raw resource with null id and attributes.
        val dto = res as? T ?: return JsonApiRawResource(null, TypeKey(""), null)
        // Throws if the DTO does not encode to a JSON object.
        val jsonObject = json.encodeToJsonElement(serializer, dto).jsonObject
        val resourceId = jsonObject["id"]?.jsonPrimitive?.contentOrNull
        // A missing or JSON-null type falls back to defaultType.
        val type = jsonObject["type"]?.jsonPrimitive?.contentOrNull ?: defaultType
        // An attributes value that is not an object becomes null rather than throwing.
        val attributes = jsonObject["attributes"] as? JsonObject
        val relationships = jsonObject["relationships"]?.let {
            // Unlike decodeResource, a failure while decoding relationships is not caught here.
            json.decodeFromJsonElement<Map<String, JsonApiRelationship>>(it)
        }
        val links = jsonObject["links"]?.let { json.decodeFromJsonElement<JsonApiLinks>(it) }
        // Meta that is present but not an object throws, unlike attributes above.
        val meta = jsonObject["meta"]?.jsonObject
        return JsonApiRawResource(resourceId, TypeKey(type), attributes, relationships, links, meta)
    }
}
