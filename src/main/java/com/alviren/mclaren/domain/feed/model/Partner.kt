/*
 * Pairs a partner's image with the URL it links to.
 */
package com.alviren.mclaren.domain.feed.model

import com.alviren.mclaren.domain.common.model.Image

data class Partner(
    val image: Image,
    val linkUrl: String
) {
    companion object {
        /**
         * A shared default built from Image.empty and a blank link, for places that need a
         * non-null Partner.
         */
        val empty = Partner(
            image = Image.empty,
            linkUrl = ""
        )
    }
}
