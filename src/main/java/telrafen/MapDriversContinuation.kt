// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package telrafen

import com.alviren.mclaren.data.apis.feed.mapper.cards.standings.StandingsDriverMapper
import com.alviren.mclaren.data.apis.feed.model.cards.StandingsCardPayloadDto
import com.alviren.mclaren.data.common.model.DriverResourceAttributesDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Keeps a suspended StandingsDriverMapper.mapDrivers run between resumes, holding the driver map,
 * the iterator, counters and the current entry, so iteration carries on where it stopped.
 */
class MapDriversContinuation(
    val mapper: StandingsDriverMapper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var driverStanding: StandingsCardPayloadDto.DriverStandingDto? = null
    var driverAttributes: DriverResourceAttributesDto? = null
    var position: Int? = null
    var result: Any? = null
    var driverMap: Map<*, *>? = null
    var driverId: Any? = null
    /**
     * A Ref.BooleanRef is a mutable boolean box, so a flag changed inside a lambda keeps its value
     * across suspensions.
     */
    var changed: Ref.BooleanRef? = null
    var standing: Any? = null
    var count: Int = 0
    var entry: Any? = null
    var drivers: Collection<*>? = null
    var current: Any? = null
    var iterator: Iterator<*>? = null
    var key: Any? = null
    var value: Any? = null
    var payload: Any? = null
    var offset: Int = 0
    var limit: Int = 0
    var driverIndex: Int = 0
    var driverCount: Int = 0
    /**
     * Label in the low bits, sign bit added on resume: label 1 becomes -2147483647.
     */
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the mapper that this call resumes a suspended run.
        state = state or Integer.MIN_VALUE
        // Both data arguments are null and only this object is passed. COROUTINE_SUSPENDED from
        // the mapper means the run paused again; any other value finishes it.
        return mapper.mapDrivers(null, null, this)
    }
}
