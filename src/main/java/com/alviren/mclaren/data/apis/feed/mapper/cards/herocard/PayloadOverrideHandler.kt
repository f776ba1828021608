/*
 * Layers a hero card payload's override fields over the values supplied by a ContentResolver, one
 * field at a time.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards.herocard

import com.alviren.mclaren.data.apis.feed.model.cards.HeroCardPayloadDto

class PayloadOverrideHandler {
    /**
     * An override wins only when it is present and non-blank. A missing payload block, a null or a
     * blank override such as " " falls back to the resolver's value, and that value may itself be
     * null.
     */
    fun applyOverrides(
        payload: HeroCardPayloadDto,
        resolver: ContentResolver
    ): OverriddenContent =
        OverriddenContent(
            title =
                payload.payload
                    ?.titleOverride
                    ?.takeUnless(String::isBlank)
                    ?: resolver.title,
            backgroundImageUrl =
                payload.payload
                    ?.backgroundImageOverride
                    ?.url
                    ?.takeUnless(String::isBlank)
                    ?: resolver.backgroundImage,
            ctaTitle =
                payload.payload
                    ?.ctaTitleOverride
                    ?.takeUnless(String::isBlank)
                    ?: resolver.ctaTitle
        )
}
