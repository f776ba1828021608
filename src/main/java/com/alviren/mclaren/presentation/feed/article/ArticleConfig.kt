/*
 * Holds shared constants for the article feed composables: test tags that UI tests use to find
 * nodes, and the width fraction for carousel items.
 */
package com.alviren.mclaren.presentation.feed.article

public object ArticleConfig {
    public const val FEED_ITEM_ARTICLE_SUBTITLE_TAG: String = "feed_item_article_subtitle"
    public const val FEED_ITEM_ARTICLE_TITLE_TAG: String = "feed_item_article_title"
    public const val ARTICLE_CAROUSEL_ITEM_SIZE_PERCENTAGE: Float = 0.85f

    public const val FEED_ITEM_ARTICLE_CAROUSEL_CARD_TITLE_TAG: String = "feed_item_article_carousel_card_title"
    public const val FEED_ITEM_ARTICLE_CAROUSEL_ITEM_CARD_TAG: String = "feed_item_article_carousel_item_card"
}
