/*
 * Property reference to the String getter EventResourceAttributesDto.location. get casts its
 * receiver, so any other type throws ClassCastException.
 */
package app.feed.events

import com.alviren.mclaren.data.apis.feed.model.resources.EventResourceAttributesDto
import kotlin.jvm.internal.PropertyReference1Impl

internal object LocationProperty: PropertyReference1Impl(
    EventResourceAttributesDto::class.java, "location", "getLocation()Ljava/lang/String;", 0
){
    override fun get(receiver: Any?): Any?{
        return (receiver as EventResourceAttributesDto).location
    }
}
