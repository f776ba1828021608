/*
 * Lowercase platform names compared against the DTO platform after lowercasing.
 */
package com.alviren.mclaren.data.apis.article.mapper.contentblock

internal object VideoPlatformValues {
    const val YOUTUBE = "youtube"
    const val BRIGHTCOVE = "brightcove"
}
