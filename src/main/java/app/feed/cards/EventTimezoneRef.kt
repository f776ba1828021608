/*
 * Reads timezone from a receiver typed Any?. The cast to EventResourceAttributesDto throws for
 * null or for any other type.
 */
package app.feed.cards

import com.alviren.mclaren.data.apis.feed.model.resources.EventResourceAttributesDto
import kotlin.jvm.internal.PropertyReference1Impl

/** Property reference to [EventResourceAttributesDto.timezone]. */
object EventTimezoneRef :
    PropertyReference1Impl(EventResourceAttributesDto::class.java, "timezone", "getTimezone()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as EventResourceAttributesDto).timezone
}
