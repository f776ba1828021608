package com.alviren.mclaren.presentation.features.race_centre.components.tabs.commentary

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.alviren.mclaren.domain.commentary.model.LiveCommentaryCardType
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

/**
 * Shared default card background, also used by the fallback config in toUiConfig.
 */
@Composable
fun getDefaultBg(): Color = DSTheme.colors.white

/**
 * Used only for SafetyCarVirtual. SafetyCar has its own limoncello entry, so the two types look
 * different.
 */
@Composable
private fun getSafetyCarConfig() =
    CommentaryCardUiConfig(
        bgColor = getDefaultBg(),
        topColor = DSTheme.colors.papaya,
        teamNameColor = DSTheme.colors.black,
        teamNameTextStyle = DSTheme.typography.heading5Bold
    )

// Card types without an entry here fall back to the default config in toUiConfig.
private val uiConfigByType = mapOf<LiveCommentaryCardType, @Composable () -> CommentaryCardUiConfig>(
    LiveCommentaryCardType.CommunicationDriverToPit to {
        // Entries are composable lambdas, so DSTheme is read when toUiConfig runs during
        // composition, not when the map is built.
        CommentaryCardUiConfig(
            accentColor = DSTheme.colors.black
        )
    },
    LiveCommentaryCardType.CommunicationPitToDriver to {
        CommentaryCardUiConfig(
            accentColor = DSTheme.colors.black
        )
    },
    LiveCommentaryCardType.CommunicationOperationsToCrew to {
        CommentaryCardUiConfig(
            accentColor = DSTheme.colors.black
        )
    },
    LiveCommentaryCardType.FlagGreen to {
        CommentaryCardUiConfig(
            accentColor = DSTheme.colors.green,
            topColor = DSTheme.colors.green
        )
    },
    LiveCommentaryCardType.FlagRed to {
        CommentaryCardUiConfig(
            accentColor = DSTheme.colors.red,
            topColor = DSTheme.colors.red
        )
    },
    LiveCommentaryCardType.FlagYellow to {
        CommentaryCardUiConfig(
            accentColor = DSTheme.colors.yellow,
            topColor = DSTheme.colors.yellow
        )
    },
    LiveCommentaryCardType.GeneralUpdate to {
        CommentaryCardUiConfig(
            accentColor = DSTheme.colors.black,
            teamNameColor = DSTheme.colors.black
        )
    },
    LiveCommentaryCardType.PitStop to {
        CommentaryCardUiConfig(
            accentColor = DSTheme.colors.running,
            topColor = DSTheme.colors.running
        )
    },
    LiveCommentaryCardType.SafetyCar to {
        CommentaryCardUiConfig(accentColor = DSTheme.colors.limoncello, topColor = DSTheme.colors.limoncello)
    },
    LiveCommentaryCardType.SafetyCarVirtual to { getSafetyCarConfig() },
    LiveCommentaryCardType.SessionFinished to {
        CommentaryCardUiConfig(
            accentColor = DSTheme.colors.black,
            topColor = DSTheme.colors.black
        )
    },
    LiveCommentaryCardType.SessionStarted to {
        CommentaryCardUiConfig(
            accentColor = DSTheme.colors.emerald,
            topColor = DSTheme.colors.emerald
        )
    },
    LiveCommentaryCardType.TheFifthDriver to {
        CommentaryCardUiConfig(
            accentColor = DSTheme.colors.black
        )
    },
)

/**
 * Types with an entry in uiConfigByType get only that entry's config. Fields the entry leaves out
 * take CommentaryCardUiConfig's own defaults, not the fallback values below, which apply only to
 * types with no entry.
 */
@Composable
fun LiveCommentaryCardType.toUiConfig(): CommentaryCardUiConfig =
    uiConfigByType[this]?.invoke() ?: CommentaryCardUiConfig(
        bgColor = getDefaultBg(),
        topColor = DSTheme.colors.lightGray,
        teamNameColor = DSTheme.colors.papaya,
        teamNameTextStyle = DSTheme.typography.heading5Bold,
        contentColor = DSTheme.colors.black,
        contentTextStyle = DSTheme.typography.body
    )
