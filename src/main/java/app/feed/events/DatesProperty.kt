/*
 * Property reference to the String getter EventResourceAttributesDto.dates. get casts its
 * receiver, so any other receiver type throws ClassCastException.
 */
package app.feed.events

import com.alviren.mclaren.data.apis.feed.model.resources.EventResourceAttributesDto
import kotlin.jvm.internal.PropertyReference1Impl

internal object DatesProperty : PropertyReference1Impl(
    EventResourceAttributesDto::class.java, "dates", "getDates()Ljava/lang/String;", 0
){
    override fun get(receiver: Any?): Any?{
        return (receiver as EventResourceAttributesDto).dates
    }
}
