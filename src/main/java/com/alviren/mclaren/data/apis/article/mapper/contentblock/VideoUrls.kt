/*
 * URL prefix onto which VideoBlockMapper appends a YouTube video id.
 */
package com.alviren.mclaren.data.apis.article.mapper.contentblock

internal object VideoUrls {
    const val YOUTUBE_WATCH_URL = "https://www.youtube.com/watch?v="
}
