/*
 * Loads one session or a list of sessions by GET requests to URLs the caller supplies, through the
 * feed HTTP client. Each response is decoded as a JSON:API document of raw resources. Both methods
 * build the request the same way and differ only in their parameter.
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
class ZalbeTecRemoteDataSource(
    @FeedHttpClient private val httpClient: HttpClient
) {
    suspend fun fetchSession(
        sessionUrl: String
    ): ApiResponse<JsonApiDocument<JsonApiRawResource>> {
        val request = HttpRequestBuilder().apply {
            // The caller's string is passed through as given, with no check or encoding here.
            url(sessionUrl)
            method = HttpMethod.Get
        }
        return httpClient.executeRequest<JsonApiDocument<JsonApiRawResource>>(request)
    }

    suspend fun fetchSessionsList(
        sessionsUrl: String
    ): ApiResponse<JsonApiDocument<JsonApiRawResource>> {
        val request = HttpRequestBuilder().apply {
            // The caller's string is used as given, the same as in fetchSession.
            url(sessionsUrl)
            method = HttpMethod.Get
        }
        return httpClient.executeRequest<JsonApiDocument<JsonApiRawResource>>(request)
    }
}
