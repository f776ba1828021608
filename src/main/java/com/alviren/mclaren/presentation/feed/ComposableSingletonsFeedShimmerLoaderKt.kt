/*
 * Holds two composable lambdas as single long-lived instances, so the feed shimmer loader can
 * reuse them instead of building new ones on each recomposition. The getters hand them out typed
 * as plain composable functions of Composer and Int.
 */
package com.alviren.mclaren.presentation.feed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import lambdas.SharedLambdas

// Shared composable lambda instances used by the feed shimmer loader.
object ComposableSingletonsFeedShimmerLoaderKt {

    @JvmField
    val shimmerContentLambda: ComposableLambda =
        composableLambdaInstance(-1761413736, false, SharedLambdas(24))

    @JvmField
    val shimmerItemLambda: ComposableLambda =
        composableLambdaInstance(2111031660, false, SharedLambdas(25))

    /**
     * The cast is unchecked because generic type arguments are erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun getShimmerContentLambda(): Function2<Composer, Int, Unit> =
        shimmerContentLambda as Function2<Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    internal fun getShimmerItemLambda(): Function2<Composer, Int, Unit> =
        shimmerItemLambda as Function2<Composer, Int, Unit>
}
