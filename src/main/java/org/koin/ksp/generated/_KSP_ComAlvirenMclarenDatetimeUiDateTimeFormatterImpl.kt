/*
 * Declares UiDateTimeFormatterImpl bound as UiDateTimeFormatter. Its only dependency,
 * timestampParser, is met by Iso8601TimestampParserImpl's TimestampParser binding.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
	binds = ["com.alviren.mclaren.datetime.UiDateTimeFormatter"],
	dependencies = ["timestampParser:com.alviren.mclaren.datetime.TimestampParser"],
	moduleTagId = "g9ryox:DefaultModule",
	value = "com.alviren.mclaren.datetime.UiDateTimeFormatterImpl",
)
class _KSP_ComAlvirenMclarenDatetimeUiDateTimeFormatterImpl
