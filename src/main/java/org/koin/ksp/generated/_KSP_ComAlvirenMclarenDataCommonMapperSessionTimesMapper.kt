/*
 * Koin metadata for SessionTimesMapper in DefaultModule. It takes a UiDateTimeFormatter and a
 * Logger and binds no extra interface.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.common.mapper.SessionTimesMapper",
    moduleTagId = "g9ryox:DefaultModule",
    dependencies = ["uiDateTimeFormatter:com.alviren.mclaren.datetime.UiDateTimeFormatter",
        "logger:com.alviren.mclaren.domain.logger.Logger"])
class _KSP_ComAlvirenMclarenDataCommonMapperSessionTimesMapper {}
