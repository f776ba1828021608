/*
 * Registers DocumentNodeMapper as a ContentNodeMapper in the article network module; its registry
 * parameter is filled by the ContentNodeMapperRegistryImpl binding.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  binds = ["com.alviren.mclaren.data.common.mapper.node.ContentNodeMapper"],
  dependencies = ["registry:com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry"],
  moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
  value = "com.alviren.mclaren.data.apis.article.mapper.node.DocumentNodeMapper"
)
class _KSP_ComAlvirenMclarenDataApisArticleMapperNodeDocumentNodeMapper
