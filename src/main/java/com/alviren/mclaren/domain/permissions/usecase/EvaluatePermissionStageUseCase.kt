/*
 * Turns a permission group and the latest request outcome into the next UI state, moving the
 * stored request level forward on each denial. The highest stored level across the group picks the
 * branch. A denial then writes the next level for every permission in the group, so they move in
 * step.
 */
package com.alviren.mclaren.domain.permissions.usecase

import com.alviren.mclaren.domain.permissions.model.PermissionName
import com.alviren.mclaren.domain.permissions.model.PermissionRequestLevelDismissed
import com.alviren.mclaren.domain.permissions.model.PermissionRequestLevelNeverRequested
import com.alviren.mclaren.domain.permissions.model.PermissionRequestLevelRequestedOnce
import com.alviren.mclaren.domain.permissions.model.PermissionStage
import com.alviren.mclaren.domain.permissions.model.PermissionUIState
import com.alviren.mclaren.domain.permissions.repository.PermissionRepository
import com.alviren.mclaren.usecase.SuspendingUseCase

import org.koin.core.annotation.Single

@Single
class EvaluatePermissionStageUseCase(
    permissionRepository: PermissionRepository,
) : SuspendingUseCase<EvaluatePermissionParams, PermissionUIState> {

    private val stageProvider = PermissionStageProviderUseCase(permissionRepository)
    private val stateSetter = PermissionStateSetterUseCase(permissionRepository)

    override suspend fun execute(params: EvaluatePermissionParams): PermissionUIState {
        // The highest stored level among all requested permissions decides the next state
        val stage = params.permissions.map {
            // An empty list has no maximum and falls back to NeverRequested, which leads to the
            // initial-rationale path.
            stageProvider.execute(PermissionName(it))
        }.maxByOrNull { it.current } ?: PermissionRequestLevelNeverRequested

        return when (stage) {
            // Dismissed is terminal here: the outcome is ignored and nothing is written.
            PermissionRequestLevelDismissed -> PermissionUIState.SettingsRationale(params.permissions)
            PermissionRequestLevelRequestedOnce -> markDismissed(params)
            else -> markRequestedOnce(params)
        }
    }

    /**
     * After one denial, a second denial stores Dismissed for every permission. An outcome that is
     * neither granted nor denied shows the second rationale without writing.
     */
    private suspend fun markDismissed(params: EvaluatePermissionParams) = when {
        params.outcome.isGranted() -> PermissionUIState.Granted(params.permissions)
        params.outcome.isDenied() -> {
            params.permissions.forEach {
                stateSetter.execute(PermissionStage(PermissionName(it), PermissionRequestLevelDismissed))
            }
            PermissionUIState.SettingsRationale(params.permissions)
        }

        else -> PermissionUIState.SecondRationale(params.permissions)
    }

    private suspend fun markRequestedOnce(params: EvaluatePermissionParams) = when {
        params.outcome.isGranted() -> PermissionUIState.Granted(params.permissions)
        params.outcome.isDenied() -> {
            params.permissions.forEach {
                // A first denial stores RequestedOnce, so the next call takes the markDismissed
                // branch.
                stateSetter.execute(PermissionStage(PermissionName(it), PermissionRequestLevelRequestedOnce))
            }
            PermissionUIState.SecondRationale(params.permissions)
        }

        else -> PermissionUIState.InitialRationale(params.permissions)
    }
}
