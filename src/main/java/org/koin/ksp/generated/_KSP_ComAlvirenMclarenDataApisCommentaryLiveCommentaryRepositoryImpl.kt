/*
 * Records LiveCommentaryRepositoryImpl as the LiveCommentaryRepository definition, built from an
 * external data source type and the commentary mapper.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * commentaryMapper points to the CommentaryMapper definition in the same d3b9jm module. That
 * definition declares no binds, so only its class name matches.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.domain.commentary.LiveCommentaryRepository"],
    dependencies = [
        "evratoDataSource:com.alviren.mclaren.evrato.api.datasource.EvratoDataSource", "commentaryMapper:com.alviren.mclaren.data.apis.commentary.mapper.CommentaryMapper",
    ],
    moduleTagId = "d3b9jm:ComAlvirenMclarenDataApisCommentaryDiCommentaryModule",
    value = "com.alviren.mclaren.data.apis.commentary.LiveCommentaryRepositoryImpl",
)
class _KSP_ComAlvirenMclarenDataApisCommentaryLiveCommentaryRepositoryImpl
