/*
 * Puts PagingProvider in DefaultModule with no dependencies and no binds.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.paging.PagingProvider",
    moduleTagId = "g9ryox:DefaultModule")
class _KSP_ComAlvirenMclarenDataPagingPagingProvider {}
