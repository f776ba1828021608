/*
 * Maps the API session type, or its absence, onto the domain SessionType, folding several API
 * values into one domain value; with no else branch, every new SessionTypeDto constant needs a
 * branch here.
 */
@file:JvmName("SessionTypeMapperKt")

package com.alviren.mclaren.data.common.mapper

import com.alviren.mclaren.data.common.model.SessionTypeDto
import com.alviren.mclaren.domain.common.model.session.SessionType

fun SessionTypeDto?.toDomain(): SessionType {
    return when (this) {
        SessionTypeDto.FP1 -> SessionType.FP1
        SessionTypeDto.FP2 -> SessionType.FP2
        SessionTypeDto.FP3 -> SessionType.FP3

        SessionTypeDto.Q1 -> SessionType.Q1
        SessionTypeDto.Q2 -> SessionType.Q2
        SessionTypeDto.Q3 -> SessionType.Q3
        // QUALIFYING without a part number is treated as Q3.
        SessionTypeDto.QUALIFYING -> SessionType.Q3

        SessionTypeDto.SPRINT_QUALIFYING -> SessionType.SPRINT_QUALIFYING
        // Both sprint spellings map to SPRINT.
        SessionTypeDto.SPRINT_RACE,
        SessionTypeDto.SPRINT -> SessionType.SPRINT

        SessionTypeDto.RACE -> SessionType.RACE

        // unknown or missing type
        SessionTypeDto.UNKNOWN,
        null -> SessionType.UNKNOWN
    }
}
