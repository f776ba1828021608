/*
 * Ties the shop back callback to a DisposableEffect, removing it on dispose.
 */
package com.alviren.mclaren.main

import androidx.compose.runtime.DisposableEffectResult

class ShopBackDisposable(private val callback: ShopBackCallback) :
    DisposableEffectResult {
    override fun dispose() {
        callback.remove()
    }
}
