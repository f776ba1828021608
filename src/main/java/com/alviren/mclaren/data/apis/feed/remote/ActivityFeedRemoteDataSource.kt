package com.alviren.mclaren.data.apis.feed.remote

import com.alviren.mclaren.data.apis.feed.di.FeedHttpClient
import com.alviren.mclaren.data.networking.config.StatusCodesConfig
import com.alviren.mclaren.data.networking.extensions.replacePlaceholders
import com.alviren.mclaren.data.networking.extensions.toRelativePath
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiDocument
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiRawResource
import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.featureflags.FEATURE_ENABLE_FAN_KEY
import com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.url
import org.koin.core.annotation.Single

/**
 * Remote data source for fetching the activity feed.
 *
 * This data source is responsible for making network requests to fetch
 * activity feed data. It only deals with raw API responses and does not
 * perform any mapping or transformation.
 */
@Single
class ActivityFeedRemoteDataSource(
    @FeedHttpClient private val httpClient: HttpClient,
    private val featureEnabledUseCase: IsFeatureEnabledUseCase
) {

    /**
     * Fetches a single activity from the given URL.
     *
     * @return ApiResponse wrapping the JSON:API document containing the activity.
     *         The response can be one of the following specific failure types:
     *         - [ApiResponse.Failure.Error]: HTTP status outside the success range
     *         - [ApiResponse.Failure.Exception]: Any exception thrown while requesting or parsing
     */
    suspend fun fetchActivity(url: String): ApiResponse<JsonApiDocument<JsonApiRawResource>> {
        return try {
            // The flag is read on every call rather than once per instance, so a change to it
            // applies to the next request without recreating this singleton.
            val shouldEnableFanKey = featureEnabledUseCase(FEATURE_ENABLE_FAN_KEY)

            val response = httpClient.get {
                url(url.toRelativePath())
                if(shouldEnableFanKey){
                    // The fan-key header is sent only while the flag is on; when it is off the
                    // request carries no such header at all.
                    header("x-mclaren-fan-key", true)
                }
            }

            // Check if the HTTP response was successful
            if (response.status.value !in StatusCodesConfig.successCodeRange) {
                // This returns before the body is read, so a non-success response is never parsed
                // and its raw response is handed back to the caller.
                return ApiResponse.Failure.Error(response)
            }

            // Parse the JSON:API document
            val document = response.body<JsonApiDocument<JsonApiRawResource>>()

            ApiResponse.Success(document, response)
        } catch (e: Exception) {
            // Both request failures and body parsing failures end up here, so the caller receives
            // an ApiResponse in every case instead of an exception.
            ApiResponse.Failure.Exception(e)
        }
    }

    /**
     * Fetches one activity by building its path from a template instead of taking a full URL.
     */
    suspend fun fetchActivityById(id: String): ApiResponse<JsonApiDocument<JsonApiRawResource>> {
        return try {
            val shouldEnableFanKey = featureEnabledUseCase(FEATURE_ENABLE_FAN_KEY)

            val response = httpClient.get {
                url(
                    "cms/activities/{ACTIVITY_ID}".replacePlaceholders(
                        mapOf(
                            "ACTIVITY_ID" to id
                        )
                    )
                )
                if(shouldEnableFanKey){
                    header("x-mclaren-fan-key", true)
                }
            }

            // Check if the HTTP response was successful
            if (response.status.value !in StatusCodesConfig.successCodeRange) {
                return ApiResponse.Failure.Error(response)
            }

            // Parse the JSON:API document
            val document = response.body<JsonApiDocument<JsonApiRawResource>>()

            ApiResponse.Success(document, response)
        } catch (e: Exception) {
            ApiResponse.Failure.Exception(e)
        }
    }


    /**
     * Fetches the first page of the home feed, with feedType Live and at most 30 items per page.
     */
    suspend fun fetchActivityFeed()
    :ApiResponse<JsonApiDocument<List<JsonApiRawResource>>>
    {
        return try {
            val shouldEnableFanKey = featureEnabledUseCase(FEATURE_ENABLE_FAN_KEY)

            val response = httpClient.get {
                url("cms/activities?content[type]=home&feedType=Live&page%5Blimit%5D=30")
                if(shouldEnableFanKey){
                    header("x-mclaren-fan-key", true)
                }
            }

            // Check if the HTTP response was successful
            if (response.status.value !in StatusCodesConfig.successCodeRange) {
                return ApiResponse.Failure.Error(response)
            }

            // Parse the JSON:API document
            val document = response.body<JsonApiDocument<List<JsonApiRawResource>>>()

            ApiResponse.Success(document, response)
        } catch (e: Exception) {
            ApiResponse.Failure.Exception(e)
        }
    }

    /**
     * Same request as fetchActivityFeed, but the URL is supplied by the caller and passed through
     * toRelativePath before use.
     */
    suspend fun fetchActivityFeedByUrl(url: String): ApiResponse<JsonApiDocument<List<JsonApiRawResource>>> {
        return try {
            val shouldEnableFanKey = featureEnabledUseCase(FEATURE_ENABLE_FAN_KEY)

            val response = httpClient.get {
                url(url.toRelativePath())
                if(shouldEnableFanKey){
                    header("x-mclaren-fan-key", true)
                }
            }

            // Check if the HTTP response was successful
            if (response.status.value !in StatusCodesConfig.successCodeRange) {
                return ApiResponse.Failure.Error(response)
            }

            // Parse the JSON:API document
            val document = response.body<JsonApiDocument<List<JsonApiRawResource>>>()

            ApiResponse.Success(document, response)
        } catch (e: Exception) {
            ApiResponse.Failure.Exception(e)
        }
    }
}
