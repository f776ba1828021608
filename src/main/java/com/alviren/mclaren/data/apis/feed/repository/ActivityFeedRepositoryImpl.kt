/*
 * Turns JSON:API responses from the remote feed source into domain feed items and paged results,
 * and exposes a Paging 3 stream backed by the feed cache. Each fetch method makes one remote call,
 * reads the current user profile once, and decodes the primary data and included resources through
 * decodeOrNull. It then maps them with the profile attached. Decode or mapping failures become
 * exception responses, while remote failures pass through unchanged. fetchPagedActivities restarts
 * its pager on every profile emission, and the mediator it builds receives this repository.
 */
package com.alviren.mclaren.data.apis.feed.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.alviren.mclaren.data.apis.feed.cache.FeedCache
import com.alviren.mclaren.data.apis.feed.mapper.ActivityDtoMapper
import com.alviren.mclaren.data.apis.feed.mapper.AllActivitiesDtoMapper
import com.alviren.mclaren.data.apis.feed.mediator.ActivityFeedRemoteMediator
import com.alviren.mclaren.data.apis.feed.model.ActivityDtoWithIncluded
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.AllActivitiesDto
import com.alviren.mclaren.data.apis.feed.model.AllActivitiesDtoWithUserTier
import com.alviren.mclaren.data.apis.feed.paging.InMemoryFeedPagingSource
import com.alviren.mclaren.data.apis.feed.registry.CombinedJsonApiRegistry
import com.alviren.mclaren.data.apis.feed.remote.ActivityFeedRemoteDataSource
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiLinks
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiRawResource
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiRelationship
import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.di.ApplicationScope
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.PagedFeedResult
import com.alviren.mclaren.domain.feed.repository.ActivityRepository
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

import org.koin.core.annotation.Single

@Single(binds = [ActivityRepository::class])
class ActivityFeedRepositoryImpl(
    private val remote: ActivityFeedRemoteDataSource,
    private val activityMapper: ActivityDtoMapper,
    private val allActivitiesDtoMapper: AllActivitiesDtoMapper,
    private val userProfileFlowUseCase: UserProfileFlowUseCase,
    private val cache: FeedCache,
    private val logger: Logger,
    private val json: Json,
    @ApplicationScope private val applicationScope: CoroutineScope,
) : ActivityRepository {

    /**
     * A null url loads the first page, and otherwise the given URL is fetched. The result's
     * nextUrl is the document's links.next and is null when the document has no links or no next
     * link.
     */
    override suspend fun fetchActivitiesPage(url: String?): ApiResponse<PagedFeedResult> {
        val response = if (url == null) {
            remote.fetchActivityFeed()
        } else {
            remote.fetchActivityFeedByUrl(url)
        }
        // first() suspends until the profile flow emits and takes only that value. Here it runs
        // after the remote call, whereas the single-activity methods read it before.
        val userProfile = userProfileFlowUseCase.execute(Unit)
            .first()
        return when (response) {
            is ApiResponse.Success -> {
                try {
                    val document = response.data

                    // Raw items whose type is unregistered, or whose decoded object is not an
                    // ActivityItemDto, are dropped silently. For example, 30 raw items with 2
                    // unknown types yield 28. A missing data array gives an empty list, not an
                    // error.
                    val items = document.data
                        ?.mapNotNull { it.decodeOrNull<ActivityItemDto>(json) }
                        ?: emptyList()

                    // Included resources are decoded as the general Resource type and handed to
                    // the mapper together with the items.
                    val included = document.included
                        ?.mapNotNull { it.decodeOrNull<Resource>(json) }
                        ?: emptyList()

                    val allActivities = AllActivitiesDto(items, included)

                    val allActivitiesWithUserProfile =
                        AllActivitiesDtoWithUserTier(allActivities, userProfile)

                    // The response tag is copied so the caller can still read it after the payload
                    // is replaced.
                    ApiResponse.Success(
                        data = PagedFeedResult(
                            items = allActivitiesDtoMapper.map(allActivitiesWithUserProfile).toImmutableList(),
                            nextUrl = document.links?.next,
                        ),
                        tag = response.tag,
                    )
                } catch (e: Exception) {
                    // Any exception thrown while decoding or mapping, including one from a
                    // registry decoder, is returned as a response rather than propagated to the
                    // caller.
                    ApiResponse.Companion.exception(e)
                }
            }

            is ApiResponse.Failure.Error -> response
            is ApiResponse.Failure.Exception -> response
        }.also { apiResponse ->
            if (apiResponse is ApiResponse.Success) {
                // Success logs differ only by whether a next-page URL was followed.
                if (url == null) {
                    logger.d("Fetched initial paged activities")
                } else {
                    logger.d("Fetched paged activities from URL: $url")
                }
            }
            // Only Error responses carry a payload to log; Exception responses pass through
            // unlogged.
            if (apiResponse is ApiResponse.Failure.Error) {
                logger.e("Fetched paged activities failed, JSON:API payload: ${apiResponse.payload}")
            }
        }
    }

    /**
     * Unlike the page fetch, the remote document's data is a single raw resource, so one item is
     * decoded instead of a list.
     */
    override suspend fun fetchActivity(url: String): ApiResponse<FeedItem> {
        val userProfile = userProfileFlowUseCase.execute(Unit)
            .first()
        return when (val response = remote.fetchActivity(url = url)) {
            is ApiResponse.Success -> {
                try {
                    val document = response.data

                    // This is null when the document has no data or the resource does not decode
                    // as an ActivityItemDto.
                    val activityDto = document.data
                        ?.decodeOrNull<ActivityItemDto>(json)

                    val included = document.included
                        ?.mapNotNull { it.decodeOrNull<Resource>(json) }
                        ?: emptyList()

                    // The mapper receives the included resources and the current user so the item
                    // is built for that user.
                    val activity = activityDto?.let { dto ->
                        activityMapper
                            .map(
                                ActivityDtoWithIncluded(
                                    activity = dto,
                                    included = included,
                                    currentUser = userProfile,
                                )
                            )
                    }

                    // When nothing decoded, this throws IllegalStateException carrying the URL,
                    // and the catch below turns it into an exception response.
                    checkNotNull(activity) { "Unable to decode/map ActivityItemDto for $url" }

                    ApiResponse.Success(
                        data = activity,
                        tag = response.tag,
                    )
                } catch (e: Exception) {
                    ApiResponse.Companion.exception(e)
                }
            }

            is ApiResponse.Failure.Error -> response
            is ApiResponse.Failure.Exception -> response
        }.also { apiResponse ->
            if (apiResponse is ApiResponse.Success) {
                logger.d(
                    "Fetched activity",
                )
            }
            if (apiResponse is ApiResponse.Failure.Error) {
                logger.e(
                    "Fetch activity failed, JSON:API payload: ${apiResponse.payload}",
                )
            }
        }
    }

    /**
     * This follows the same decode-and-map path as fetchActivity, but the remote lookup is keyed
     * by id instead of a URL.
     */
    override suspend fun fetchActivityBy(id: String): ApiResponse<FeedItem> {
        val userProfile = userProfileFlowUseCase.execute(Unit)
            .first()

        val response = remote.fetchActivityById(id = id)
        return when (response) {
            is ApiResponse.Success -> {
                try {
                    val document = response.data

                    val activityDto = document.data
                        ?.decodeOrNull<ActivityItemDto>(json)

                    val included = document.included
                        ?.mapNotNull { it.decodeOrNull<Resource>(json) }
                        ?: emptyList()

                    val activity = activityDto?.let { dto ->
                        activityMapper.map(
                            ActivityDtoWithIncluded(
                                activity = dto,
                                included = included,
                                currentUser = userProfile,
                            )
                        )
                    }

                    // A missing or undecodable resource surfaces as an exception response whose
                    // message names the id.
                    checkNotNull(activity) { "Unable to decode/map ActivityItemDto for id=$id" }

                    ApiResponse.Success(
                        data = activity,
                        tag = response.tag,
                    )
                } catch (e: Exception) {
                    ApiResponse.Companion.exception(e)
                }
            }

            is ApiResponse.Failure.Error -> response
            is ApiResponse.Failure.Exception -> response
        }.also { apiResponse ->
            if (apiResponse is ApiResponse.Success) {
                logger.d(
                    "Fetched activity id=$id",
                )
            }
            if (apiResponse is ApiResponse.Failure.Error) {
                logger.e(
                    "Fetch activity failed (id=$id), JSON:API payload: ${apiResponse.payload}",
                )
            }
        }
    }

    /**
     * transformLatest cancels the previous Pager collection whenever the profile flow emits again.
     * A change such as a new tier therefore starts a fresh pager rather than mixing items mapped
     * for the old profile.
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun fetchPagedActivities(): Flow<PagingData<FeedItem>> {
        return userProfileFlowUseCase.execute(Unit)
            .transformLatest { userProfile ->
                logger.d("Paged Activities: userProfile updated: New Tier: ${userProfile.tier}")
                // A new mediator is created per profile emission. It is given this repository, so
                // its loads go through fetchActivitiesPage, which re-reads the profile at that
                // time.
                val mediator = ActivityFeedRemoteMediator(cache, this@ActivityFeedRepositoryImpl)
                // emitAll keeps forwarding this pager's PagingData until the next profile emission
                // cancels it. The page size of 30 matches the size passed to
                // InMemoryFeedPagingSource, which reads from the same cache the mediator receives.
                emitAll(
                    Pager(
                        config = PagingConfig(pageSize = 30, prefetchDistance = 5, enablePlaceholders = false),
                        remoteMediator = mediator,
                        pagingSourceFactory = { InMemoryFeedPagingSource(cache, 30, applicationScope) },
                    ).flow
                )
            }
    }

    /**
     * Rebuilds the JSON:API resource object and decodes it with the decoder registered for its type.
     * Returns null when the type is unknown or the decoded resource is not a [T].
     */
    private inline fun <reified T> JsonApiRawResource.decodeOrNull(json: Json): T? {
        // A resource without a type cannot be matched to a decoder and is skipped.
        val type = this.type ?: return null
        // Decoders are looked up by the type string, so only types registered in
        // CombinedJsonApiRegistry can produce a value.
        val decoder = CombinedJsonApiRegistry.decoders[type.value] ?: return null

        // The raw resource is reassembled into a JsonObject because each decoder takes the Json
        // instance and a JsonObject.
        val resourceJson = JsonObject(
            buildMap<String, JsonElement> {
                put("id", JsonPrimitive(this@decodeOrNull.id))
                put("type", JsonPrimitive(type.value))
                // Optional members are added only when present, so absent fields stay absent
                // instead of appearing as JSON null.
                this@decodeOrNull.attributes?.let { put("attributes", it) }
                // Relationships are held as a typed map and are re-encoded to JSON with an
                // explicit map serializer.
                this@decodeOrNull.relationships?.let { rels ->
                    put("relationships", json.encodeToJsonElement(
                        MapSerializer(String.serializer(), JsonApiRelationship.serializer()),
                        rels
                    ))
                }
                // Links are re-encoded with their own serializer so the decoder sees them as JSON.
                this@decodeOrNull.links?.let { links ->
                    put("links", json.encodeToJsonElement(JsonApiLinks.serializer(), links))
                }
                // Meta is already a map of JSON elements, so wrapping it in JsonObject is enough.
                this@decodeOrNull.meta?.let { put("meta", JsonObject(it)) }
            }
        )

        // Because T is reified, as? checks the real type. A resource that decodes to another class
        // returns null rather than throwing ClassCastException.
        return decoder(json, resourceJson) as? T
    }

    companion object
}
