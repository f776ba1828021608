/*
 * Bundles the inputs of one review header preview; session is nullable, although every provider
 * entry sets it.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.header.review.preview

import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSession
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSessionState

data class ReviewHeaderPreviewState(
    val grandPrixName: String,
    val sessionState: ZalbeTecSessionState,
    val session: ZalbeTecSession?,
    val isCollapsed: Boolean,
)
