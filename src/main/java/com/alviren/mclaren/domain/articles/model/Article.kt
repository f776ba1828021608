package com.alviren.mclaren.domain.articles.model

import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.common.model.content.ContentBlock
import kotlinx.collections.immutable.ImmutableList

/**
 * A fully mapped article: header data, the tiers allowed to see it, its hero and the body blocks
 * in display order. readTime is in minutes, 0 when unknown.
 */
data class Article(
    val id: ArticleId,
    val title: String,
    val subtitle: String?,
    val publishedDate: String,
    val readTime: Int,
    val category: String?,
    val tags: List<String>,
    val tiers: ImmutableList<Tier>,
    val hero: ArticleHero,
    val partner: Partner?,
    val shareLink: String?,
    val body: List<ContentBlock>,
)
