/*
 * Fetches a JSON:API document from a URL and turns it into page content. It decodes the page
 * attributes, collects the ids from the page's activityItems relationship, and rebuilds each
 * sideloaded resource as one JSON object so the registry decoder for its type can decode it. It
 * then keeps only the activity items the page refers to and maps them, along with the current user
 * profile, into the page's items. The profile is read once, before the network call, and success
 * and failure are both logged.
 */
package com.alviren.mclaren.data.apis.feed.repository

import com.alviren.mclaren.data.apis.feed.mapper.AllActivitiesDtoMapper
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.AllActivitiesDto
import com.alviren.mclaren.data.apis.feed.model.AllActivitiesDtoWithUserTier
import com.alviren.mclaren.data.apis.feed.model.DynamicPageAttributesDto
import com.alviren.mclaren.data.apis.feed.registry.CombinedJsonApiRegistry
import com.alviren.mclaren.data.apis.feed.remote.ActivityFeedRemoteDataSource
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiLinks
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiRelationship
import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.dataflow.mapSuccessSuspend
import com.alviren.mclaren.dataflow.onError
import com.alviren.mclaren.dataflow.onSuccess
import com.alviren.mclaren.domain.feed.model.DynamicPageContent
import com.alviren.mclaren.domain.feed.repository.DynamicPageRepository
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.koin.core.annotation.Single

/**
 * Registered as a single instance bound to DynamicPageRepository, and created on first use rather
 * than when the container starts.
 */
@Single(createdAtStart = false, binds = [DynamicPageRepository::class])
class DynamicPageRepositoryImpl(
    private val remote: ActivityFeedRemoteDataSource,
    private val allActivitiesDtoMapper: AllActivitiesDtoMapper,
    private val userProfileFlowUseCase: UserProfileFlowUseCase,
    private val logger: Logger,
    private val json: Json,
) : DynamicPageRepository {

    override suspend fun fetchDynamicPage(url: String): ApiResponse<DynamicPageContent> {
        // Suspends until the profile flow emits, then takes that first value only, so mapping uses
        // the profile current at call time.
        val currentUser = userProfileFlowUseCase.execute(Unit).first()

        // A document whose data is null yields a default DynamicPageContent(), skipping attribute
        // decoding and item mapping entirely.
        return remote.fetchActivity(url).mapSuccessSuspend { document ->
            if (document.data == null) return@mapSuccessSuspend DynamicPageContent()

            val rawResource = document.data
            // Missing attributes fall back to a default DynamicPageAttributesDto, but attributes
            // that do not fit the DTO make decodeFromJsonElement throw.
            val attrs = rawResource?.attributes
                ?.let { json.decodeFromJsonElement(DynamicPageAttributesDto.serializer(), it) }
                ?: DynamicPageAttributesDto()

            // Identify which activity-items belong to this page
            val activityItemIds = rawResource?.relationships
                ?.get("activityItems")?.many?.map { it.id } ?: emptyList()

            // Decode the sideloaded items via the registry
            val includedResources: List<Resource> = document.included?.let { included ->
                if (included.isEmpty()) {
                    emptyList()
                } else {
                    included.mapNotNull { resource ->
                        val type = resource?.type?.value
                        // Resources that are null, have no type, or whose type has no registered
                        // decoder are dropped by mapNotNull instead of failing the whole page.
                        val decoder = if (type != null) CombinedJsonApiRegistry.decoders[type] else null
                        if (resource != null && type != null && decoder != null) {
                            // Rebuild the raw resource as a single JSON object for the type's decoder
                            val fields = buildMap<String, JsonElement> {
                                put("id", JsonPrimitive(resource.id))
                                put("type", JsonPrimitive(type))
                                // Optional members are added only when present, so the decoder
                                // sees absent keys rather than JSON nulls.
                                resource.attributes?.let { put("attributes", it) }
                                resource.relationships?.let {
                                    put(
                                        "relationships",
                                        json.encodeToJsonElement(
                                            MapSerializer(String.serializer(), JsonApiRelationship.serializer()),
                                            it,
                                        ),
                                    )
                                }
                                resource.links?.let {
                                    put("links", json.encodeToJsonElement(JsonApiLinks.serializer(), it))
                                }
                                resource.meta?.let { put("meta", JsonObject(it)) }
                            }
                            // A decoded value that is not a Resource becomes null and is dropped
                            // as well.
                            decoder(json, JsonObject(fields)) as? Resource
                        } else {
                            null
                        }
                    }
                }
            } ?: emptyList()

            // Order follows the included list, not the relationship: with relationship ids [a, b]
            // and included [b item, c item, x other], the items are [b].
            val activityItems = includedResources
                .filterIsInstance<ActivityItemDto>()
                .filter { it.id in activityItemIds }

            // The full included list, non-item types too, goes with the items so the mapper can
            // look up the resources they reference.
            val content = allActivitiesDtoMapper.map(
                AllActivitiesDtoWithUserTier(
                    allActivities = AllActivitiesDto(items = activityItems, included = includedResources),
                    userProfile = currentUser,
                )
            )

            // The title is uppercased, and rounds with currentRound 3 and totalRounds 24 render as
            // "3/24"; absent rounds stay null.
            DynamicPageContent(
                title = attrs.title?.uppercase(),
                rounds = attrs.rounds?.let { "${it.currentRound}/${it.totalRounds}" },
                items = content,
            )
        }.onSuccess {
            logger.d("Fetched dynamic page from URL: $url")
        }.onError {
            // payload is read from the error receiver in onError's scope, and the whole payload is
            // logged.
            logger.e("Fetch dynamic page failed, JSON:API payload: $payload")
        }
    }
}
