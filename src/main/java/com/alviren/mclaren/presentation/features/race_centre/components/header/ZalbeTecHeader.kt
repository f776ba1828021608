/*
 * Draws the race-centre header: a full-width box with a background image under a column of content
 * that changes with the current session's state type. ZalbeTecHeader layers HeaderBackground under
 * HeaderContent. HeaderContent formats the timer once and hands the string to the top bar, the
 * shared primary block and the per-state block below it. The expanded, dropdown and session-info
 * flags are all held by the caller and only read here; dropdown changes go back out through a
 * callback. SessionStateBadge takes its colours and default text from two private extensions on
 * SessionStateType.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.header

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.alviren.mclaren.domain.feed.model.Countdown
import com.alviren.mclaren.domain.zalbetec.model.FlagStatus
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecLaps
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSession
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSessionState
import com.alviren.mclaren.domain.zalbetec.model.SessionStateType
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.features.race_centre.components.header.live.LiveHeaderContent
import com.alviren.mclaren.presentation.features.race_centre.components.header.live.CollapsedSessionInfo
import com.alviren.mclaren.presentation.features.race_centre.components.header.live.FlagStatusIcon
import com.alviren.mclaren.presentation.features.race_centre.components.header.review.ReviewHeaderContent
import com.alviren.mclaren.presentation.features.race_centre.components.header.upcoming.UpcomingHeaderContent
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.button.BackButton
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList

@Composable
fun ZalbeTecHeader(
    grandPrixName: String,
    sessionStates: ImmutableList<ZalbeTecSessionState>,
    selectedSessionId: String,
    currentState: ZalbeTecSessionState?,
    currentSession: ZalbeTecSession?,
    countdownValue: Countdown?,
    timerValue: Countdown?,
    sessionDropdownExpanded: Boolean,
    showSessionInfo: Boolean,
    isHeaderExpanded: Boolean,
    hazeState: HazeState,
    onDropdownExpandedChange: (Boolean) -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        // Drawn first, so it sits beneath HeaderContent in the Box; matchParentSize makes it
        // follow the content's size rather than set it.
        HeaderBackground(
            sessionType = currentState?.state,
            hazeState = hazeState,
        )

        // The dropdown callback is renamed on its way down; the expanded flag itself stays with
        // the caller and is passed back in on the next composition.
        HeaderContent(
            grandPrixName = grandPrixName,
            sessionStates = sessionStates,
            selectedSessionId = selectedSessionId,
            currentState = currentState,
            currentSession = currentSession,
            countdownValue = countdownValue,
            timerValue = timerValue,
            sessionDropdownExpanded = sessionDropdownExpanded,
            showSessionInfo = showSessionInfo,
            isHeaderExpanded = isHeaderExpanded,
            hazeState = hazeState,
            onSessionDropdownExpandedChanged = onDropdownExpandedChange,
            onBackButtonClicked = onBackPressed,
        )
    }
}

/**
 * Shows a small pill for a session state. Colour changes animate over 220 ms, while text changes
 * crossfade through AnimatedContent keyed on the text, so a colour-only change does not crossfade.
 */
@Composable
fun SessionStateBadge(
    state: SessionStateType,
    modifier: Modifier = Modifier,
    label: String? = null,
) {
    // First is the container colour, second the text colour.
    val (containerColor, textColor) = state.colors()
    val badgeContainerColor by animateColorAsState(
        targetValue = containerColor,
        animationSpec = tween(durationMillis = 220),
        label = "SessionStateBadgeBackgroundColor"
    )
    val badgeTextColor by animateColorAsState(
        targetValue = textColor,
        animationSpec = tween(durationMillis = 220),
        label = "SessionStateBadgeTextColor"
    )
    // A non-null label replaces the state's default text, as NonLivePrimaryInfo does for REVIEW
    // with the uppercased session-ended string.
    val badgeText = label ?: state.label()
    // The caller's modifier is applied inside the animated content, so during a crossfade both the
    // outgoing and the incoming box carry it.
    AnimatedContent(
        targetState = badgeText,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "SessionStateBadgeLabel",
    ) { animatedBadgeText ->
        Box(
            modifier = modifier
                .background(
                    color = badgeContainerColor,
                    shape = DSTheme.shapes.extraSmall
                )
                .padding(
                    horizontal = DSTheme.dimensions.separatorExtraSmall,
                    vertical = DSTheme.dimensions.separatorExtraSmall / 2
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = animatedBadgeText,
                color = badgeTextColor,
                style = DSTheme.typography.smallTag
            )
        }
    }
}

// Badge background and text colours for the given session state.
@Composable
private fun SessionStateType.colors(): Pair<Color, Color> = when (this) {
    // The when has no else branch, so a new SessionStateType value needs a branch here and in
    // label().
    SessionStateType.LIVE -> DSTheme.colors.papaya to DSTheme.colors.black
    // UPCOMING and BUILDUP share colours and text, so the badge does not tell them apart.
    SessionStateType.UPCOMING, SessionStateType.BUILDUP -> DSTheme.colors.fuzzyPeach to DSTheme.colors.black
    SessionStateType.REVIEW -> DSTheme.colors.anthracite to DSTheme.colors.white
}

@Composable
private fun SessionStateType.label(): String = when (this) {
    // Reads string resources, which is why this extension must be composable.
    SessionStateType.LIVE -> stringResource(R.string.race_centre_status_live)
    SessionStateType.UPCOMING, SessionStateType.BUILDUP -> stringResource(R.string.race_centre_status_upcoming)
    SessionStateType.REVIEW -> stringResource(R.string.race_centre_status_review)
}

/**
 * Needs the BoxScope receiver for matchParentSize.
 */
@Composable
private fun BoxScope.HeaderBackground(
    sessionType: SessionStateType?,
    hazeState: HazeState,
) {
    // hazeSource registers the image with hazeState, so haze effects that share the same state can
    // sample it.
    Image(
        modifier = Modifier
            .matchParentSize()
            .hazeSource(hazeState),
        painter = painterResource(
            id = if (sessionType == SessionStateType.LIVE) {
                R.drawable.race_centre_live_header_bg
            } else {
                R.drawable.race_centre_header_bg
            },
        ),
        contentDescription = null,
        contentScale = ContentScale.Crop,
    )
}

@Composable
private fun HeaderContent(
    grandPrixName: String,
    sessionStates: ImmutableList<ZalbeTecSessionState>,
    selectedSessionId: String,
    currentState: ZalbeTecSessionState?,
    currentSession: ZalbeTecSession?,
    countdownValue: Countdown?,
    timerValue: Countdown?,
    sessionDropdownExpanded: Boolean,
    showSessionInfo: Boolean,
    isHeaderExpanded: Boolean,
    hazeState: HazeState,
    onSessionDropdownExpandedChanged: (Boolean) -> Unit,
    onBackButtonClicked: () -> Unit,
) {
    // Hours are folded into minutes, so the timer reads minutes:seconds with no hour field; for 1
    // h 5 m 9 s this gives 65, shown as "65:09". A null timerValue leaves both values null.
    val totalMinutes = timerValue?.hours?.times(60)?.plus(timerValue.minutes)
    // %02d pads to at least two digits but does not cap the width, so 125 minutes shows as
    // "125:00".
    val formattedTimerValue = timerValue?.let { "%02d:%02d".format(totalMinutes, timerValue.seconds) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(DSTheme.dimensions.contentSpacingLarger),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Gets the already formatted string, not the Countdown.
        TopBar(
            sessionStates = sessionStates,
            selectedSessionId = selectedSessionId,
            sessionType = currentState?.state,
            flagStatus = currentSession?.flagStatus,
            laps = currentSession?.laps,
            timerValue = formattedTimerValue,
            showSessionInfo = showSessionInfo,
            sessionDropdownExpanded = sessionDropdownExpanded,
            onSessionDropdownExpandedChanged = onSessionDropdownExpandedChanged,
            onBackButtonClicked = onBackButtonClicked,
            isHeaderExpanded = isHeaderExpanded,
        )
        // Rendered for every state between the top bar and the per-state block; for LIVE it is the
        // visible live header.
        SharedPrimaryHeaderContent(
            grandPrixName = grandPrixName,
            currentState = currentState,
            currentSession = currentSession,
            timerValue = formattedTimerValue,
            showSessionInfo = showSessionInfo,
            isHeaderExpanded = isHeaderExpanded,
        )
        // animateContentSize smooths height changes of the per-state block over 260 ms, such as
        // when isHeaderExpanded toggles.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(animationSpec = tween(durationMillis = 260)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            when (currentState?.state) {
                // The live header's details and cards are drawn by SharedPrimaryHeaderContent.
                SessionStateType.LIVE -> LiveHeaderContent(
                    grandPrixName = grandPrixName,
                    currentSessionState = currentState,
                    session = currentSession,
                    subtitle = formattedTimerValue,
                    hidden = true,
                )

                // The countdown is passed only while the header is expanded; when collapsed it
                // gets null.
                SessionStateType.UPCOMING, SessionStateType.BUILDUP -> UpcomingHeaderContent(
                    grandPrixName = grandPrixName,
                    currentSessionState = currentState,
                    countdown = countdownValue.takeIf { isHeaderExpanded },
                    isLive = false,
                )

                // Both expanded and visible follow isHeaderExpanded.
                SessionStateType.REVIEW -> ReviewHeaderContent(
                    grandPrixName = grandPrixName,
                    currentSessionState = currentState,
                    session = currentSession,
                    expanded = isHeaderExpanded,
                    hazeState = hazeState,
                    visible = isHeaderExpanded,
                )

                // With no state, this block draws nothing, and the shared block is hidden too, so
                // only the top bar remains.
                null -> Unit
            }
        }
    }
}

/**
 * Visible only when the top bar is not showing session info and a state exists. For LIVE this
 * block and the top bar's CollapsedSessionInfo take turns on showSessionInfo.
 */
@Composable
private fun SharedPrimaryHeaderContent(
    grandPrixName: String,
    currentState: ZalbeTecSessionState?,
    currentSession: ZalbeTecSession?,
    timerValue: String?,
    showSessionInfo: Boolean,
    isHeaderExpanded: Boolean,
) {
    AnimatedVisibility(
        visible = !showSessionInfo && currentState != null,
        enter = expandVertically(
            animationSpec = tween(durationMillis = 300),
            expandFrom = Alignment.Top,
        ) + fadeIn(animationSpec = tween(durationMillis = 300)),
        exit = shrinkVertically(
            animationSpec = tween(durationMillis = 300),
            shrinkTowards = Alignment.Top,
        ) + fadeOut(animationSpec = tween(durationMillis = 300)),
    ) {
        // During the exit animation the content still composes; if currentState has become null,
        // this return leaves the shrinking block empty instead of drawing stale content.
        val sessionType = currentState?.state ?: return@AnimatedVisibility
        if (sessionType == SessionStateType.LIVE) {
            // The visible live header, with hidden set to false and expansion passed through,
            // unlike the hidden copy in HeaderContent.
            LiveHeaderContent(
                grandPrixName = grandPrixName,
                currentSessionState = currentState,
                session = currentSession,
                subtitle = timerValue,
                hidden = false,
                expanded = isHeaderExpanded,
            )
        } else {
            // Covers UPCOMING, BUILDUP and REVIEW.
            NonLivePrimaryInfo(
                grandPrixName = grandPrixName,
                state = sessionType,
            )
        }
    }
}

@Composable
private fun NonLivePrimaryInfo(
    grandPrixName: String,
    state: SessionStateType,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only REVIEW overrides the badge text; UPCOMING and BUILDUP fall back to the default
        // label.
        val badgeLabel = if (state == SessionStateType.REVIEW) {
            // Locale.ROOT keeps the uppercasing the same on every device locale, so no
            // locale-specific case rules apply.
            stringResource(R.string.race_centre_session_ended).uppercase(Locale.ROOT)
        } else {
            null
        }
        SessionStateBadge(
            state = state,
            label = badgeLabel,
        )
        Spacer(modifier = Modifier.size(DSTheme.dimensions.contentSpacingSmall))
        // The name is uppercased the same way as the badge text.
        Text(
            text = grandPrixName.uppercase(Locale.ROOT),
            color = DSTheme.colors.white,
            style = DSTheme.typography.tag,
        )
    }
}

@Composable
private fun TopBar(
    sessionStates: ImmutableList<ZalbeTecSessionState>,
    selectedSessionId: String,
    sessionType: SessionStateType?,
    flagStatus: FlagStatus?,
    laps: ZalbeTecLaps?,
    timerValue: String?,
    showSessionInfo: Boolean,
    sessionDropdownExpanded: Boolean,
    onSessionDropdownExpandedChanged: (Boolean) -> Unit,
    onBackButtonClicked: () -> Unit,
    isHeaderExpanded: Boolean,
) {
    // Black on the live background, white on the default one; this also covers a null state.
    val contentColor = if (sessionType == SessionStateType.LIVE) DSTheme.colors.black else DSTheme.colors.white
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The container is translucent white whatever the state; only the icon colour follows the
        // state.
        BackButton(
            onBackPressed = onBackButtonClicked,
            containerColor = DSTheme.colors.white.copy(alpha = .2f),
            contentColor = contentColor
        )
        // Shown only when both conditions hold. The laps reach it only while the header is
        // expanded, so a collapsed header shows just the timer.
        if (showSessionInfo && sessionType == SessionStateType.LIVE) {
            Spacer(modifier = Modifier.size(DSTheme.dimensions.contentSpacingLarger))
            CollapsedSessionInfo(
                laps = if (isHeaderExpanded) laps else null,
                timeValue = timerValue
            )
        }
        // The weighted spacer takes the free width, pushing the flag icon and the session selector
        // to the end of the row.
        Spacer(modifier = Modifier.weight(1f))

        // All four conditions must hold; a NONE or missing flag, a collapsed header or a non-live
        // state hides the icon with a 300 ms fade.
        AnimatedVisibility(
            visible = sessionType == SessionStateType.LIVE && isHeaderExpanded && flagStatus != null && flagStatus != FlagStatus.NONE,
            enter = fadeIn(animationSpec = tween(durationMillis = 300)),
            exit = fadeOut(animationSpec = tween(durationMillis = 300)),
        ) {
            // If flagStatus is null while the icon fades out, nothing is drawn.
            flagStatus?.let { FlagStatusIcon(flagStatus = it) }
        }

        // Receives the dropdown flag and reports changes upward through onExpandedChange; its type
        // is null when there is no current state.
        SessionSelector(
            sessionStates = sessionStates,
            selectedSessionId = selectedSessionId,
            type = sessionType,
            expanded = sessionDropdownExpanded,
            onExpandedChange = onSessionDropdownExpandedChanged,
            modifier = Modifier.wrapContentWidth(),
        )
    }
}
