/*
 * Builds a suspend lambda, run in a coroutine scope, that loads race data in two steps. First it
 * fetches a sessions list keyed by series, season and round, then it fetches one session by event
 * id and session id. A missing round key with a session id given hands the whole load to the use
 * case's direct-session path. A failed list fetch ends the load through the use case's failure
 * mapping.
 */
package evviza

import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.zalbetec.usecase.LoadZalbeTecDataUseCase
import com.alviren.mclaren.domain.zalbetec.usecase.LoadZalbeTecParams
import com.alviren.mclaren.domain.zalbetec.usecase.ZalbeTecLoadResult
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the sessions list for [params] and then the resolved session.
 * Falls back to the session from the list when the session request fails.
 */
internal class LoadZalbeTecLambda(
    private val useCase: LoadZalbeTecDataUseCase,
    private val params: LoadZalbeTecParams,
) : suspend CoroutineScope.() -> ApiResponse<ZalbeTecLoadResult> {

    override suspend operator fun invoke(scope: CoroutineScope): ApiResponse<ZalbeTecLoadResult> {
        val urlBuilder = useCase.urlBuilder
        val repository = useCase.repository

        // One empty part among the three counts as no round key.
        val hasRoundKey = params.series.isNotEmpty() &&
            params.season.isNotEmpty() &&
            params.round.isNotEmpty()

        // The direct path is taken only when a session id exists; with neither a full key nor an
        // id, the list is still requested from the partial key.
        if (!hasRoundKey && params.sessionId.isNotEmpty()) {
            return useCase.executeDirectSession(params)
        }

        val sessionsUrl = urlBuilder.buildSessionsUrl(
            series = params.series,
            season = params.season,
            round = params.round,
        )

        // An empty id turns into null, so the list's default session id is used below.
        val preferredSessionIdOrNull = params.sessionId.ifEmpty { null }
        val sessionsResponse = repository.fetchSessionsList(
            url = sessionsUrl,
            preferredSessionId = preferredSessionIdOrNull,
        )

        if (sessionsResponse !is ApiResponse.Success) {
            return useCase.mapFailure(sessionsResponse)
        }

        val raceData = sessionsResponse.data
        val eventId = raceData.eventId
        // An explicit session id always wins over the list's default.
        val resolvedSessionId = preferredSessionIdOrNull ?: raceData.defaultSessionId

        val sessionUrl = urlBuilder.buildSessionUrl(
            series = params.series,
            eventId = eventId,
            sessionId = resolvedSessionId,
        )

        val sessionResponse = repository.fetchSession(sessionUrl)
        val session = when (sessionResponse) {
            is ApiResponse.Success -> {
                sessionResponse.data
            }
            else -> {
                // This is null when no listed session has the resolved id.
                raceData.sessions.firstOrNull { it.id == resolvedSessionId }
            }
        }

        // The result is a Success even when the session fetch failed, because the list data is
        // still valid.
        return ApiResponse.Success(
            data = ZalbeTecLoadResult(
                zalbeTecData = raceData,
                selectedSession = session,
                resolvedSessionId = resolvedSessionId,
            ),
        )
    }
}
