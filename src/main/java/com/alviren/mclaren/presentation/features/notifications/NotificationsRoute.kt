/*
 * Hosts the notifications screen: it gets the view model from Koin, renders NotificationsScreen
 * from its state and sends user actions back through onAction. One-off events from the view model
 * are handled apart from that state. They either navigate up through the shared navigation actions
 * or open the app's detail page in the system settings.
 */
package com.alviren.mclaren.presentation.features.notifications

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.alviren.mclaren.toolkit.navigation.LocalNavigationActions
import com.alviren.mclaren.toolkit.navigation.NavigationAction
import com.alviren.mclaren.toolkit.scaffold.system_bars.StatusBarIcons
import com.alviren.mclaren.toolkit.utils.HandleEvents
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun NotificationsRoute(
  modifier: Modifier = Modifier,
  model: NotificationsViewModel = koinViewModel(),
) {
  // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
  // screen is not updated while in the background.
  val state by model.state.collectAsStateWithLifecycle()
  val actions = LocalNavigationActions.current
  // The context is read during composition because the event handler needs it later to start an
  // activity.
  val context = LocalContext.current

  StatusBarIcons(darkIcons = true)

  NotificationsScreen(
      screenState = state,
      modifier = modifier,
      actionDispatcher = model::onAction,
  )

  HandleEvents(model.events) {
    when (it) {
      NotificationsEvents.NavigateBack -> {
        actions(NavigationAction.NavigateUp)
      }
      NotificationsEvents.NavigateToSettings -> {
        // Opens this app's page in the system settings
        context.startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.packageName, null),
            )
        )
      }
    }
  }
}
