/*
 * Pairs a Mutex with a mutable SessionSubscriber slot that is null by default.
 */
package sessions

import com.google.firebase.sessions.api.SessionSubscriber

import kotlinx.coroutines.sync.Mutex

internal data class Dependency(
    val mutex: Mutex,
    var subscriber: SessionSubscriber? = null
)
