/*
 * Binds TextNodeMapper to ContentNodeMapper in the article network module with a TextMarkMapper
 * injected; the registry asks for TextNodeMapper by its own concrete type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  binds = ["com.alviren.mclaren.data.common.mapper.node.ContentNodeMapper"],
  dependencies = ["textMarkMapper:com.alviren.mclaren.data.common.mapper.TextMarkMapper"],
  moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
  value = "com.alviren.mclaren.data.apis.article.mapper.node.TextNodeMapper"
)
class _KSP_ComAlvirenMclarenDataApisArticleMapperNodeTextNodeMapper
