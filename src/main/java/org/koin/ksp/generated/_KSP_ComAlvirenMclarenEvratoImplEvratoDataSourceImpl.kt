/*
 * Records EvratoDataSourceImpl under the EvratoDataSource type in the module tagged mcqvit. It
 * depends on a Context, a host String, a Logger and four listeners, and three of those listener
 * types have their own entries under the same mcqvit tag.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    binds = ["com.alviren.mclaren.evrato.api.datasource.EvratoDataSource"],
    value = "com.alviren.mclaren.evrato.impl.EvratoDataSourceImpl",
    moduleTagId = "mcqvit:ComAlvirenMclarenEvratoImplDiEvratoModule",
    dependencies = [
        "context:android.content.Context",
        "evratoHost:kotlin.String_Q_ComAlvirenMclarenEvratoApiDiEvratoHost",
        "logger:com.alviren.mclaren.domain.logger.Logger",
        "connectListener:com.alviren.mclaren.evrato.impl.listener.EvratoConnectListener",
        "projectListener:com.alviren.mclaren.evrato.impl.listener.EvratoProjectUpdateListener",
        "eventListener:com.alviren.mclaren.evrato.impl.listener.EvratoEventUpdateListener",
        "elementListener:com.alviren.mclaren.evrato.impl.listener.EvratoElementUpdateListener"
    ]
)
/**
 * The class body is empty because the annotation carries all the data; only the evratoHost entry
 * has a String type with a suffix, and it is kept exactly as written.
 */
class _KSP_ComAlvirenMclarenEvratoImplEvratoDataSourceImpl
