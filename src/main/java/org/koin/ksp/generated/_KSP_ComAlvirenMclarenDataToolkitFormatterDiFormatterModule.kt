/*
 * Names FormatterModule with id "tvvlr7", the tag prefix that all six formatter definitions carry.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(value = "com.alviren.mclaren.data.toolkit.formatter.di.FormatterModule", id = "tvvlr7")
class _KSP_ComAlvirenMclarenDataToolkitFormatterDiFormatterModule {}
