/*
 * Represents a quoted passage as a content block with a required attribution.
 */
package com.alviren.mclaren.domain.articles.model

import com.alviren.mclaren.domain.common.model.Attribution
import com.alviren.mclaren.domain.common.model.content.ContentBlock

data class QuoteBlock(
    override val id: String,
    val quote: String,
    val attribution: Attribution,
) : ContentBlock()
