/*
 * Describes a promo banner content block built from an image, an optional title, subtitle and rich
 * content, and a required action.
 */
package com.alviren.mclaren.domain.articles.model

import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.common.model.content.ContentBlock
import com.alviren.mclaren.domain.common.model.content.ContentNode
import kotlinx.collections.immutable.ImmutableList

data class PromoBannerBlock(
    override val id: String,
    val title: String?,
    val subtitle: String?,
    val bannerType: PromoBannerType,
    val image: Image,
    val content: ImmutableList<ContentNode>?,
    val action: PromoBannerAction.DeepLink,
    val overlayOpacity: Float,
) : ContentBlock()
