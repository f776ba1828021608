/*
 * Represents a quiz as a web experience block that holds only its id and web experience item.
 */
package com.alviren.mclaren.domain.articles.model

import com.alviren.mclaren.domain.common.model.WebExperienceItem

data class QuizBlock(
    override val id: String,
    override val webExperienceItem: WebExperienceItem,
) : WebExperienceBlock()
