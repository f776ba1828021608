/*
 * Fetches race-centre session lists and single sessions from the remote data source and turns
 * their JSON:API documents into domain models. Both fetch methods decode the primary data's
 * attributes into a DTO. They then rebuild each included resource as a JSON object, decode it with
 * the CombinedJsonApiRegistry decoder for its type, and pick resources by the ids listed in the
 * primary data's relationships before handing them to the mappers. Missing data yields blank
 * placeholder models wrapped as success, while error failures are logged and returned as they
 * came.
 */
package com.alviren.mclaren.data.apis.feed.repository

import com.alviren.mclaren.data.apis.feed.mapper.AllActivitiesDtoMapper
import com.alviren.mclaren.data.apis.feed.mapper.zalbetec.ZalbeTecMapper
import com.alviren.mclaren.data.apis.feed.mapper.zalbetec.ZalbeTecSessionMapper
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.AllActivitiesDto
import com.alviren.mclaren.data.apis.feed.model.AllActivitiesDtoWithUserTier
import com.alviren.mclaren.data.apis.feed.model.cards.LiveTimingsCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.zalbetec.LiveTimingDriverResourceDto
import com.alviren.mclaren.data.apis.feed.model.zalbetec.ZalbeTecResponseAttributesDto
import com.alviren.mclaren.data.apis.feed.model.zalbetec.ZalbeTecSessionAttributesDto
import com.alviren.mclaren.data.apis.feed.model.zalbetec.TyreResourceDto
import com.alviren.mclaren.data.apis.feed.model.resources.SessionResourceDto
import com.alviren.mclaren.data.apis.feed.registry.CombinedJsonApiRegistry
import com.alviren.mclaren.data.apis.feed.remote.ZalbeTecRemoteDataSource
import com.alviren.mclaren.data.common.model.DriverResourceDto
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiLinks
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiRelationship
import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.dataflow.mapSuccessSuspend
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.zalbetec.model.FlagStatus
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecData
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSession
import com.alviren.mclaren.domain.zalbetec.repository.ZalbeTecRepository
import com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.koin.core.annotation.Single

/**
 * Blank session: empty id and name, no state or Evrato ids, flag NONE, no laps and no drivers.
 */
private val emptyZalbeTecSession = ZalbeTecSession(
    id = "",
    sessionName = "",
    state = null,
    evratoEventId = null,
    evratoProjectId = null,
    flagStatus = FlagStatus.NONE,
    laps = null,
    drivers = persistentListOf(),
)

/**
 * Koin provides one shared instance of this class wherever ZalbeTecRepository is requested.
 */
@Single(binds = [ZalbeTecRepository::class])
class ZalbeTecRepositoryImpl(
    private val remote: ZalbeTecRemoteDataSource,
    private val mapper: ZalbeTecMapper,
    private val sessionMapper: ZalbeTecSessionMapper,
    private val allActivitiesDtoMapper: AllActivitiesDtoMapper,
    private val userProfileFlowUseCase: UserProfileFlowUseCase,
    private val logger: Logger,
    private val json: Json,
) : ZalbeTecRepository {

    // deepLinkedSessionId is not used here except to be forwarded to the mapper.
    override suspend fun fetchSessionsList(
        sessionsUrl: String,
        deepLinkedSessionId: String?
    ): ApiResponse<ZalbeTecData> = remote.fetchSessionsList(sessionsUrl)
        .mapSuccessSuspend { response ->
            val attributes = response.data?.attributes
            // When data or its attributes are absent, the result is still a success, carrying a
            // blank ZalbeTecData rather than a failure.
            if (response.data != null && attributes != null) {
                // Attributes that do not fit ZalbeTecResponseAttributesDto make this decode throw,
                // and there is no catch in this method.
                val dto = json.decodeFromJsonElement(
                    ZalbeTecResponseAttributesDto.serializer(),
                    attributes,
                )
                // Ids keep the order of the "sessions" to-many relationship, and a missing
                // relationship gives an empty list.
                val sessionIds = response.data?.relationships?.get("sessions")
                    ?.many
                    ?.map { it.id }
                    ?: emptyList()
                // Decode included resources with the registry decoder for their type
                val relevantResources =
                    response.included?.mapNotNull { resource ->
                        val type = resource.type
                        // Resources with no type, or with a type that has no registered decoder,
                        // are dropped from the result.
                        val serializer = type?.let { CombinedJsonApiRegistry.decoders[it.value] } ?: return@mapNotNull null
                        // The object is rebuilt from the resource's fields so the type-specific
                        // decoder sees a single JSON:API resource; optional keys are written only
                        // when present, and a null id becomes JSON null.
                        val element =
                            buildJsonObject {
                                put("id", JsonPrimitive(resource.id))
                                put("type", JsonPrimitive(type.value))
                                resource.attributes?.let { put("attributes", it) }
                                resource.relationships?.let {
                                    put(
                                        "relationships",
                                        json.encodeToJsonElement(MapSerializer(String.serializer(), JsonApiRelationship.serializer()), it),
                                    )
                                }
                                resource.links?.let { put("links", json.encodeToJsonElement(JsonApiLinks.serializer(), it)) }
                                resource.meta?.let { put("meta", JsonObject(it)) }
                            }
                        // A decoded value that is not a Resource is dropped by the safe cast.
                        serializer(json, element) as? Resource
                    }.orEmpty()
                // Session resources without an id are skipped, and for duplicate ids toMap keeps
                // the last one.
                val sessionResourcesById = relevantResources
                    .filterIsInstance<SessionResourceDto>()
                    .mapNotNull { it.id?.let { id -> id to it } }
                    .toMap()
                // Relationship order is kept and ids without an included resource are skipped, so
                // ids [a, b, c] with only a and c included give [a, c].
                val sessionResources = sessionIds.mapNotNull { sessionResourcesById[it] }
                // eventId falls back to an empty string when the "event" relationship or its id is
                // absent.
                val zalbeTecData = mapper.mapSessionList(
                    attributes = dto,
                    sessionListSessions = sessionResources,
                    eventId = response.data?.relationships?.get("event")?.data?.id ?: "",
                    deepLinkedSessionId = deepLinkedSessionId,
                )
                zalbeTecData
            } else {
                logger.w("Missing attributes in race centre response")
                ZalbeTecData(
                    defaultSessionId = "",
                    eventId = "",
                    sessionStates = persistentListOf(),
                    refreshFrequency = null,
                    sessions = persistentListOf(),
                    grandPrixName = "",
                )
            }
        }.also { result ->
            if (result is ApiResponse.Failure.Error) {
                // Only Failure.Error is logged, and other failure kinds pass through without a log
                // line.
                logger.e("Fetch race centre failed: ${result.payload}")
            }
        }

    // Returns the single session and, like fetchSessionsList, rebuilds and decodes included
    // resources before mapping.
    override suspend fun fetchSession(sessionUrl: String): ApiResponse<ZalbeTecSession> =
        remote.fetchSession(sessionUrl).mapSuccessSuspend { response ->
            val sessionAttrsElement = response.data?.attributes
            val sessionId = response.data?.id
            // A missing id is checked before attributes, because the mapper needs a non-null id.
            // Either case returns emptyZalbeTecSession as a Success.
            if (response.data == null || sessionId == null) {
                logger.w("Missing session id in response")
                emptyZalbeTecSession
            } else if (sessionAttrsElement == null) {
                logger.w("Missing attributes in session response")
                emptyZalbeTecSession
            } else {
                // As in fetchSessionsList, attributes that do not fit the DTO make this decode
                // throw without a catch here.
                val attributes = json.decodeFromJsonElement(ZalbeTecSessionAttributesDto.serializer(), sessionAttrsElement)
                // Decode included resources with the registry decoder for their type
                val allResources =
                    response.included?.mapNotNull { resource ->
                        val type = resource.type
                        // The per-resource decoding is the same as in fetchSessionsList, so
                        // changes to one usually belong in both.
                        val serializer = type?.let { CombinedJsonApiRegistry.decoders[it.value] } ?: return@mapNotNull null
                        val element =
                            buildJsonObject {
                                put("id", JsonPrimitive(resource.id))
                                put("type", JsonPrimitive(type.value))
                                resource.attributes?.let { put("attributes", it) }
                                resource.relationships?.let {
                                    put(
                                        "relationships",
                                        json.encodeToJsonElement(MapSerializer(String.serializer(), JsonApiRelationship.serializer()), it),
                                    )
                                }
                                resource.links?.let { put("links", json.encodeToJsonElement(JsonApiLinks.serializer(), it)) }
                                resource.meta?.let { put("meta", JsonObject(it)) }
                            }
                        serializer(json, element) as? Resource
                    } ?: emptyList()
                // Items without an id all share one key, so only the last of them can be looked
                // up.
                val activityItemsById = allResources
                    .filterIsInstance<ActivityItemDto>()
                    .associateBy { it.id ?: "" }
                val liveTimingActivityIds =
                    response.data?.relationships?.get("liveTimingActivityItems")?.many?.map { it.id }
                        ?: emptyList()
                // Live timing items are resolved in relationship order, and ids with no included
                // activity item are skipped.
                val liveTimingItems = liveTimingActivityIds.mapNotNull { activityItemsById[it] }
                // Laps come from the first live timing item whose payload is a
                // LiveTimingsCardPayloadDto, and stay null when none is.
                val liveTimingLaps =
                    liveTimingItems.firstNotNullOfOrNull { item ->
                        val payload = item.attributes?.payload
                        if (payload is LiveTimingsCardPayloadDto) payload.laps else null
                    }
                val liveTimingDriversMap = allResources
                    .filterIsInstance<LiveTimingDriverResourceDto>()
                    .mapNotNull { it.id?.let { id -> id to it } }
                    .toMap()
                // Driver ids are gathered across every live timing item in order, so duplicates
                // across items are kept and resolve to the same driver twice.
                val liveTimingDriverIds = liveTimingItems.flatMap { item ->
                    item.relationships?.get("liveDriverTimings")?.many?.map { it.id } ?: emptyList()
                }
                val liveTimingDrivers = liveTimingDriverIds.mapNotNull { liveTimingDriversMap[it] }
                // endsAt stays null when no session resource matches the "session" relationship
                // id.
                val sessionResourceId = response.data?.relationships?.get("session")?.data?.id
                val sessionResource = allResources
                    .filterIsInstance<SessionResourceDto>()
                    .firstOrNull { it.id == sessionResourceId }
                val endsAt = sessionResource?.attributes?.endsAt
                // Every included driver and tyre resource is passed on, with no filtering by
                // relationship.
                val driverResources = allResources.filterIsInstance<DriverResourceDto>()
                val tyreResources = allResources.filterIsInstance<TyreResourceDto>()
                // Pinned rows are passed as raw ids; the session mapper resolves them.
                val pinnedDriverIds =
                    response.data?.relationships?.get("pinnedLiveDriverRows")?.many?.map { it.id }
                        ?: emptyList()
                val commentaryIds =
                    response.data?.relationships?.get("commentaryActivityItems")?.many?.map { it.id }
                        ?: emptyList()
                // Commentary items are resolved the same way as live timing items, in relationship
                // order with unresolved ids skipped.
                val commentaryItems = commentaryIds.mapNotNull { activityItemsById[it] }
                // first() suspends until the user profile flow emits once, and the profile travels
                // with the commentary items and every included resource into the activities
                // mapper.
                val activitiesDtoWithUserTier =
                    AllActivitiesDtoWithUserTier(
                        AllActivitiesDto(
                            items = commentaryItems,
                            included = allResources
                        ),
                        userProfileFlowUseCase.execute(Unit)
                            .first()
                    )
                // sessionId is non-null here because of the earlier null check.
                sessionMapper.mapFromAttributes(
                    sessionId = sessionId,
                    attributes = attributes,
                    liveTimingDrivers = liveTimingDrivers,
                    driverResources = driverResources,
                    tyreResources = tyreResources,
                    pinnedDriverIds = pinnedDriverIds,
                    liveTimingLaps = liveTimingLaps,
                    sessionEndTime = endsAt,
                    commentaryActivityItems = allActivitiesDtoMapper.map(activitiesDtoWithUserTier)
                        .toImmutableList(),
                )
            }
        }.also { result ->
            if (result is ApiResponse.Failure.Error) {
                // As with the session list, only Failure.Error is logged.
                logger.e("Fetch session failed: ${result.payload}")
            }
        }
}
