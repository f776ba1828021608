/*
 * Annotations on an empty class record that provideImageLoader yields a coil3.ImageLoader in the
 * 4b5ape module and needs a Context and an ActivityManager resolved first.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

/** Tag: `4b5ape:ComAlvirenMclarenCoilCoilModule` */
@StabilityInferred(parameters = 1)
@MetaDefinition(
    value = "com.alviren.mclaren.coil.provideImageLoader",
    binds = ["coil3.ImageLoader"],
    dependencies = ["context:android.content.Context", "activityManager:android.app.ActivityManager"],
    moduleTagId = "4b5ape:ComAlvirenMclarenCoilCoilModule"
)
class _KSP_ComAlvirenMclarenCoilProvideImageLoader
