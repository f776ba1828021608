/*
 * Describes one benefit; every field defaults to null, so JSON missing any of these keys still
 * decodes.
 */
package com.alviren.mclaren.data.apis.feed.model.membership

import com.alviren.mclaren.data.common.model.ImageDto
import kotlinx.serialization.Serializable

@Serializable
data class BenefitsDto(
    val title: String? = null,
    val description: String? = null,
    val imageDto: ImageDto? = null
)
