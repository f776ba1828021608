/*
 * Holds the paused state of DriverMapper.mapDriverInfo: the DTOs being read and the driver fields
 * gathered so far, including names, images, numbers and flags. Each resume records the outcome,
 * marks label and calls mapDriverInfo again with this object.
 */
package feed

import com.alviren.mclaren.data.apis.feed.mapper.DriverMapper
import com.alviren.mclaren.domain.common.model.Image

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MapDriverInfoContinuation(
    val mapper: DriverMapper,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var nickname: String? = null
    var avatar: Image? = null
    var flag: Image? = null
    var car: Image? = null
    var teamLogo: Image? = null
    /**
     * The numeric and boolean fields start at 0 and false until the method saves values into them.
     */
    var number = 0
    var position = 0
    var points = 0
    var timestamp = 0L
    var isActive = false
    var isRetired = false
    var result: Any? = null
    var label = 0
    /**
     * These untyped slots hold intermediate objects whose exact types are set by mapDriverInfo.
     */
    var dto: Any? = null
    var driverDto: Any? = null
    var teamDto: Any? = null
    var info: Any? = null
    var details: Any? = null
    var stats: Any? = null
    var team: Any? = null
    var country: Any? = null
    var tier: Any? = null
    var sponsor: Any? = null
    var sponsorLogo: Any? = null
    var carLogo: Any? = null
    var colour: Any? = null
    var firstName: String? = null
    var lastName: String? = null
    var code: String? = null
    var photo: Image? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks a resumption of this state machine
        label = label or Int.MIN_VALUE
        // All three arguments are null on resume.
        return mapper.mapDriverInfo(null, null, null, this)
    }
}
