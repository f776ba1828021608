/*
 * Wraps the ordered list of benefit resource entries used as fallback content.
 */
package com.alviren.mclaren.presentation.feed.benefits

data class MemberBenefitResources(
    val benefitResources: List<BenefitResources>,
)
