/*
 * Maps an untyped input with the article mapper; the input must be an ArticleDto, or the cast
 * throws.
 */
package article

import com.alviren.mclaren.data.apis.article.mapper.ArticleMapper
import com.alviren.mclaren.data.apis.article.model.ArticleDto

internal suspend fun ArticleMapContinuation(mapper: ArticleMapper, input: Any?) = mapper.map(input as ArticleDto)
