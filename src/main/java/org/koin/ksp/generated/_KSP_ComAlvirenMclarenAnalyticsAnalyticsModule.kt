/*
 * Names AnalyticsModule for Koin. Its id is the prefix that analytics definitions repeat before
 * the colon in their moduleTagId.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(id = "vdrzge", value = "com.alviren.mclaren.analytics.AnalyticsModule")
class _KSP_ComAlvirenMclarenAnalyticsAnalyticsModule {
}
