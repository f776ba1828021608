/*
 * Holds the standings tab index in memory, starting at zero, as one shared instance.
 */
package com.alviren.mclaren.domain.standings

import org.koin.core.annotation.Single

@Single
class StandingsIndexRepository {
    var tabIndex: Int = 0
}
