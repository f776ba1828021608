/*
 * Fetches one article by id through the injected HTTP client and reports the outcome as an
 * ApiResponse instead of throwing. It fills the id into the path, sends a GET, then maps
 * non-success statuses to Failure.Error and decoded bodies to Success.
 */
package com.alviren.mclaren.data.apis.article.remote

import com.alviren.mclaren.data.apis.article.di.ArticleHttpClient
import com.alviren.mclaren.data.networking.config.StatusCodesConfig
import com.alviren.mclaren.data.networking.extensions.replacePlaceholders
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiDocument
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiRawResource
import com.alviren.mclaren.dataflow.ApiResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import kotlin.coroutines.cancellation.CancellationException
import org.koin.core.annotation.Single

@Single
internal class ArticleRemoteDataSource(@ArticleHttpClient private val httpClient: HttpClient) {
    suspend fun fetchArticle(id: String): ApiResponse<JsonApiDocument<JsonApiRawResource>> {
        // The id is substituted for the ARTICLE_ID placeholder in the relative path.
        val url = "/articles/en/{ARTICLE_ID}".replacePlaceholders(
            mapOf("ARTICLE_ID" to id)
        )
        val httpRequestBuilder = HttpRequestBuilder().apply {
            url(url)
            method = HttpMethod.Get
        }
        val statusRange = StatusCodesConfig.successCodeRange
        return try {
            val response = httpClient.prepareRequest(httpRequestBuilder).execute()
            val status = response.status.value

            // Outside the success range the raw response is returned without reading the body.
            if (status !in statusRange) {
                return ApiResponse.Failure.Error(payload = response)
            }
            // A missing body falls back to Unit; the failing cast ends up as a Failure.Exception
            val body =
                response.body<JsonApiDocument<JsonApiRawResource>?>()
                    ?: (Unit as JsonApiDocument<JsonApiRawResource>)
            // The response travels along as the tag next to the decoded document.
            ApiResponse.Success(data = body, tag = response)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of becoming a failure.
            throw e
        } catch (e: Exception) {
            // Network, decoding and cast errors all end up here.
            ApiResponse.Failure.Exception(throwable = e)
        }
    }
}
