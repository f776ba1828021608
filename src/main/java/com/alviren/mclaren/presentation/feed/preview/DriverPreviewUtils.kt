/*
 * Shared driver fixtures for the feed preview providers in this package, all built positionally
 * with the same placeholder Image in every image slot and an empty list as the last argument.
 */
package com.alviren.mclaren.presentation.feed.preview

import com.alviren.mclaren.domain.common.model.Driver
import com.alviren.mclaren.domain.common.model.Image

/**
 * One Image instance is reused by every fixture and carousel item, so changing it changes all of
 * their previews.
 */
internal val imagePlaceholder = Image("img_1", 0, "", null, "Apex Team Cap")

internal val maxVerstappen = Driver("Max", "Verstappen", "MV81", imagePlaceholder, "NL", imagePlaceholder,
    1, false, true, imagePlaceholder, imagePlaceholder,
    imagePlaceholder, emptyList())

internal val landoNorris = Driver("Lando", "Norris", "LN81", imagePlaceholder,
    "GB", imagePlaceholder, 2, true, false,
    imagePlaceholder, imagePlaceholder,
    imagePlaceholder, emptyList())

internal val charlesLeclerc = Driver("Charles", "Leclerc", "CL81",
    imagePlaceholder, "MC",
    imagePlaceholder, 3, false,
    true, imagePlaceholder, imagePlaceholder,
    imagePlaceholder, emptyList())

internal val oscarPiastri = Driver("Oscar", "Piastri", "OP81",
    imagePlaceholder, "AU", imagePlaceholder,
    4, true, false, imagePlaceholder,
    imagePlaceholder, imagePlaceholder, emptyList())

internal val lewisHamilton = Driver("Lewis", "Hamilton", "OP81",
    imagePlaceholder, "GB", imagePlaceholder,
    4, false, true, imagePlaceholder,
    imagePlaceholder, imagePlaceholder, emptyList())
