// Stand-in for the Brightcove player SDK (com.brightcove.player), which isn't served: a video of the catalog.
package com.brightcove.player.model

/** A catalog video: its id, name, poster and the URLs of its sources, best first. */
class Video(
    val id: String,
    val name: String?,
    val posterUrl: String?,
    val sourceUrls: List<String>,
)
