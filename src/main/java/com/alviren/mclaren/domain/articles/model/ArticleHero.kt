/*
 * Represents an article's hero as one of four immutable data classes, each holding its own id and
 * the content that kind needs.
 */
package com.alviren.mclaren.domain.articles.model

import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.common.model.VideoSource
import com.alviren.mclaren.domain.common.model.WebExperienceItem
import com.alviren.mclaren.domain.common.model.content.ContentBlock

/**
 * Media shown at the top of an article. Sealed, so a when over heroes covers all four kinds.
 */
sealed interface ArticleHero {

    /**
     * type is kept as the raw string.
     */
    data class ArticleHeroImage(
        val id: String,
        val url: String,
        val alt: String,
        val type: String,
    ) : ArticleHero

    /**
     * poster may be null; runTime is text, not a number.
     */
    data class ArticleHeroVideo(
        val id: String,
        val videoSource: VideoSource,
        val title: String,
        val poster: Image?,
        val runTime: String,
    ) : ArticleHero

    /**
     * Gallery items reuse ContentBlock, so each slide can be any block kind.
     */
    data class ArticleMediaGallery(
        val id: String,
        val title: String,
        val subTitle: String,
        val shouldAutoScroll: Boolean,
        val useFullscreenButton: Boolean,
        val items: List<ContentBlock>,
    ) : ArticleHero

    data class ArticleWebExperience(
        val id: String,
        val webExperienceItem: WebExperienceItem,
    ) : ArticleHero
}
