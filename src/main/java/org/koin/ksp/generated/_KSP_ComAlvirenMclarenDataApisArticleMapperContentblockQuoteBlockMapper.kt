/*
 * Records QuoteBlockMapper with no dependencies, bound as ContentBlockMapper like the other block
 * mappers in the article network module.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.article.mapper.contentblock.QuoteBlockMapper",
    moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
    binds = ["com.alviren.mclaren.data.apis.article.mapper.contentblock.ContentBlockMapper"]
)
public class _KSP_ComAlvirenMclarenDataApisArticleMapperContentblockQuoteBlockMapper
