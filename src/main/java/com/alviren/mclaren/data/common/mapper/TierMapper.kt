/*
 * Maps the three tier DTO values one to one onto the domain Tier, with Koin creating a new
 * instance for each injection.
 */
package com.alviren.mclaren.data.common.mapper

import com.alviren.mclaren.data.common.model.TierDto
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.mapper.Mapper
import org.koin.core.annotation.Factory

@Factory
class TierMapper : Mapper<TierDto, Tier> {

    /**
     * Although the return type allows null, every branch returns a value.
     */
    override suspend fun map(from: TierDto): Tier? {
        return when (from) {
            TierDto.ANONYMOUS -> Tier.ANONYMOUS
            TierDto.FREE -> Tier.FREE
            TierDto.PAID -> Tier.PAID
        }
    }

}
