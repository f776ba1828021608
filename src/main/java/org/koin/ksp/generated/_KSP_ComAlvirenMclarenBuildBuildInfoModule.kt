/*
 * Names BuildInfoModule for Koin. The four build-value providers cite its id in their moduleTagId.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(id = "cegi5c", value = "com.alviren.mclaren.build.BuildInfoModule")
class _KSP_ComAlvirenMclarenBuildBuildInfoModule {
}
