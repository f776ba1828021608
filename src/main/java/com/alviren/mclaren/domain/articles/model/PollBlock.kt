/*
 * A poll block is a WebExperienceBlock that overrides its id and WebExperienceItem.
 */
package com.alviren.mclaren.domain.articles.model

import com.alviren.mclaren.domain.common.model.WebExperienceItem

data class PollBlock(
    override val id: String,
    override val webExperienceItem: WebExperienceItem
) : WebExperienceBlock()
