/*
 * Pairs an id with its BenefitsDto entries; both default to null when the key is absent.
 */
package com.alviren.mclaren.data.apis.feed.model.membership

import kotlinx.serialization.Serializable

@Serializable
data class MembershipBenefitsDto(
    val id: String? = null,
    val benefits: List<BenefitsDto>? = null
)
