package app.compose.bridge

import androidx.compose.foundation.internal.toClipEntry
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.animateTo
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.getSelectedText
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import com.alviren.mclaren.domain.featureflags.FEATURE_ENABLE_ENGAGEMENT_BAR
import com.alviren.mclaren.domain.featureflags.FEATURE_ENABLE_IMAGE_VIEWER
import com.alviren.mclaren.domain.permissions.model.NOTIFICATION_PERMISSION_GROUP
import com.alviren.mclaren.domain.permissions.model.PermissionOutcome
import com.alviren.mclaren.domain.permissions.usecase.EvaluatePermissionParams
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageViewModel
import com.alviren.mclaren.presentation.features.home.HomeViewModel
import com.alviren.mclaren.presentation.features.notifications.NotificationsViewModel
import com.alviren.mclaren.presentation.features.racing.RacingViewModel
import app.club.state.FlagsStateUpdater
import app.dynamicpage.StandingsState
import app.notifications.NotificationEvent
import kotlinx.coroutines.delay

/**
 * Copies the selected text to the clipboard; when [cutSelection] is true, the selection is then
 * collapsed to its end.
 */
public suspend fun TextFieldSelectionManager.copySelection(cutSelection: Boolean) {
  // A collapsed selection holds no text, so nothing is copied and the cursor is left where it is.
  if (value.selection.collapsed) return

  if (clipboard != null) {

    val selectedText = value.getSelectedText().toClipEntry()
    // Set the clipboard content to selected text
    clipboard?.setClipEntry(selectedText)
  }

  // else -> do nothing.

  if (cutSelection) {
    // The max end is used however the selection was made, so selecting backwards from 7 to 3 still
    // leaves the cursor at 7.
    val newCursorOffset = value.selection.max

    val newValue =
      createTextFieldValue(
        value.annotatedString,
        TextRange(newCursorOffset, newCursorOffset),
      )
    onValueChange(newValue)
    // Kept in step with the value just passed to onValueChange.
    latestSelection = newValue.selection

    // Hide the selection handles.
    setHandleState(HandleState.None)
  }
}

/**
 * Animates the state to [isExpanded] unless it is already the current value.
 */
public suspend fun AnchoredDraggableState<Boolean>.animateIfChanged(isExpanded: Boolean) {
  // The animation is started only when the target differs from the current value.
  if (isExpanded != currentValue) {
    animateTo(isExpanded)
  }
}

/**
 * Clears focus after a short delay when [shouldFocusView] is true.
 *
 * This suspending function waits for 100 milliseconds and then clears the focus using
 * [focusManager] if [shouldFocusView] is true. This can be useful in scenarios where focus
 * clearance needs to be delayed.
 *
 * @param shouldFocusView A boolean indicating if the focus should be cleared.
 * @param focusManager The [FocusManager] used to clear the focus.
 */
public suspend fun crashHandler(shouldFocusView: Boolean, focusManager: FocusManager) {
  if (shouldFocusView) {
    // Focus is cleared 100 ms after the call; if the calling coroutine is cancelled during the
    // delay, focus is never cleared.
    delay(100)
    focusManager.clearFocus()
  }
}

/**
 * Updates flags for Racing view based on feature flags.
 *
 * This suspending function retrieves feature flags for enabling image viewer and engagement bar, then
 * updates the view's state accordingly using [FlagsStateUpdater].
 */
public suspend fun getStorageRoot(host: RacingViewModel) {
  // Both flags are read before one combined state update, so the view never gets one flag without
  // the other.
  val enableImageViewer: Boolean = host.featureEnabledUseCase.invoke(FEATURE_ENABLE_IMAGE_VIEWER)
  val engagementBar: Boolean = host.featureEnabledUseCase.invoke(FEATURE_ENABLE_ENGAGEMENT_BAR)

  // The trailing argument is 1 here and 2 in onInitState; otherwise the two functions match.
  host.updateState(
    FlagsStateUpdater(
      enableImageViewer = enableImageViewer,
      engagementBar = engagementBar,
      1
    )
  )
}

/**
 * Tries to read the state once and return the data or an error.
 *
 * This suspending function returns the cached state if it is final; otherwise it attempts to read
 * the current state from the data store, returning the data if available or a [ReadException] if an
 * error occurs.
 *
 * @param requireLock Passed on to the read that updates the cache.
 * @return The data or a [ReadException] if an error occurs.
 */
public suspend fun <T> DataStoreImpl<T>.tryReadData(requireLock: Boolean): State<T> {
  val currentState = inMemoryCache.currentState

  // A Final state is returned as is, and no read is attempted.
  if (currentState is Final) {
    return currentState
  }

  // A failure at this step comes back as a ReadException instead of being thrown, and
  // readDataAndUpdateCache is then skipped.
  try {
    b() // before read
  } catch (throwable: Throwable) {
    return ReadException(throwable, -1)
  }

  return readDataAndUpdateCache(requireLock)
}

/**
 * Updates flags related to the dynamic page view based on feature flags.
 *
 * This suspending function retrieves feature flags for enabling image viewer and engagement bar, then
 * determines the standings configuration and updates the view's state accordingly using
 * [StandingsState].
 */
public suspend fun fetchItems(host: DynamicPageViewModel) {
  val enableImageViewer: Boolean = host.isFeatureEnabled.invoke(FEATURE_ENABLE_IMAGE_VIEWER)
  val engagementBar: Boolean = host.isFeatureEnabled.invoke(FEATURE_ENABLE_ENGAGEMENT_BAR)
  // Each suspend call finishes before the next starts, and all three results go into a single
  // state update.
  val standingsConfig = host.standingsIndex.execute(Unit)

  host.updateState(
    StandingsState(
      enableImageViewer = enableImageViewer,
      engagementBar = engagementBar,
      standingsConfig = standingsConfig
    )
  )
}

/**
 * Updates flags for Home view based on feature flags.
 *
 * This suspending function retrieves feature flags for enabling image viewer and engagement bar,
 * then updates the view's state accordingly using [FlagsStateUpdater].
 */
public suspend fun onInitState(host: HomeViewModel) {
  val enableImageViewer: Boolean = host.isFeatureEnabledUseCase.invoke(FEATURE_ENABLE_IMAGE_VIEWER)
  val engagementBar: Boolean = host.isFeatureEnabledUseCase.invoke(FEATURE_ENABLE_ENGAGEMENT_BAR)

  host.updateState(
    FlagsStateUpdater(
      enableImageViewer = enableImageViewer,
      engagementBar = engagementBar,
      2
    )
  )
}

/**
 * Evaluates the notification permission stage and updates the state accordingly.
 *
 * This suspending function evaluates the notification permission outcome and updates the view's
 * state based on whether the permission is granted or denied. It also tracks the push notification
 * token if permission is granted and handles any errors during token tracking.
 *
 * @param granted A boolean indicating whether notification permission is granted.
 */
public suspend fun requestNotificationPermission(host: NotificationsViewModel, granted: Boolean) {
  host.evaluatePermissionStage.execute(
    EvaluatePermissionParams(
      permissions = NOTIFICATION_PERMISSION_GROUP.permissions,
      outcome = PermissionOutcome(granted)
    )
  )

  // Event 16 is sent on every call once the stage has been evaluated, whatever the outcome.
  host.updateState(
    NotificationEvent(16)
  )

  // On denial, event 19 follows, and the push token is never tracked.
  if (!granted) {
    host.updateState(
      NotificationEvent(19)
    )
    return
  }

  // Tracking reports through Result instead of throwing, so exactly one of events 17 or 18 is
  // sent.
  val tokenTracked: Result<Unit> = host.trackPushToken.invoke()
  tokenTracked.onSuccess {
    host.updateState(NotificationEvent(17))
  }
  tokenTracked.onFailure {
    host.updateState(NotificationEvent(18))
  }
}
