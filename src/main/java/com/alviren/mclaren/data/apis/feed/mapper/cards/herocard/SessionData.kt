/*
 * Bundles a non-null session with its state, which may be absent.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards.herocard

import com.alviren.mclaren.domain.common.model.session.Session
import com.alviren.mclaren.domain.feed.model.SessionState

data class SessionData(
    val session: Session,
    val state: SessionState?
)
