/*
 * Nests the dynamic page destinations under ScheduleGraph. GetScheduleUrlUseCase()() constructs
 * the use case and invokes it at once while the graph is built, so the start url is fixed for that
 * build.
 */
package com.alviren.mclaren.presentation.features.schedule.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.alviren.mclaren.domain.feed.usecase.GetScheduleUrlUseCase
import com.alviren.mclaren.presentation.features.dynamic_page.nav.DynamicPageGraph
import com.alviren.mclaren.presentation.features.dynamic_page.nav.dynamicPageContent

/**
 * Registers the schedule graph, starting at the dynamic page for [GetScheduleUrlUseCase]'s url.
 */
fun NavGraphBuilder.scheduleNavigation() = navigation<ScheduleGraph>(
    startDestination = DynamicPageGraph.DynamicPageDestination(url = GetScheduleUrlUseCase()()),
) {
    // These registrations supply the route that the start destination must match.
    dynamicPageContent()
}
