/*
 * Fetches the racing screen feed and wraps the outcome in an ApiResponse. A feature-flag check
 * runs before each request and decides whether an extra header is sent. Status codes in the
 * configured success range have their body decoded, any other status becomes an error carrying the
 * response, and any thrown exception becomes an exception failure.
 */
package com.alviren.mclaren.data.apis.feed.remote

import com.alviren.mclaren.data.apis.feed.di.FeedHttpClient
import com.alviren.mclaren.data.networking.config.StatusCodesConfig
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiDocument
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiRawResource
import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.featureflags.FEATURE_ENABLE_FAN_KEY
import com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import org.koin.core.annotation.Single

@Single
class RacingRemoteDataSource(
    @FeedHttpClient private val httpClient: HttpClient,
    private val featureEnabledUseCase: IsFeatureEnabledUseCase,
) {

    suspend fun fetchRacingFeed(): ApiResponse<JsonApiDocument<JsonApiRawResource>> = try {
        // The flag is read on every call, so a change applies from the next fetch.
        val isFanKeyEnabled = featureEnabledUseCase(FEATURE_ENABLE_FAN_KEY)

        val response = httpClient.request {
            url("screens/en/racing")

            if(isFanKeyEnabled) {
                header("x-mclaren-fan-key", true)
            }

            method = HttpMethod.Get
        }
        if (response.status.value in StatusCodesConfig.successCodeRange) {
            // The body is decoded inside the try, so a body that fails to parse is reported as
            // Failure.Exception, not Failure.Error.
            ApiResponse.Success(response.body(), response)
        } else {
            ApiResponse.Failure.Error(response)
        }
    } catch (e: Exception) {
        ApiResponse.Failure.Exception(e)
    }

}
