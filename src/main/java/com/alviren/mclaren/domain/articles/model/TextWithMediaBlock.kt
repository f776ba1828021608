package com.alviren.mclaren.domain.articles.model

import com.alviren.mclaren.domain.common.model.content.ContentBlock
import com.alviren.mclaren.domain.common.model.content.ContentNode

/**
 * [ContentBlock] for a text block with a single, optional media attachment.
 */
data class TextWithMediaBlock(
    override val id: String,
    val title: String,
    val subtitle: String?,
    val text: List<ContentNode>,
    val media: ContentBlock?,
    val action: CtaAction.DeepLink?,
) : ContentBlock()
