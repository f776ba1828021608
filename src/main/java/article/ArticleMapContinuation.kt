package article

import com.alviren.mclaren.data.apis.article.mapper.ArticleMapper

/**
 * Passes the untyped input straight to the mapper and returns its result.
 */
suspend fun ArticleMapContinuation(mapper: ArticleMapper, input: Any?) = mapper.map(input)
