/*
 * Koin metadata for CurrencyPriceFormatter, bound to GenericFormatter under the CurrencyFormatter
 * qualifier. That qualifier, also appended after _Q_ in the class name, tells it apart from the
 * other formatters bound to GenericFormatter.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.toolkit.formatter.CurrencyPriceFormatter",
    moduleTagId = "tvvlr7:ComAlvirenMclarenDataToolkitFormatterDiFormatterModule",
    binds = ["com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter"],
    qualifier = "com.alviren.mclaren.domain.toolkit.formatter.CurrencyFormatter")
class _KSP_ComAlvirenMclarenDataToolkitFormatterCurrencyPriceFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterCurrencyFormatter {}
