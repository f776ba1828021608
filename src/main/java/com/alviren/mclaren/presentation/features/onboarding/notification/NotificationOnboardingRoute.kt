/*
 * Splits the notification step into a route and a screen. The route obtains the view model,
 * collects state, handles events and reports each resume. The stateless screen draws the layout
 * and reacts to permissionRequestStep. Button taps and dialog choices become actions. The view
 * model answers by setting the step, which the screen turns into either the settings dialog or a
 * one-shot system permission request. The request's result comes back as an action. Navigation is
 * carried out by NotificationOnboardingEffects from events.
 */
package com.alviren.mclaren.presentation.features.onboarding.notification

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.button.NotificationOnboardingConfig
import com.alviren.mclaren.presentation.shared.button.StickyBottomButtonLayout
import com.alviren.mclaren.toolkit.feed.FeedItemList
import com.alviren.mclaren.toolkit.header.HeaderView
import com.alviren.mclaren.toolkit.permissions.NotificationPermissionSettingsDialog
import com.alviren.mclaren.toolkit.scaffold.system_bars.StatusBarIcons
import com.alviren.mclaren.toolkit.utils.HandleEvents
import java.util.Locale
import org.koin.compose.viewmodel.koinViewModel

/**
 * The last onboarding step: asks for the notification permission, then goes home.
 */
@Composable
fun NotificationOnboardingRoute(
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
    model: NotificationOnboardingViewModel = koinViewModel(),
) {
    // Collection pauses while the lifecycle is below started, so state changed during a visit to
    // system settings arrives on return.
    val state by model.state.collectAsStateWithLifecycle()
    val context = LocalContext.current

    StatusBarIcons(true)

    // Each event is passed to NotificationOnboardingEffects together with the current context.
    HandleEvents(eventFlow = model.events) { event -> NotificationOnboardingEffects(event, context) }

    // Back from the system settings the flow goes on, if it was sent there
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { model.onReturnedFromSettings() }

    NotificationOnboardingScreen(state, model::onAction, onBackPressed, modifier)
}

@Composable
internal fun NotificationOnboardingScreen(
    state: NotificationOnboardingState,
    onAction: (NotificationOnboardingActions) -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The launcher is registered on every composition, so it already exists when the request step
    // appears. Its grant result is turned into an action rather than handled here.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted -> onAction(NotificationOnboardingActions.OnPermissionResult(granted)) },
    )
    val listState = rememberLazyListState()

    // Arguments are positional: the first lambda is the enable button, the second the skip button.
    StickyBottomButtonLayout(
        NotificationOnboardingConfig,
        { onAction(NotificationOnboardingActions.OnEnableNotifications) },
        { onAction(NotificationOnboardingActions.OnSkip) },
        modifier.fillMaxSize(),
    ) { paddingValues ->
        FeedItemList(Modifier.fillMaxSize(), listState, paddingValues) {
            // The name is upper-cased with Locale.ROOT, so the title is the same on every device
            // locale; for example "i" becomes "I" even under a Turkish locale. A null name selects
            // the guest title.
            item {
                // A signed-in user is greeted by name
                HeaderView(
                    title = state.userName
                        ?.let { stringResource(R.string.onboarding_notification_title_personalized, it.uppercase(Locale.ROOT)) }
                        ?: stringResource(R.string.onboarding_notification_title_guest),
                    subtitle = stringResource(R.string.onboarding_notification_subtitle),
                    backgroundPainter = painterResource(R.drawable.header_bg_notification_onboarding),
                    logoPainter = painterResource(R.drawable.header_logo_racing_club),
                    onBackClick = onBackPressed,
                )
            }
        }
    }

    // The step drives what overlays the layout; null shows neither a dialog nor a request.
    when (state.permissionRequestStep) {
        // The dialog stays until the view model changes the step in response to a dismiss or
        // open-settings action.
        PermissionRequestStep.ShowSettingsDialog -> NotificationPermissionSettingsDialog(
            onDismiss = { onAction(NotificationOnboardingActions.OnDismissPermissionDialog) },
            onOpenSettings = { onAction(NotificationOnboardingActions.OnOpenSettings) },
        )

        // Keyed on Unit, the request launches once while this branch stays composed. It launches
        // again only if the step leaves RequestPermission and later returns to it.
        PermissionRequestStep.RequestPermission -> LaunchedEffect(Unit) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        null -> Unit
    }
}
