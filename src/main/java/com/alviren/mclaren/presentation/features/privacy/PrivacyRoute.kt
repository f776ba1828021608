/*
 * Binds the privacy view model to its screen: it renders lifecycle-collected state, forwards
 * actions, and launches the consent screen on ShowPreferenceCenter.
 */
package com.alviren.mclaren.presentation.features.privacy

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.onboarding.contracts.ConsentContract
import com.alviren.mclaren.toolkit.utils.HandleEvents
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun PrivacyRoute(
    modifier: Modifier = Modifier,
    model: PrivacyViewModel = koinViewModel(),
) {
    val state by model.state.collectAsStateWithLifecycle()
    // The consent screen in its preference-centre mode; it returns no result.
    val preferenceCenter = rememberLauncherForActivityResult(ConsentContract(1)) { }

    PrivacyScreen(
        state = state,
        modifier = modifier,
        onAction = { action ->
            model.onAction(action)
        },
    )

    // Because this when is over a sealed type, it must cover every PrivacyEvents case, so each new
    // event needs a branch here.
    HandleEvents(model.events) { event ->
        when (event) {
            PrivacyEvents.ShowPreferenceCenter -> preferenceCenter.launch(Unit)
        }
    }
}
