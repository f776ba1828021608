/*
 * Records that the user dismissed the optional prompt for whichever version the config currently
 * reports as latest.
 */
package com.alviren.mclaren.domain.appupdate.usecase

import com.alviren.mclaren.domain.appupdate.repository.AppUpdateConfigRepository
import com.alviren.mclaren.domain.appupdate.repository.AppUpdateDecisionRepository
import com.alviren.mclaren.usecase.SuspendingUseCase
import org.koin.core.annotation.Single

@Single
class DismissSuggestedUpdateUseCase(
    private val appUpdateConfigRepository: AppUpdateConfigRepository,
    private val decisionRepository: AppUpdateDecisionRepository,
) : SuspendingUseCase<Unit, Unit> {
    override suspend fun execute(params: Unit) {
        val config = appUpdateConfigRepository.get()
        // AppUpdateCheckUseCase queries this same key, so a later latestVersion is not covered by
        // this dismissal.
        decisionRepository.setSuggestedUpdateRejected(config.latestVersion)
    }
}
