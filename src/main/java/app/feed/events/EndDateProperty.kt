/*
 * Property reference to the String getter EventResourceAttributesDto.endDate. Any receiver of
 * another type makes get throw ClassCastException.
 */
package app.feed.events

import com.alviren.mclaren.data.apis.feed.model.resources.EventResourceAttributesDto
import kotlin.jvm.internal.PropertyReference1Impl

internal object EndDateProperty: PropertyReference1Impl(
    EventResourceAttributesDto::class.java, "endDate", "getEndDate()Ljava/lang/String;", 0
){
    override fun get(receiver: Any?): Any?{
        return (receiver as EventResourceAttributesDto).endDate
    }
}
