/*
 * Declares Iso8601TimestampParserImpl bound as TimestampParser, the type named by
 * UiDateTimeFormatterImpl's timestampParser dependency.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	binds = ["com.alviren.mclaren.datetime.TimestampParser"],
	moduleTagId = "g9ryox:DefaultModule",
	value = "com.alviren.mclaren.datetime.Iso8601TimestampParserImpl",
)
class _KSP_ComAlvirenMclarenDatetimeIso8601TimestampParserImpl
