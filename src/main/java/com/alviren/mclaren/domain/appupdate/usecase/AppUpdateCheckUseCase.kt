/*
 * Decides the update status by comparing the installed version code with freshly fetched
 * thresholds, with the forced check taking priority. Stored dismissals are consulted only when the
 * installed version lies at or above the minimum but below the latest.
 */
package com.alviren.mclaren.domain.appupdate.usecase

import com.alviren.mclaren.domain.appupdate.di.AppVersionCode
import com.alviren.mclaren.domain.appupdate.model.AppUpdateStatus
import com.alviren.mclaren.domain.appupdate.repository.AppUpdateConfigRepository
import com.alviren.mclaren.domain.appupdate.repository.AppUpdateDecisionRepository
import com.alviren.mclaren.usecase.SuspendingUseCase
import org.koin.core.annotation.Single

@Single
class AppUpdateCheckUseCase(
    private val appUpdateConfigRepository: AppUpdateConfigRepository,
    private val decisionRepository: AppUpdateDecisionRepository,
    @AppVersionCode private val versionCode: Int,
) : SuspendingUseCase<Unit, AppUpdateStatus> {
    override suspend fun execute(params: Unit): AppUpdateStatus {
        val config = appUpdateConfigRepository.get()
        // Being below the minimum forces an update even if the latest version was dismissed.
        if (versionCode < config.minRequiredVersion) {
            return AppUpdateStatus.ForceUpdate
        }
        // For example, versionCode 12 with min 10 and latest 12 gives NoUpdateNeeded.
        if (versionCode >= config.latestVersion) {
            return AppUpdateStatus.NoUpdateNeeded
        }
        // Dismissal is keyed by the latest version, so a newer release prompts again.
        val isSuggestedUpdateRejected =
            decisionRepository.isSuggestedUpdateRejected(
                config.latestVersion,
            )
        if (isSuggestedUpdateRejected) {
            return AppUpdateStatus.NoUpdateNeeded
        }
        return AppUpdateStatus.SuggestUpdate
    }
}
