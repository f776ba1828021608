/*
 * Outcome of a gating check: allowed, or gated with its rule.
 */
package com.alviren.mclaren.domain.gating

sealed interface GatedContentResult {
    data object Allowed : GatedContentResult
    data class Gated(val rule: ContentGatingRule) : GatedContentResult
}
