/*
 * Delegates to the mapper's content-block mapping, passing the slug along with the blocks and
 * returning the result.
 */
package article

import com.alviren.mclaren.data.apis.article.mapper.ArticleMapper
import com.alviren.mclaren.data.apis.article.model.ContentBlockDto

internal suspend fun ContentBlocksContinuation(
    mapper: ArticleMapper,
    slug: String,
    blocks: List<ContentBlockDto>,
) = mapper.mapContentBlocks(slug, blocks)
