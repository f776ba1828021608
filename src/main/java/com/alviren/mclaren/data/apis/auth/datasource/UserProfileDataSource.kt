/*
 * Sends user profile requests (account deletion and fetching profile details) through the injected
 * Ktor client and wraps each outcome in ApiResponse. Both methods hand their request to safeCall,
 * which sorts the result by status code, decodes the body and turns thrown exceptions into
 * failures.
 */
package com.alviren.mclaren.data.apis.auth.datasource

import com.alviren.mclaren.data.apis.auth.di.ProfileHttpClient
import com.alviren.mclaren.data.apis.auth.model.UserProfileDto
import com.alviren.mclaren.data.networking.config.StatusCodesConfig
import com.alviren.mclaren.dataflow.ApiResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import kotlin.coroutines.cancellation.CancellationException
import org.koin.core.annotation.Single

@Single
class UserProfileDataSource(
    @ProfileHttpClient private val httpClient: HttpClient,
) {
    suspend fun deleteAccount() : ApiResponse<Unit> = safeCall<Unit> {
        httpClient
            .post{
                url("users/profile/delete")
            }
    }

    suspend fun fetchUserProfile() : ApiResponse<UserProfileDto> = safeCall<UserProfileDto> {
        httpClient
            .get{
                url("users/profile/details")
            }
    }
}

private suspend inline fun <reified T> safeCall(request: () -> HttpResponse): ApiResponse<T> {
    val successCodes = StatusCodesConfig.successCodeRange
    return try {
        val response = request()
        // The status is checked before decoding, so a response outside the success range is
        // returned as Failure.Error without its body being read as T.
        if (response.status.value !in successCodes) {
            return ApiResponse.Failure.Error(response)
        }
        // An empty body is replaced by Unit, which only fits when T is Unit
        val body = response.body<T?>() ?: Unit as T
        ApiResponse.Success(body, response)
    } catch (e: CancellationException) {
        // Cancellation is rethrown before the general Exception catch, so a cancelled coroutine is
        // not reported as Failure.Exception.
        throw e
    } catch (e: Exception) {
        ApiResponse.Failure.Exception(e)
    }
}
