/*
 * Turns a JSON:API club feed document into a ClubFeed, and separately hands a copy of each
 * matching HTTP response to a callback. Each instance serves one role. The repository constructor
 * sets up buildFeed, and the predicate, plugin-builder and callback constructor sets up intercept.
 * Since the fields are lateinit, calling a method that needs fields its constructor did not set
 * throws UninitializedPropertyAccessException.
 */
package app.feed.coroutines

import com.alviren.mclaren.data.apis.feed.mapper.AllActivitiesDtoMapper
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.AllActivitiesDto
import com.alviren.mclaren.data.apis.feed.model.AllActivitiesDtoWithUserTier
import com.alviren.mclaren.data.apis.feed.registry.CombinedJsonApiRegistry
import com.alviren.mclaren.data.apis.feed.repository.ClubRepositoryImpl
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiDocument
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiLinks
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiRawResource
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiRelationship
import com.alviren.mclaren.domain.feed.repository.ClubFeed
import com.alviren.mclaren.domain.user.model.UserProfile
import com.alviren.mclaren.domain.user.model.isLoggedIn
import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.replaceResponse
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.isSaved
import io.ktor.client.plugins.observer.AfterReceiveHook
import io.ktor.client.plugins.observer.getResponseObserverContext
import io.ktor.client.statement.HttpResponse
import io.ktor.util.split
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.discard
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

class FeedResponseLambda {
    private lateinit var repository: ClubRepositoryImpl
    private lateinit var builder: ClientPluginBuilder<*>
    /**
     * A null predicate observes every call, because only an explicit false from it makes intercept
     * return early.
     */
    private var predicate: ((HttpClientCall) -> Boolean)? = null
    private lateinit var dependency: suspend (HttpResponse) -> Unit

    constructor(repository: ClubRepositoryImpl) {
        this.repository = repository
    }

    constructor(
        predicate: ((HttpClientCall) -> Boolean)?,
        builder: ClientPluginBuilder<*>,
        dependency: suspend (HttpResponse) -> Unit
    ) {
        this.predicate = predicate
        this.builder = builder
        this.dependency = dependency
    }

    /**
     * The title and activity ids come from the primary resource. Included resources are decoded
     * into typed DTOs, and only the activities listed in the activityItems relationship are mapped
     * for the given profile.
     */
    suspend fun buildFeed(profile: UserProfile, document: JsonApiDocument<JsonApiRawResource>): ClubFeed {
        // With no primary resource the result is an empty feed with a blank title, and the
        // repository is never read.
        val data = document.data ?: return ClubFeed(
            items = persistentListOf(),
            isUserLoggedIn = isLoggedIn(profile),
            title = ""
        )

        // Falls back when the key is missing or holds JSON null. A non-primitive value makes
        // jsonPrimitive throw instead.
        val title = data.attributes?.get("title")?.jsonPrimitive?.contentOrNull
            ?: "Screen - User Profile Landing Page"

        // A missing relationship yields no ids, so no activity passes the filter below.
        val activityIds = data.relationships?.get("activityItems")?.many
            ?.map { it.id }
            .orEmpty()

        val json = repository.json
        // Resources with a null type or no registered decoder are dropped. The rest are rebuilt as
        // plain JSON objects holding id, type and whichever optional members are present, then
        // handed to the decoder.
        val included = document.included.orEmpty().mapNotNull { resource ->
            val type = resource?.type ?: return@mapNotNull null
            val decode = CombinedJsonApiRegistry.decoders[type] ?: return@mapNotNull null

            val entry = buildMap<String, JsonElement> {
                put("id", JsonPrimitive(resource.id))
                put("type", JsonPrimitive(type))
                resource.attributes?.let { put("attributes", it) }
                resource.relationships?.let {
                    put(
                        "relationships",
                        json.encodeToJsonElement(
                            MapSerializer(String.serializer(), JsonApiRelationship.serializer()),
                            it
                        )
                    )
                }
                resource.links?.let {
                    put("links", json.encodeToJsonElement(JsonApiLinks.serializer(), it))
                }
                resource.meta?.let { put("meta", JsonObject(it)) }
            }

            // A decoded value that is not a Resource is dropped as well.
            return@mapNotNull decode(json, JsonObject(entry)) as? Resource
        }

        // The order follows included, not the relationship. For ids [a, b] and included activities
        // c and a, the result is just [a].
        val activities = included
            .filterIsInstance<ActivityItemDto>()
            .filter { it.id in activityIds }

        val activitiesDtoMapper: AllActivitiesDtoMapper = repository.activitiesDtoMapper
        val mappedItems = activitiesDtoMapper.map(
            AllActivitiesDtoWithUserTier(
                allActivities = AllActivitiesDto(
                    activities = activities,
                    included = included
                ),
                userProfile = profile
            )
        )

        return ClubFeed(
            items = mappedItems.toImmutableList(),
            isUserLoggedIn = isLoggedIn(profile),
            title = title
        )
    }

    suspend fun intercept(context: AfterReceiveHook.Context, response: HttpResponse) {
        if (predicate?.invoke(response.call) == false) return

        // A saved response can be read more than once, so the callback runs inline in the observer
        // context before the same response continues.
        if (response.isSaved) {
            withContext(getResponseObserverContext()) {
                dependency(response)
            }
            context.proceedWith(response)
            return
        }

        // An unsaved body is a one-shot stream, so it is split into two channels and the call is
        // rebuilt around each: one for the callback and one for the rest of the pipeline.
        val pair = response.rawContent.split(response)
        val firstChannel: ByteReadChannel = pair.component1()
        val secondChannel: ByteReadChannel = pair.component2()
        val copiedResponse = response.call.replaceResponse {
            secondChannel
        }.response

        val originalResponse = response.call.replaceResponse {
            firstChannel
        }.response

        val client: HttpClient = builder.client
        // The callback runs on the client's scope and is not awaited. The finally block discards
        // anything it left unread on its channel, even when it throws.
        client.launch(getResponseObserverContext()) {
            try {
                dependency(originalResponse)
            } finally {
                if (!firstChannel.isClosedForRead) firstChannel.discard()
            }
        }

        context.proceedWith(copiedResponse)
    }
}
