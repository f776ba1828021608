/*
 * Unit-tests the content gating rules with no Android involved. GatedContentChecker.check takes a
 * rule, the tiers allowed to see the content and the user's tier. findRequiredTierToAccessContent
 * picks the tier a user must reach.
 */
package com.alviren.mclaren.domain

import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.gating.ContentGatingRule
import com.alviren.mclaren.domain.gating.GatedContentChecker
import com.alviren.mclaren.domain.gating.GatedContentResult
import com.alviren.mclaren.domain.gating.findRequiredTierToAccessContent
import org.junit.Assert.assertEquals
import org.junit.Test

class GatingRulesTest {

    private val checker = GatedContentChecker()

    @Test
    fun `content is gated only when a rule applies and the user's tier is not listed`() {
        val paidOnly = listOf(Tier.PAID)
        // A NONE rule allows access even when the user's tier is missing from the list.
        assertEquals(GatedContentResult.Allowed, checker.check(ContentGatingRule.NONE, paidOnly, Tier.ANONYMOUS))
        // An empty tier list allows access even under BLOCK_AT_ENTRY, and a listed tier passes.
        // Only a rule combined with a non-empty list lacking the user's tier gives Gated, which
        // carries that rule.
        assertEquals(GatedContentResult.Allowed, checker.check(ContentGatingRule.BLOCK_AT_ENTRY, emptyList(), Tier.ANONYMOUS))
        assertEquals(GatedContentResult.Allowed, checker.check(ContentGatingRule.BLOCK_AT_ENTRY, paidOnly, Tier.PAID))
        assertEquals(
            GatedContentResult.Gated(ContentGatingRule.BLOCK_ENTRY_COMPONENT),
            checker.check(ContentGatingRule.BLOCK_ENTRY_COMPONENT, paidOnly, Tier.FREE),
        )
    }

    @Test
    fun `the tier required to open content is the lowest step up from the user's`() {
        // A FREE user with FREE and PAID listed gets FREE back, although FREE is already held. The
        // result is the lowest listed tier at or above the user's; for an ANONYMOUS user, FREE is
        // the lowest step up.
        assertEquals(Tier.FREE, listOf(Tier.FREE, Tier.PAID).findRequiredTierToAccessContent(Tier.FREE))
        assertEquals(Tier.FREE, listOf(Tier.FREE, Tier.PAID).findRequiredTierToAccessContent(Tier.ANONYMOUS))
        assertEquals(Tier.PAID, listOf(Tier.PAID).findRequiredTierToAccessContent(Tier.ANONYMOUS))
        assertEquals(Tier.PAID, listOf(Tier.PAID).findRequiredTierToAccessContent(Tier.FREE))
    }
}
