package com.alviren.mclaren.presentation.features.settings

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.alviren.mclaren.presentation.shared.dialogs.AuthErrorDialog
import com.alviren.mclaren.toolkit.navigation.LocalNavigationActions
import com.alviren.mclaren.toolkit.scaffold.system_bars.StatusBarIcons
import com.alviren.mclaren.toolkit.utils.HandleEvents
import app.onboarding.contracts.ConsentContract
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun SettingsRoute(
    modifier: Modifier = Modifier,
    model: SettingsViewModel = koinViewModel()
) {
    val state by model.state.collectAsStateWithLifecycle()
    val navigate = LocalNavigationActions.current

    // The result callback is empty, so the consent flow's outcome is ignored here.
    val launcher = rememberLauncherForActivityResult(ConsentContract(1)) { }
    val eventHandler = remember(launcher, navigate) { SettingsEventHandler(launcher, navigate) }

    StatusBarIcons(true)
    SettingsScreen(
        state = state,
        modifier = modifier,
        onAction = model::onAction
    )

    HandleEvents(
        eventFlow = model.events,
        content = { event -> eventHandler.handle(event) }
    )

    // The dialog stays on screen while state.error is non-null. Closing it goes through
    // OnDismissError, so the view model decides when it disappears.
    state.error?.let {
        AuthErrorDialog(it) { model.onAction(SettingsActions.OnDismissError) }
    }
}
