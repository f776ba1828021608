package com.alviren.mclaren.toolkit.navigation.navigator

import androidx.compose.runtime.Immutable

import com.alviren.mclaren.toolkit.navigation.NavigationAction

import kotlinx.coroutines.flow.Flow

/**
 * Stream of [NavigationAction]s that the navigation host
 * collects to drive the [androidx.navigation.NavController].
 */
@Immutable
interface NavigatorActions {

    /**
     * In Navigator, each action reaches one collector and is never replayed.
     */
    val actions: Flow<NavigationAction>
}
