/*
 * Feed item attributes holding the plain list of Benefit entries that MembershipBenefits exposes.
 */
package com.alviren.mclaren.domain.feed.model

data class MembershipBenefitAttributes(val benefits: List<Benefit>) : FeedItemAttributes
