/*
 * Groups the onboarding flow's destinations as serializable singletons nested in one graph object.
 * Each implements DeepLink with a fixed URI built from the shared AppDeepLinks base, so one object
 * identifies both a screen and its link.
 */
package com.alviren.mclaren.presentation.features.onboarding.nav

import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.deeplink.DeepLink
import com.alviren.mclaren.deeplink.DeepLinkUri
import kotlinx.serialization.Serializable

@Serializable
data object OnboardingGraph {

    @Serializable
    data object OnboardingDestination: DeepLink {
        override val uri: DeepLinkUri = DeepLinkUri("${AppDeepLinks.BASE}/onboarding")
    }

    @Serializable
    data object MrcSignupDestination: DeepLink {
        override val uri: DeepLinkUri = DeepLinkUri("${AppDeepLinks.BASE}/mrc-signup")
    }

    /**
     * Nested under /onboarding, unlike MrcSignupDestination, whose path sits directly at the base.
     */
    @Serializable
    data object NotificationPermissionDestination: DeepLink {
        override val uri: DeepLinkUri = DeepLinkUri("${AppDeepLinks.BASE}/onboarding/notification-permission")
    }

    @Serializable
    data object GuestUserConfirmationDestination: DeepLink {
        override val uri: DeepLinkUri = DeepLinkUri("${AppDeepLinks.BASE}/onboarding/guest-user-confirmation")
    }
}
