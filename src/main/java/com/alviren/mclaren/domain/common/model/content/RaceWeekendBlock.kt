/*
 * Content block that embeds a single RaceWeekend under its own block id.
 */
package com.alviren.mclaren.domain.common.model.content

import com.alviren.mclaren.domain.common.model.session.RaceWeekend

data class RaceWeekendBlock(
    override val id: String,
    val raceWeekend: RaceWeekend,
) : ContentBlock()
