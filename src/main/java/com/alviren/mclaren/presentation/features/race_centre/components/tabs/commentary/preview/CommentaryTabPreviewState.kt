/*
 * Bundles the inputs one CommentaryTab preview needs: its items, its connection state and whether
 * commentary is expected.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.tabs.commentary.preview

import com.alviren.mclaren.domain.commentary.model.CommentaryConnectionState
import com.alviren.mclaren.domain.commentary.model.CommentaryItem

import kotlinx.collections.immutable.ImmutableList

/**
 * Because isCommentaryExpected defaults to true, only the not-expected case has to pass it.
 */
data class CommentaryTabPreviewState(
    val items: ImmutableList<CommentaryItem>,
    val connectionState: CommentaryConnectionState,
    val isCommentaryExpected: Boolean = true
)
