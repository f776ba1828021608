/*
 * Maps a URI string to the sign-in or create-account link by exact string equality with each
 * link's uriPattern(). Anything else returns null, and the outcome is logged either way.
 */
package com.alviren.mclaren.main.nav.deeplink

import com.alviren.mclaren.deeplink.DeepLink
import com.alviren.mclaren.domain.logger.Logger
import org.koin.core.annotation.Single

@Single(
    binds = [
        DeepLinkParser::class,
    ],
)
class DeepLinkParserImpl(private val logger: Logger) : DeepLinkParser {
    override fun parse(uriString: String): DeepLink? {
        val result =
            when (uriString) {
                SignInDeepLink.uriPattern() -> SignInDeepLink
                CreateAccountDeepLink.uriPattern() -> CreateAccountDeepLink
                else -> null
            }

        logger.d("DeepLinkParserImpl - parsed $uriString to $result")
        return result
    }
}
