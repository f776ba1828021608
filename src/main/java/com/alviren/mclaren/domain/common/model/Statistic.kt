/*
 * Four count kinds share one Int value; being sealed, a when over them needs no else.
 */
package com.alviren.mclaren.domain.common.model

sealed interface Statistic {
    val value: Int

    data class Wins(override val value: Int) : Statistic {

    }

    data class Podiums(override val value: Int) : Statistic {

    }

    data class Poles(override val value: Int) : Statistic {

    }

    data class Titles(override val value: Int) : Statistic {

    }

}
