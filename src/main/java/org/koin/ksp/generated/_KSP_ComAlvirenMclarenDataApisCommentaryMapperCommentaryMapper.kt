/*
 * Records CommentaryMapper, which has no binds and so can be requested only by its own class. It
 * needs a logger, a UI date-time formatter and a web preload request sender.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The label preloadFlow receives a WebExperiencePreloadRequestSender, not a flow type.
 */
@MetaDefinition(
    dependencies = [
        "logger:com.alviren.mclaren.domain.logger.Logger", "uiDateTimeFormatter:com.alviren.mclaren.datetime.UiDateTimeFormatter", "preloadFlow:com.alviren.mclaren.data.toolkit.preload.WebExperiencePreloadRequestSender",
    ],
    moduleTagId = "d3b9jm:ComAlvirenMclarenDataApisCommentaryDiCommentaryModule",
    value = "com.alviren.mclaren.data.apis.commentary.mapper.CommentaryMapper",
)
class _KSP_ComAlvirenMclarenDataApisCommentaryMapperCommentaryMapper
