/*
 * Interface exposing a shared IdentifyKit instance together with a StateFlow that publishes the
 * current identity state.
 */
package com.alviren.mclaren.presentation.evrato.api

import co.evrato.identifykit.IdentifyKit
import kotlinx.coroutines.flow.StateFlow

interface EvratoIdentityProvider {
    val identifyKit: IdentifyKit
    val identityState: StateFlow<EvratoIdentityState>
}
