/*
 * Sealed base for content blocks that wrap a WebExperienceItem; every subclass must supply that
 * item.
 */
package com.alviren.mclaren.domain.articles.model

import com.alviren.mclaren.domain.common.model.WebExperienceItem
import com.alviren.mclaren.domain.common.model.content.ContentBlock

sealed class WebExperienceBlock : ContentBlock() {
    abstract val webExperienceItem: WebExperienceItem
}
