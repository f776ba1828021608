/*
 * Result of a gating check: either allowed, or gated with the rule to apply.
 */
package com.alviren.mclaren.domain.feed.gating

sealed interface GatedContentResult {
    data class Gated(val rule: ContentGatingRule) : GatedContentResult
    data object Allowed : GatedContentResult
}
