/*
 * Fetches the club feed as a single GET request through the feed HTTP client. It returns the
 * executeRequest result unchanged, so a non-success status or a thrown exception reaches the
 * caller as an ApiResponse failure rather than as an exception.
 */
package com.alviren.mclaren.data.apis.feed.remote

import com.alviren.mclaren.data.apis.feed.di.FeedHttpClient
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiDocument
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiRawResource
import com.alviren.mclaren.dataflow.ApiResponse
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import org.koin.core.annotation.Single

@Single
class ClubRemoteDataSource(
    @FeedHttpClient private val httpClient: HttpClient
) {
    suspend fun fetchClubFeed(): ApiResponse<JsonApiDocument<JsonApiRawResource>> {
        val request = HttpRequestBuilder().apply {
            url("screens/en/user/profile")
            method = HttpMethod.Get
        }
        // The type argument fixes what a successful body is decoded into.
        return httpClient.executeRequest<JsonApiDocument<JsonApiRawResource>>(request)
    }
}
