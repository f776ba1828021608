/*
 * Picks the colours and title style for each live commentary card type. A private map holds one
 * composable factory per type, and toUiConfig looks up its receiver in that map and runs the
 * factory during composition so DSTheme values can be read. Types not in the map get a full
 * default config instead. Most entries set only a border colour and leave every other field to
 * CommentaryCardUiConfig's own defaults.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.tabs.commentary

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.alviren.mclaren.domain.commentary.model.LiveCommentaryCardType
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

@Composable
fun getDefaultBg(): Color = DSTheme.colors.white

/**
 * Only SafetyCarVirtual uses this fuller config, which sets background, border, title colour and
 * title style. SafetyCar, by contrast, sets just a limoncello border.
 */
@Composable
private fun getSafetyCarConfig() =
    CommentaryCardUiConfig(
        backgroundColor = getDefaultBg(),
        borderColor = DSTheme.colors.papaya,
        titleColor = DSTheme.colors.black,
        titleTextStyle = DSTheme.typography.heading5Bold
    )

// Card types without an entry here fall back to the default config in toUiConfig.
private val uiConfigByType = mapOf<LiveCommentaryCardType, @Composable () -> CommentaryCardUiConfig>(
    LiveCommentaryCardType.CommunicationDriverToPit to {
        // Each map value is a @Composable lambda, not a ready-made config, because DSTheme.colors
        // can only be read inside composition. The map is built once, but each lookup builds a
        // fresh config.
        CommentaryCardUiConfig(
            borderColor = DSTheme.colors.black
        )
    },
    LiveCommentaryCardType.CommunicationPitToDriver to {
        CommentaryCardUiConfig(
            borderColor = DSTheme.colors.black
        )
    },
    LiveCommentaryCardType.CommunicationOperationsToCrew to {
        CommentaryCardUiConfig(
            borderColor = DSTheme.colors.black
        )
    },
    LiveCommentaryCardType.FlagGreen to {
        CommentaryCardUiConfig(
            borderColor = DSTheme.colors.green
        )
    },
    LiveCommentaryCardType.FlagRed to {
        CommentaryCardUiConfig(
            borderColor = DSTheme.colors.red
        )
    },
    LiveCommentaryCardType.FlagYellow to {
        CommentaryCardUiConfig(
            borderColor = DSTheme.colors.yellow
        )
    },
    LiveCommentaryCardType.GeneralUpdate to {
        CommentaryCardUiConfig(
            borderColor = DSTheme.colors.black,
            titleColor = DSTheme.colors.black
        )
    },
    LiveCommentaryCardType.PitStop to {
        CommentaryCardUiConfig(
            borderColor = DSTheme.colors.running
        )
    },
    LiveCommentaryCardType.SafetyCar to {
        CommentaryCardUiConfig(borderColor = DSTheme.colors.limoncello)
    },
    LiveCommentaryCardType.SafetyCarVirtual to { getSafetyCarConfig() },
    LiveCommentaryCardType.SessionFinished to {
        CommentaryCardUiConfig(
            borderColor = DSTheme.colors.black
        )
    },
    LiveCommentaryCardType.SessionStarted to {
        CommentaryCardUiConfig(
            borderColor = DSTheme.colors.emerald
        )
    },
    LiveCommentaryCardType.TheFifthDriver to {
        CommentaryCardUiConfig(
            borderColor = DSTheme.colors.black
        )
    },
)

/**
 * Must be called from composition. A mapped type returns its factory's result; for example,
 * FlagRed gives a config whose only explicit value is a red border. An unmapped type gets the
 * fallback: white background, light-gray border, papaya heading5Bold title, and black body-style
 * message.
 */
@Composable
fun LiveCommentaryCardType.toUiConfig(): CommentaryCardUiConfig =
    uiConfigByType[this]?.invoke() ?: CommentaryCardUiConfig(
        backgroundColor = getDefaultBg(),
        borderColor = DSTheme.colors.lightGray,
        titleColor = DSTheme.colors.papaya,
        titleTextStyle = DSTheme.typography.heading5Bold,
        messageColor = DSTheme.colors.black,
        messageTextStyle = DSTheme.typography.body
    )
