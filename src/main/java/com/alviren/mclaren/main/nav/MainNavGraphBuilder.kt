/*
 * Gathers every feature's navigation registration into one NavGraphBuilder lambda, so whatever
 * builds the app's NavHost can apply mainNavGraphBuilder and get all feature graphs at once.
 */
package com.alviren.mclaren.main.nav

import androidx.navigation.NavGraphBuilder
import com.alviren.mclaren.presentation.features.access_blocker.nav.accessBlockerNavigation
import com.alviren.mclaren.presentation.features.club.nav.clubNavigation
import com.alviren.mclaren.presentation.features.discover.nav.discoverNavigation
import com.alviren.mclaren.presentation.features.dynamic_page.nav.dynamicPageNavigation
import com.alviren.mclaren.presentation.features.notifications.nav.notificationsNavigation
import com.alviren.mclaren.presentation.features.onboarding.nav.onboardingNavigation
import com.alviren.mclaren.presentation.features.privacy.nav.privacyNavigation
import com.alviren.mclaren.presentation.features.racing.nav.racingNavigation
import com.alviren.mclaren.presentation.features.schedule.nav.scheduleNavigation
import com.alviren.mclaren.presentation.features.security.nav.securityNavigation
import com.alviren.mclaren.presentation.features.settings.nav.settingsNavigation
import com.alviren.mclaren.presentation.features.shop.nav.shopNavigation

/**
 * Calls run in listed order, each adding that feature's destinations to the receiving builder; the
 * tab graphs are registered unconditionally, so a tab hidden by a feature flag still has its
 * screens reachable by route.
 */
val mainNavGraphBuilder: NavGraphBuilder.() -> Unit = {
    homeNavigation()
    racingNavigation()
    discoverNavigation()
    shopNavigation()
    clubNavigation()
    dynamicPageNavigation()
    scheduleNavigation()
    settingsNavigation()
    notificationsNavigation()
    onboardingNavigation()
    securityNavigation()
    accessBlockerNavigation()
    privacyNavigation()
}
