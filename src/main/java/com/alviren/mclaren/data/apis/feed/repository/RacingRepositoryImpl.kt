/*
 * Builds the racing feed from a JSON:API document and tailors it to the current user. The user
 * profile is read first. Inside the success transform, the primary resource's "activityItems"
 * relationship supplies the wanted ids. Included resources are decoded through
 * CombinedJsonApiRegistry, and the matching ActivityItemDto records go to AllActivitiesDtoMapper
 * along with the profile. Error failures are logged, and the response is returned either way.
 */
package com.alviren.mclaren.data.apis.feed.repository

import com.alviren.mclaren.data.apis.feed.mapper.AllActivitiesDtoMapper
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.AllActivitiesDto
import com.alviren.mclaren.data.apis.feed.model.AllActivitiesDtoWithUserTier
import com.alviren.mclaren.data.apis.feed.registry.CombinedJsonApiRegistry
import com.alviren.mclaren.data.apis.feed.remote.RacingRemoteDataSource
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiDocument
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiLinks
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiRawResource
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiRelationship
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiResourceIdentifier
import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.dataflow.mapSuccessSuspend
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.repository.RacingRepository
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.user.model.UserProfile
import com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.koin.core.annotation.Single

@Single(binds = [RacingRepository::class])
class RacingRepositoryImpl(
    private val remote: RacingRemoteDataSource,
    private val allActivitiesDtoMapper: AllActivitiesDtoMapper,
    private val userProfileFlowUseCase: UserProfileFlowUseCase,
    private val logger: Logger,
    private val json: Json
) : RacingRepository {

    override suspend fun fetchRacingFeed(): ApiResponse<List<FeedItem>> {
        // first() suspends until the profile flow emits, so the feed request starts only after a
        // profile is available.
        val profile: UserProfile = userProfileFlowUseCase.execute(Unit).first()

        val responseMapped = remote.fetchRacingFeed().mapSuccessSuspend { document: JsonApiDocument<JsonApiRawResource> ->
            if (document.data == null) {
                // With no primary resource the result is an empty list, and the mapper is never
                // called.
                emptyList()
            } else {
                // Only ids from the "many" form of the relationship are used; a missing
                // relationship yields an empty list, so no records match.
                val activityReferences: List<String> = document.data
                    ?.relationships
                    ?.get("activityItems")
                    ?.many
                    ?.map(JsonApiResourceIdentifier::id)
                    .orEmpty()
                // Included resources whose type is missing or unregistered come back null and are
                // dropped here.
                val registeredResources: List<Resource> = document.included
                    ?.mapNotNull { raw: JsonApiRawResource -> decodeResource(raw) }
                    .orEmpty()

                // The result follows the order of the included array, not the relationship order.
                // For example, included [b, a, c] with references [a, b] gives [b, a].
                val records: List<ActivityItemDto> = registeredResources
                    .filterIsInstance<ActivityItemDto>()
                    .filter { activity -> activity.id in activityReferences }

                // Map DTO to List<FeedItem> using existing mapper
                allActivitiesDtoMapper.map(
                    AllActivitiesDtoWithUserTier(
                        allActivities = AllActivitiesDto(
                            items = records,
                            included = registeredResources
                        ),
                        userProfile = profile
                    )
                )
            }
        }

        // Only Error failures are logged; other failure kinds are passed through without a log.
        if (responseMapped is ApiResponse.Failure.Error) {
            logger.e("Fetch racing feed failed, JSON:API payload: ${responseMapped.payload}")
        }

        return responseMapped
    }

    /**
     * Returns null for a missing type, a type with no registered decoder, or a decoder result that
     * is not a Resource.
     */
    private fun decodeResource(resource: JsonApiRawResource): Resource? {
        val type = resource.type ?: return null
        val decoder = CombinedJsonApiRegistry.decoders[type.value] ?: return null
        // Rebuild the raw JSON:API resource object so the registered decoder can parse it
        val support = JsonObject(
            buildMap<String, JsonElement> {
                put("id", JsonPrimitive(resource.id))
                put("type", JsonPrimitive(type.value))
                resource.attributes?.let { put("attributes", it) }
                resource.relationships?.let { put("relationships", json.encodeToJsonElement(MapSerializer(String.serializer(), JsonApiRelationship.serializer()), it)) }
                resource.links?.let { put("links", json.encodeToJsonElement(JsonApiLinks.serializer(), it)) }
                resource.meta?.let { put("meta", JsonObject(it)) }
            }
        )
        return decoder(json, support) as? Resource
    }
}
