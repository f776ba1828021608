/*
 * Drives the notification settings screen and keeps its state in sync with the push token and the
 * notification permission. On start it records a screen view and sets the switch from whether a
 * token is already tracked. Turning the switch off clears the token. Turning it on checks the
 * permission stage, then either tracks a token or sets a permission step for the UI to act on. The
 * permission result, dismiss and open-settings actions each clear that step again, and all state
 * and events go through mviDelegate.
 */
package com.alviren.mclaren.presentation.features.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alviren.mclaren.domain.analytics.Analytics
import com.alviren.mclaren.domain.analytics.model.ScreenViewData
import com.alviren.mclaren.domain.notifications.ClearPushTokenUseCase
import com.alviren.mclaren.domain.notifications.IsPushTokenTrackedUseCase
import com.alviren.mclaren.domain.notifications.TrackPushTokenUseCase
import com.alviren.mclaren.domain.permissions.checker.PlatformPermissionChecker
import com.alviren.mclaren.domain.permissions.model.NOTIFICATION_PERMISSION_GROUP
import com.alviren.mclaren.domain.permissions.model.PermissionOutcome
import com.alviren.mclaren.domain.permissions.model.PermissionUIState
import com.alviren.mclaren.domain.permissions.usecase.EvaluatePermissionParams
import com.alviren.mclaren.domain.permissions.usecase.EvaluatePermissionStageUseCase
import com.alviren.mclaren.mvi.MVI
import com.alviren.mclaren.mvi.delegate.mvi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class NotificationsViewModel internal constructor(
    analytics: Analytics,
    private val platformPermissionChecker: PlatformPermissionChecker,
    private val trackPushTokenUseCase: TrackPushTokenUseCase,
    private val isPushTokenTrackedUseCase: IsPushTokenTrackedUseCase,
    private val clearPushTokenUseCase: ClearPushTokenUseCase,
    private val evaluatePermissionStageUseCase: EvaluatePermissionStageUseCase,
) : ViewModel(), MVI<NotificationsScreenState, NotificationsActions, NotificationsEvents> {

    /**
     * Owns the state and both event streams, starting from a default NotificationsScreenState;
     * every MVI member below forwards to it.
     */
    private val mviDelegate: MVI<NotificationsScreenState, NotificationsActions, NotificationsEvents> =
        mvi(NotificationsScreenState())

    init {
        analytics.trackScreenView(ScreenViewData.notificationSettings)
        viewModelScope.launch {
            // Until this finishes, the screen shows the default isPushEnabled value.
            val tracked = isPushTokenTrackedUseCase()
            updateState { copy(isPushEnabled = tracked) }
        }
    }

    override fun onAction(action: NotificationsActions) {
        when (action) {
            NotificationsActions.OnBackPressed -> viewModelScope.emitEvent(NotificationsEvents.NavigateBack)

            is NotificationsActions.OnPushNotificationsToggled -> {
                // The switch turns off at once, without waiting for the token to be cleared; the
                // return keeps the enable path from running.
                if (!action.enabled) {
                    viewModelScope.launch { clearPushTokenUseCase() }
                    updateState { copy(isPushEnabled = false) }
                    return
                }
                viewModelScope.launch {
                    // The platform status is read again on every toggle, so a permission granted
                    // or revoked outside the app is seen here.
                    val result = evaluatePermissionStageUseCase.execute(
                        EvaluatePermissionParams(
                            NOTIFICATION_PERMISSION_GROUP.permissions,
                            PermissionOutcome(platformPermissionChecker.checkStatus(NOTIFICATION_PERMISSION_GROUP)),
                        ),
                    )

                    // Without the permission, either ask for it or point the user to the system settings.
                    when (result) {
                        is PermissionUIState.Granted ->
                            trackPushTokenUseCase()
                                .onSuccess {
                                    updateState { copy(isPushEnabled = true) }
                                }
                                .onFailure {
                                    // A failed tracking call puts the switch back to off, so it
                                    // only shows on once a token is actually tracked.
                                    updateState { copy(isPushEnabled = false) }
                                }

                        is PermissionUIState.RequestPermission,
                        is PermissionUIState.InitialRationale,
                        is PermissionUIState.SecondRationale ->
                            updateState { copy(permissionRequestStep = PermissionRequestStep.RequestPermission) }

                        is PermissionUIState.SettingsRationale ->
                            updateState { copy(permissionRequestStep = PermissionRequestStep.ShowSettingsDialog) }
                    }
                }
            }

            is NotificationsActions.OnPermissionResult -> {
                val granted = action.granted
                // The step is cleared before the coroutine starts, so the permission UI closes
                // whatever the outcome.
                updateState { copy(permissionRequestStep = null) }
                viewModelScope.launch {
                    // A grant takes the same tracking path as a toggle whose permission is already
                    // granted; a denial leaves the switch off.
                    if (granted) {
                        trackPushTokenUseCase()
                            .onSuccess {
                                updateState { copy(isPushEnabled = true) }
                            }
                            .onFailure {
                                updateState { copy(isPushEnabled = false) }
                            }
                    } else {
                        updateState { copy(isPushEnabled = false) }
                    }
                }
            }

            // Only closes the pending permission UI; isPushEnabled keeps its current value.
            NotificationsActions.OnDismissPermissionDialog -> {
                updateState { copy(permissionRequestStep = null) }
            }

            // The dialog step is cleared first, then an event is emitted, which
            // NotificationEventHandler turns into opening the app's notification settings.
            NotificationsActions.OnOpenSettings -> {
                updateState { copy(permissionRequestStep = null) }
                viewModelScope.emitEvent(NotificationsEvents.NavigateToSettings)
            }
        }
    }

    /**
     * Both overloads hand the new state straight to mviDelegate, which owns the StateFlow.
     */
    override fun updateState(newState: NotificationsScreenState) =
        mviDelegate.updateState(newState)

    override fun updateState(block: NotificationsScreenState.() -> NotificationsScreenState) =
        mviDelegate.updateState(block)

    override suspend fun emitEvent(event: NotificationsEvents) = mviDelegate.emitEvent(event)
    override suspend fun emitSharedEvent(event: NotificationsEvents) = mviDelegate.emitSharedEvent(event)

    /**
     * This scope form lets the non-suspending onAction emit within viewModelScope.
     */
    override fun CoroutineScope.emitEvent(
        event: NotificationsEvents,
    ) = with(mviDelegate) { this@emitEvent.emitEvent(event) }

    override fun CoroutineScope.emitSharedEvent(
        event: NotificationsEvents,
    ) = with(mviDelegate) { this@emitSharedEvent.emitSharedEvent(event) }

    /**
     * Only emitEvent is used in this class; nothing here calls emitSharedEvent.
     */
    override val events: Flow<NotificationsEvents>
        get() = mviDelegate.events
    override val sharedEvents: SharedFlow<NotificationsEvents>
        get() = mviDelegate.sharedEvents
    override val state: StateFlow<NotificationsScreenState>
        get() = mviDelegate.state
}
