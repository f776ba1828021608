/*
 * Declares through MetaDefinition that RaceWeekendSessionsCardBlockMapper is bound as a
 * ContentBlockMapper in the article network module, with a SessionTimesMapper injected as its
 * sessionTimesMapper parameter.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  binds = ["com.alviren.mclaren.data.apis.article.mapper.contentblock.ContentBlockMapper"],
  dependencies = ["sessionTimesMapper:com.alviren.mclaren.data.common.mapper.SessionTimesMapper"],
  moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
  value = "com.alviren.mclaren.data.apis.article.mapper.contentblock.RaceWeekendSessionsCardBlockMapper"
)
class _KSP_ComAlvirenMclarenDataApisArticleMapperContentblockRaceWeekendSessionsCardBlockMapper
