/*
 * Models social embed blocks in two cases: Content with a title and platform, or Unavailable with
 * only an optional source URL.
 */
package com.alviren.mclaren.domain.articles.model

import com.alviren.mclaren.domain.common.model.SocialPlatform
import com.alviren.mclaren.domain.common.model.content.ContentBlock

sealed interface SocialBlock {
    /**
     * Declared on the interface so either case's id can be read without a type check.
     */
    val id: String

    data class Content(
        override val id: String,
        val title: String,
        val socialPlatform: SocialPlatform,
    ) : ContentBlock(), SocialBlock

    data class Unavailable(override val id: String, val originalUrl: String?) :
        ContentBlock(), SocialBlock
}
