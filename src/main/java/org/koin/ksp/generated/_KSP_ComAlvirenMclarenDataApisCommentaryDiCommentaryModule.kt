/*
 * Declares CommentaryModule under id d3b9jm, the prefix its definitions repeat in moduleTagId.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(
    value = "com.alviren.mclaren.data.apis.commentary.di.CommentaryModule",
    id = "d3b9jm",
)
class _KSP_ComAlvirenMclarenDataApisCommentaryDiCommentaryModule
