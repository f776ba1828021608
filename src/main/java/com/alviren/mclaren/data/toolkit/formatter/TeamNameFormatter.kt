/*
 * Normalises a team name to trimmed upper case, then restores the mixed-case spelling, so "
 * mclaren f1 " becomes "McLAREN F1".
 */
package com.alviren.mclaren.data.toolkit.formatter

import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import org.koin.core.annotation.Single

@Single
@com.alviren.mclaren.domain.toolkit.formatter.TeamNameFormatter
class TeamNameFormatter: GenericFormatter<String, String> {

    override fun format(input: String): String {
        return input.trim().uppercase().replace("MCLAREN", "McLAREN")
    }
}
