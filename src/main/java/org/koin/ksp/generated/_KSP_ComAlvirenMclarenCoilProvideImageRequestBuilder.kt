/*
 * provideImageRequestBuilder is recorded as yielding a coil3 ImageRequest.Builder in the same
 * 4b5ape module as the image loader, and it needs only a Context; the class body is empty.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

/** Tag: `4b5ape:ComAlvirenMclarenCoilCoilModule` */
@StabilityInferred(parameters = 1)
@MetaDefinition(
    value = "com.alviren.mclaren.coil.provideImageRequestBuilder",
    binds = ["coil3.request.ImageRequest.Builder"],
    dependencies = ["context:android.content.Context"],
    moduleTagId = "4b5ape:ComAlvirenMclarenCoilCoilModule"
)
class _KSP_ComAlvirenMclarenCoilProvideImageRequestBuilder
