/*
 * Declares DefaultModule metadata for three time-related types: a time provider, an ISO 8601
 * timestamp parser and a UI date-time formatter. The first two declare no dependencies.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    binds = ["com.alviren.maclaren.domain.datetime.TimeProvider"],
    moduleTagId = "g9ryox:DefaultModule",
    value = "com.alviren.mclaren.datetime.SystemTimeProvider"
)
val _KSP_ComAlvirenMaclarenDomainDatetimeTimeProvider = Unit

@MetaDefinition(
    binds = ["com.alviren.mclaren.datetime.TimestampParser"],
    moduleTagId = "g9ryox:DefaultModule",
    value = "com.alviren.mclaren.datetime.Iso8601TimestampParserImpl"
)
val _KSP_ComAlvirenMclarenDatetimeTimestampParser = Unit

/**
 * The formatter's timestampParser parameter is resolved by the TimestampParser type, which the
 * entry just above binds.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.datetime.UiDateTimeFormatter"],
    moduleTagId = "g9ryox:DefaultModule",
    value = "com.alviren.mclaren.datetime.UiDateTimeFormatterImpl",
    dependencies = ["timestampParser:com.alviren.mclaren.datetime.TimestampParser"]
)
val _KSP_ComAlvirenMclarenDatetimeUiDateTimeFormatter = Unit
