/*
 * Defines the serializable race-centre graph route and its one destination, which carries a series
 * and optional season, round and session id, and builds the deep-link patterns that reach it, each
 * prefixed by every enabled scheme.
 */
package com.alviren.mclaren.presentation.features.race_centre.nav

import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.deeplink.DeepLink
import com.alviren.mclaren.deeplink.DeepLinkUri
import com.alviren.mclaren.deeplink.DeepLinkScheme
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
object ZalbeTecGraph {
    @Serializable
    data class ZalbeTecDestination(
        val series: String,
        val season: String = "",
        val round: String = "",
        val sessionId: String = ""
    ) : DeepLink {
        /**
         * Transient keeps this template out of serialization, so only the four string fields make
         * up the route.
         */
        @Transient
        override val uri = DeepLinkUri(AppDeepLinks.BASE + "/race-centre/{series}/{season}/{round}/sessions/{sessionId}")

        // Every pattern is offered once for each enabled deep link scheme
        override fun generateUriPatterns(): List<String> {
            val patterns = listOf(
                       "/race-centre/{series}/{season}/{round}",
                        "/race-centre/{series}/{season}/{round}/sessions/{sessionId}",
                        "/race-centre/{series}/sessions/{sessionId}"
            )

            // Patterns come first in the order: with enabled schemes A and B the result is A+p1,
            // B+p1, A+p2 and so on, six entries in all, and no enabled scheme gives an empty list.
            return patterns.flatMap { pattern ->
                DeepLinkScheme.enabledSchemes.map { scheme ->
                    scheme.value + pattern
                }
            }
        }
    }
}
