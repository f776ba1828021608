/*
 * Both hosting variants expose a videoId; only the YouTube variant also keeps a url.
 */
package com.alviren.mclaren.domain.common.model

sealed interface VideoSource {

    val videoId: String

    data class Brightcove(
        override val videoId: String,
    ) : VideoSource {

    }

    data class YouTube(
        val url: String,
        override val videoId: String,
    ) : VideoSource {

    }

}
