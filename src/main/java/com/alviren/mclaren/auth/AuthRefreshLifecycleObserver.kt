/*
 * Launches a session refresh in the application-wide coroutine scope each time the observed
 * lifecycle reaches started. It holds the launched job so that a repeated start does not begin a
 * second refresh while one is still running.
 */
package com.alviren.mclaren.auth

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alviren.mclaren.di.ApplicationScope
import com.alviren.mclaren.domain.auth.usecase.RefreshSessionUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.annotation.Single

@Single
internal class AuthRefreshLifecycleObserver(
    private val refreshSessionUseCase: RefreshSessionUseCase,
    @ApplicationScope private val applicationScope: CoroutineScope,
) : DefaultLifecycleObserver {
    private var refreshJob: Job? = null

    override fun onStart(owner: LifecycleOwner) {
        val currentRefreshJob = refreshJob
        // A completed or cancelled job is inactive, so the next start launches a new refresh.
        if (currentRefreshJob?.isActive == true) return
        refreshJob = applicationScope.launch { refreshSessionUseCase() }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Cancels an unfinished refresh, since the application scope outlives this owner.
        refreshJob?.cancel()
        refreshJob = null
    }
}
