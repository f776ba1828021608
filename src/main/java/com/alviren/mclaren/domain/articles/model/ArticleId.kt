/*
 * Wraps an article's string id in a serializable inline value type.
 */
package com.alviren.mclaren.domain.articles.model

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
value class ArticleId(val id: String)
