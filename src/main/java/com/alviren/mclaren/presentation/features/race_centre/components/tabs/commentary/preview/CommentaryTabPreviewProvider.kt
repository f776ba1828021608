/*
 * Supplies five CommentaryTabPreviewState values in a fixed order for a parameterised
 * CommentaryTab preview, and the tooling renders one preview per value. The first four carry an
 * empty item list and differ only in connection state and the expectation flag. The last pairs
 * Connected with CommentaryPreviewData.commentaryItems.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.tabs.commentary.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.alviren.mclaren.domain.commentary.model.CommentaryConnectionState

import kotlinx.collections.immutable.persistentListOf

/**
 * Preview parameter provider for CommentaryTab.
 *
 * Provides these states:
 * 1. Connecting — no items
 * 2. Disconnected — no items, commentary not expected
 * 3. Error — no items
 * 4. EmptyConnected — connected, no items yet
 * 5. Loaded — connected with commentary items
 */
class CommentaryTabPreviewProvider : PreviewParameterProvider<CommentaryTabPreviewState> {

    /**
     * Only the Disconnected case sets isCommentaryExpected to false. The other four repeat the
     * data-class default of true. The Error case carries its message string inside the connection
     * state.
     */
    override val values = sequenceOf(
        CommentaryTabPreviewState(
            items = persistentListOf(),
            connectionState = CommentaryConnectionState.Connecting,
            isCommentaryExpected = true
        ),
        CommentaryTabPreviewState(
            items = persistentListOf(),
            connectionState = CommentaryConnectionState.Disconnected,
            isCommentaryExpected = false
        ),
        CommentaryTabPreviewState(
            items = persistentListOf(),
            connectionState = CommentaryConnectionState.Error("Connection timeout"),
            isCommentaryExpected = true
        ),
        CommentaryTabPreviewState(
            items = persistentListOf(),
            connectionState = CommentaryConnectionState.Connected,
            isCommentaryExpected = true
        ),
        CommentaryTabPreviewState(
            items = CommentaryPreviewData.commentaryItems,
            connectionState = CommentaryConnectionState.Connected,
            isCommentaryExpected = true
        )
    )
}
