/*
 * Lays out the live race-centre header as a column with two parts: a collapsible block holding the
 * Grand Prix title and session info, and a row of pinned-driver cards below it. Two flags drive
 * them separately. The hidden flag slides the title block in or out. The expanded flag adds a
 * spacer and animates the driver cards. Every transition expands from or shrinks toward the top,
 * together with a 300 ms fade. Lap counts and tyre stats appear only for race and sprint sessions.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.header.live

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.alviren.mclaren.domain.common.model.session.SessionType
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecDriver
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSession
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSessionState
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
internal fun LiveHeaderContent(
    grandPrixName: String,
    currentSessionState: ZalbeTecSessionState,
    session: ZalbeTecSession?,
    subtitle: String?,
    hidden: Boolean,
    expanded: Boolean = false,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {

        // -- Expanded Content: Session Details
        ExpandedContent(
            grandPrixName = grandPrixName,
            currentSessionState = currentSessionState,
            session = session,
            subtitle = subtitle,
            hidden = hidden,
            expanded = expanded,
        )

        // -- Driver Cards
        val driverCardsVisibleState = remember(expanded) {
            // Because remember is keyed on expanded, each change of expanded creates a new state
            // that starts invisible. Setting targetState straight away makes AnimatedVisibility
            // animate toward the new value. So each time expanded becomes true, the cards run
            // their enter animation from hidden.
            MutableTransitionState(false).apply {
                // Start the animation immediately.
                targetState = expanded
            }
        }

        // The spacer separates the title block from the cards, and it is only added while the
        // cards are meant to be visible.
        if (expanded) {
            // -- Spacing
            Spacer(modifier = Modifier.size(DSTheme.dimensions.contentSpacingLarger))
        }

        // When session is null, the row receives an empty list and draws no cards, but the
        // visibility animation still runs.
        AnimatedVisibility(
            visibleState = driverCardsVisibleState,
            enter = expandVertically(tween(300), expandFrom = Alignment.Top) + fadeIn(tween(300)),
            exit = shrinkVertically(tween(300), shrinkTowards = Alignment.Top) + fadeOut(tween(300)),
        ) {
            // -- Driver Cards (Live Header only)
            DriverCardsRow(
                drivers = session?.pinnedDrivers ?: persistentListOf(),
                showTyreStats = currentSessionState.sessionType.showsLapCount,
            )
        }
    }
}

@Composable
private fun DriverCardsRow(
    drivers: ImmutableList<ZalbeTecDriver>,
    showTyreStats: Boolean,
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingSmall),
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Each card has weight 1f, so the cards share the row width equally. For example, two
        // pinned drivers each take half of the width that remains after the small spacing.
        drivers.forEach { driver ->
            LiveDriverCard(
                driver = driver,
                showTyreStats = showTyreStats,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

@Composable
private fun ExpandedContent(
    grandPrixName: String,
    currentSessionState: ZalbeTecSessionState,
    session: ZalbeTecSession?,
    subtitle: String?,
    hidden: Boolean,
    expanded: Boolean,
) {
    // Only hidden controls this block; expanded does not affect whether the title and session info
    // appear.
    AnimatedVisibility(
        visible = !hidden,
        enter = expandVertically(tween(300), expandFrom = Alignment.Top) + fadeIn(tween(300)),
        exit = shrinkVertically(tween(300), shrinkTowards = Alignment.Top) + fadeOut(tween(300)),
    ) {
        Column(Modifier.fillMaxWidth(), Arrangement.Top, Alignment.Start) {
            Spacer(modifier = Modifier.size(DSTheme.dimensions.contentSpacingExtraLarge))
            GrandPrixTitle(grandPrixName)
            Spacer(modifier = Modifier.size(DSTheme.dimensions.contentSpacingSmall))
            // The lap count is null when there is no session. The last argument decides whether
            // laps are shown at all for this session type.
            SessionInfoRow(currentSessionState.sessionName, session?.laps, subtitle, currentSessionState.sessionType.showsLapCount)
        }
    }
}

/**
 * An empty name falls back to the generic race-centre title, and the result is uppercased in
 * either case.
 */
@Composable
internal fun GrandPrixTitle(grandPrixName: String) =
    Text(
        text = grandPrixName.ifEmpty { stringResource(R.string.race_centre_title) }.uppercase(),
        color = DSTheme.colors.black,
        style = DSTheme.typography.heading1,
    )


/**
 * Only RACE and SPRINT count. This one flag controls both the lap count in the session info and
 * the tyre stats on the driver cards.
 */
val SessionType.showsLapCount: Boolean
    get() = this == SessionType.RACE || this == SessionType.SPRINT
