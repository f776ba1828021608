/*
 * Holds the property paths mappers report in required-property failures, with nested fields
 * written dotted, such as image.url.
 */
package com.alviren.mclaren.data.apis.article.mapper.contentblock

object PropertyNames {
    const val CONTENT = "content"
    const val ITEMS = "items"
    const val IMAGE = "image"
    const val IMAGE_URL = "image.url"
    const val POSTER_URL = "poster.url"
    const val TYPE = "type"
    const val ACCORDION_ITEMS = "accordion.items"
    const val CTA = "cta"
    const val CTA_URL = "cta.url"
    const val URL = "url"
    const val ATTRIBUTION_NAME = "attribution.name"
}
