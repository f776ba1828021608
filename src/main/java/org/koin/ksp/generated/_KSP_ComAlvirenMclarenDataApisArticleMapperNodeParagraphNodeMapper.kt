/*
 * Binds ParagraphNodeMapper to ContentNodeMapper in the article network module and gives it the
 * ContentNodeMapperRegistry, which ContentNodeMapperRegistryImpl supplies, as registry.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  binds = ["com.alviren.mclaren.data.common.mapper.node.ContentNodeMapper"],
  dependencies = ["registry:com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry"],
  moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
  value = "com.alviren.mclaren.data.apis.article.mapper.node.ParagraphNodeMapper"
)
class _KSP_ComAlvirenMclarenDataApisArticleMapperNodeParagraphNodeMapper
