/*
 * Serializable route types: a graph key and its single destination, which also serves as a deep
 * link.
 */
package com.alviren.mclaren.presentation.features.access_blocker.nav

import com.alviren.mclaren.deeplink.AccessBlockerDeepLink
import com.alviren.mclaren.deeplink.DeepLink

import kotlinx.serialization.Serializable

@Serializable
data object AccessBlockerGraph {
    @Serializable
    data object AccessBlockerDestination : DeepLink {
        override val uri = AccessBlockerDeepLink.uri
    }
}
