/*
 * Calls the repository's remote data source for the club feed and emits the outcome into the given
 * flow collector. A success emits its decoded JSON:API document. A failure emits an empty
 * JsonApiDocument instead, so collectors still get a value when the fetch fails.
 */
package app.feed.coroutines

import com.alviren.mclaren.data.apis.feed.repository.ClubRepositoryImpl
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiDocument
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiRawResource
import com.alviren.mclaren.dataflow.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

@Suppress("Unused")
class ClubFeedFlowLambda(private val repository: ClubRepositoryImpl) {
    suspend fun invoke(collector: FlowCollector<JsonApiDocument<JsonApiRawResource>>) {
        repository.logger.d("ClubRepo : Fetching club feed from remote")

        val response = repository.remoteDataSource.fetchClubFeed()
        if (response is ApiResponse.Success) collector.emit(response.data)
        // An error is also a failure, so it passes both checks below
        if (response is ApiResponse.Failure.Error) collector.emit(JsonApiDocument())
        if (response is ApiResponse.Failure) collector.emit(JsonApiDocument())
    }
}
