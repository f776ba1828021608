/*
 * Names BrightcoveModule with the id teltpn, the prefix carried by each Brightcove definition's
 * moduleTagId.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(id = "teltpn", value = "com.alviren.mclaren.data.toolkit.video.di.BrightcoveModule")
class _KSP_ComAlvirenMclarenDataToolkitVideoDiBrightcoveModule
