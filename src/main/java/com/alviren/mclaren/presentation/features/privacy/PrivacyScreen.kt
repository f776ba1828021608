/*
 * Renders a scrolling privacy page from a PrivacyScreenState: a title, a description, a button
 * that sends PrivacyActions.ShowPreferenceCenter through onAction, then the consent status and any
 * error. The screen keeps no state of its own, because the caller supplies the state and handles
 * actions, so every visible change comes from a new state value. ConsentStatusSection chooses
 * between a spinner and a card of read-only rows built by ConsentCategoryReadOnly.
 * ErrorMessageSection draws on its own, so an error can appear alongside either.
 */
package com.alviren.mclaren.presentation.features.privacy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.consent.api.model.ConsentCategory
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.button.text.TCOutlinedButton

/**
 * Privacy Settings Screen with Consent Management (MVI Pattern)
 */
@Composable
fun PrivacyScreen(
    state: PrivacyScreenState,
    modifier: Modifier = Modifier,
    onAction: (PrivacyActions) -> Unit = {}
) {
    // Padding is applied before scrolling, so the 16dp inset stays fixed around the area that
    // scrolls, and spacedBy adds 16dp between every child, the spacers included.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = "Privacy Screen",
            style = DSTheme.typography.heading1
        )

        Text(
            text = "Manage your privacy preferences and data collection consent",
            style = DSTheme.typography.body,
            color = DSTheme.colors.onSecondary
        )

        // With the column's 16dp gap on each side, this 8dp spacer leaves 40dp between the
        // description and the button.
        Spacer(modifier = Modifier.height(8.dp))

        // Cookie Settings Button
        TCOutlinedButton(
            text = "Cookie Settings",
            onClick = { onAction(PrivacyActions.ShowPreferenceCenter) },
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Consent Status Display
        ConsentStatusSection(state)

        // Error Message Display
        ErrorMessageSection(state.errorMessage)
    }
}

@Composable
fun ConsentCategoryReadOnly(
    category: ConsentCategory,
    granted: Boolean,
    modifier: Modifier = Modifier
) {
    // Turns the enum constant name into a label by making underscores spaces, lowercasing
    // everything, and then capitalising only the first letter, so a name such as SOME_NAME reads
    // "Some name".
    val formattedCategory = category.name
        .replace("_", " ")
        .lowercase()
        .replaceFirstChar { it.uppercase() }

    val statusText = if (granted) "Granted" else "Declined"

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight gives the label all the leftover width, which keeps the status text pinned to
        // the right edge.
        Text(
            text = formattedCategory,
            style = DSTheme.typography.body,
            modifier = Modifier.weight(1f)
        )

        Text(
            text = statusText,
            style = DSTheme.typography.body,
            color = if (granted) DSTheme.colors.papaya else DSTheme.colors.mediumGray
        )
    }
}

@Composable
fun ConsentStatusSection(state: PrivacyScreenState) {
    // Loading is checked first, so the spinner replaces the card even when consent data is
    // present. With neither loading nor data, nothing is drawn.
    when {
        state.isLoading -> {
            CircularProgressIndicator()
        }

        state.consentState != null -> {
            Card(
                modifier = Modifier.fillMaxWidth(),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 2.dp
                )
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Each entry destructures into a category and its granted flag, and rows
                    // follow the collection's iteration order.
                    state.consentState.consents.forEach { (category, granted) ->
                        ConsentCategoryReadOnly(category = category, granted = granted)
                    }
                }
            }
        }
    }
}

@Composable
fun ErrorMessageSection(errorMessage: String?) {
    errorMessage?.let {
        // The background is the text colour at 10% alpha, which gives a faint tint behind the
        // full-strength message.
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = DSTheme.colors.blazeOrange.copy(alpha = 0.1f)
            )
        ) {
            Text(
                text = it,
                color = DSTheme.colors.blazeOrange,
                modifier = Modifier.padding(16.dp),
                textAlign = TextAlign.Center,
                style = DSTheme.typography.body
            )
        }
    }
}
