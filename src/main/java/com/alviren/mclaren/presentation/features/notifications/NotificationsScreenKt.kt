/*
 * Draws the notifications settings screen from a NotificationsScreenState and turns every tap into
 * a NotificationsActions value passed to actionDispatcher, so the screen never changes state
 * itself. The layout is a Scaffold with a back header over a scrollable list that holds one push
 * toggle. Permission handling follows permissionRequestStep: one step shows a dialog leading to
 * the app settings, and the other launches the system prompt. The prompt's answer comes back as
 * OnPermissionResult for the caller to turn into a new state.
 */
package com.alviren.mclaren.presentation.features.notifications

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.features.notifications.NotificationsTestTags.NOTIFICATIONS_BACK_BUTTON
import com.alviren.mclaren.presentation.features.notifications.NotificationsTestTags.NOTIFICATIONS_ITEM_PUSH
import com.alviren.mclaren.presentation.features.notifications.NotificationsTestTags.NOTIFICATIONS_SCREEN
import com.alviren.mclaren.presentation.features.notifications.NotificationsTestTags.NOTIFICATIONS_SECTION_TITLE
import com.alviren.mclaren.presentation.features.notifications.NotificationsTestTags.NOTIFICATIONS_SWITCH_PUSH
import com.alviren.mclaren.presentation.features.notifications.NotificationsTestTags.NOTIFICATIONS_TITLE
import com.alviren.mclaren.presentation.features.notifications.NotificationsTestTags.NOTIFICATIONS_TOP_BAR
import com.alviren.mclaren.presentation.shared.header.SettingsHeader
import com.alviren.mclaren.presentation.shared.session.PapayaSwitch
import com.alviren.mclaren.presentation.shared.session.PapayaSwitchColor
import com.alviren.mclaren.toolkit.permissions.NotificationPermissionSettingsDialog
import com.alviren.mclaren.presentation.resources.R

/**
 * With the default dispatcher every action is dropped. The modifier is applied to the content
 * column inside the Scaffold padding, not to the Scaffold.
 */
@Composable
fun NotificationsScreen(
    screenState: NotificationsScreenState,
    modifier: Modifier = Modifier,
    actionDispatcher: (NotificationsActions) -> Unit = {},
) {
    // Registered on every composition, before the when below, so the same launcher stays
    // remembered whichever step is active. A granted or denied answer is only reported here, never
    // acted on.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted -> actionDispatcher(NotificationsActions.OnPermissionResult(granted)) },
    )

    Scaffold(
        modifier = Modifier.testTag(NOTIFICATIONS_SCREEN),
        topBar = {
            SettingsHeader(
                title = stringResource(R.string.notifications_screen_header_title),
                onBackClick = { actionDispatcher(NotificationsActions.OnBackPressed) },
                testTag = NOTIFICATIONS_TOP_BAR,
                titleTestTag = NOTIFICATIONS_TITLE,
                backButtonTestTag = NOTIFICATIONS_BACK_BUTTON,
            )
        },
        containerColor = DSTheme.colors.surfaceBase,
        content = { paddingValues ->
            NotificationsContent(
                state = screenState,
                actionDispatcher = actionDispatcher,
                modifier = modifier.padding(paddingValues),
            )
        }
    )

    // Each step is drawn on top of the Scaffold and stays until the state moves
    // permissionRequestStep to another value.
    when (screenState.permissionRequestStep) {
        PermissionRequestStep.ShowSettingsDialog -> {
            // Both buttons only dispatch actions, so the dialog closes only once a new state no
            // longer holds ShowSettingsDialog.
            NotificationPermissionSettingsDialog(
                onDismiss = { actionDispatcher(NotificationsActions.OnDismissPermissionDialog) },
                onOpenSettings = { actionDispatcher(NotificationsActions.OnOpenSettings) }
            )
        }

        PermissionRequestStep.RequestPermission -> {
            // Shows the system permission prompt once this step is reached
            LaunchedEffect(Unit) {
                // Keyed on Unit, so a recomposition with the same step does not launch again,
                // while leaving the step and returning to it starts a new launch.
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        // Null is the resting state, with no permission UI shown.
        null -> Unit
    }
}

@Composable
private fun NotificationsContent(
    state: NotificationsScreenState,
    actionDispatcher: (NotificationsActions) -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only this inner column scrolls and carries the horizontal inset, while the outer column
        // takes the Scaffold padding.
        Column(
            modifier = Modifier
                .verticalScroll(state = rememberScrollState())
                .padding(horizontal = DSTheme.dimensions.contentSpacingLarge),
            verticalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingLarge),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.notifications_screen_section_notify_via_title),
                modifier = Modifier.testTag(NOTIFICATIONS_SECTION_TITLE),
                style = DSTheme.typography.heading5Bold,
                color = DSTheme.colors.black,
            )

            // checked mirrors state.isPushEnabled, so flipping the switch changes nothing on
            // screen until the dispatched OnPushNotificationsToggled produces a new state.
            NotificationSettingItem(
                text = stringResource(R.string.notifications_screen_push_notifications_title),
                checked = state.isPushEnabled,
                onCheckedChange = { checked ->
                    actionDispatcher(NotificationsActions.OnPushNotificationsToggled(enabled = checked))
                },
                modifier = Modifier.testTag(NOTIFICATIONS_ITEM_PUSH),
            )
        }
    }
}

@Composable
private fun NotificationSettingItem(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier,
) {
    // The track is papaya when on and black when off, and the knob stays white in both cases.
    val trackColor =
        if (checked) DSTheme.colors.papaya else DSTheme.colors.black

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label all the width the switch leaves, so long text wraps instead
        // of pushing the switch off the row.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = DSTheme.typography.body,
            color = DSTheme.colors.black,
        )
        // The tag is fixed, so every row built here tags its switch NOTIFICATIONS_SWITCH_PUSH.
        PapayaSwitch(
            checked = checked,
            onToggle = onCheckedChange,
            modifier = Modifier.testTag(NOTIFICATIONS_SWITCH_PUSH),
            color = PapayaSwitchColor(
                backgroundColor = trackColor,
                knobColor = DSTheme.colors.white,
            ),
        )
    }
}
