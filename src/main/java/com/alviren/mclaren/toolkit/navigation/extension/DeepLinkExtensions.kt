package com.alviren.mclaren.toolkit.navigation.extension

import android.content.Intent.ACTION_VIEW
import android.net.Uri

import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink

import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.deeplink.DeepLink
import com.alviren.mclaren.deeplink.DeepLinkUri
import com.alviren.mclaren.deeplink.UrlPatterns
import com.alviren.mclaren.deeplink.WebDeepLinks
import com.alviren.mclaren.toolkit.navigation.NavigationAction

/**
 * The url is encoded and placed after `url=` in the dynamic deep link.
 */
fun getDynamicPageDeepLink(url: String) = object : DeepLink {
    override val uri = DeepLinkUri("${AppDeepLinks.BASE}/dynamic?url=${Uri.encode(url)}")
}

/**
 * Determines the appropriate navigation action for a given deeplink URL.
 *
 * Routes the URL to the correct navigation action based on its type:
 * - External URLs ([UrlPatterns.isExternalUrl]) are opened as external URLs
 * - Dynamic pages ([UrlPatterns.isDynamicPage]) navigate to the dynamic page deep link
 * - Article URLs (prefix `/articles/`) navigate to [AppDeepLinks.Article]
 * - All other URLs navigate using [WebDeepLinks], falling back to the browser
 *   when the URL is not an in-app deep link.
 */
fun resolveDeeplinkNavigation(url: String): NavigationAction {
    // Only URLs under AppDeepLinks.BASE turn off the browser fallback in the final branch.
    val isInAppDeeplink = url.startsWith(AppDeepLinks.BASE)
    val isDynamicPage = UrlPatterns.isDynamicPage(url)
    val isExternalUrl = UrlPatterns.isExternalUrl(url)
    val isArticlePath = url.startsWith("/articles/")

    // Order decides overlaps. An external URL never reaches the dynamic or article checks, and a
    // dynamic page is never treated as an article.
    return when {
        isExternalUrl -> NavigationAction.OpenExternalUrl(url)
        isDynamicPage -> NavigationAction.NavigateWithDeeplink(getDynamicPageDeepLink(url))
        isArticlePath -> NavigationAction.NavigateWithDeeplink(AppDeepLinks.Article.create(url))
        else ->
            NavigationAction.NavigateWithDeeplink(
                deepLink = WebDeepLinks.create(url),
                fallbackToBrowser = !isInAppDeeplink,
            )
    }
}

fun DeepLink.toNavDeepLink(): NavDeepLink = navDeepLink(
    deepLinkBuilder = {
        action = ACTION_VIEW
        uriPattern = uriPattern()
    },
)

/**
 * Builds one NavDeepLink per generated pattern, so any of them matches, whereas toNavDeepLink
 * registers only uriPattern().
 */
fun DeepLink.toNavDeepLinks(): List<NavDeepLink> = generateUriPatterns().map { pattern ->
    navDeepLink(
        deepLinkBuilder = {
            action = ACTION_VIEW
            uriPattern = pattern
        },
    )
}
