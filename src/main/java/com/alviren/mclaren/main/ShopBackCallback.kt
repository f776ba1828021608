/*
 * Handles back in the shop: it pops the whole ShopGraph, then, if a route outside the shop was
 * saved, navigates there without stacking a duplicate on top.
 */
package com.alviren.mclaren.main

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableState
import com.alviren.mclaren.presentation.features.shop.nav.ShopGraph

class ShopBackCallback(
    enabled: Boolean,
    private val activity: MainActivity,
    private val savedRoute: MutableState<String?>,
) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        activity.navController.popBackStack(ShopGraph, inclusive = true)
        savedRoute.value?.let { activity.navController.navigate(it) { launchSingleTop = true } }
    }
}
