/*
 * Property reference to the String getter EventResourceAttributesDto.timezone. Since get casts its
 * receiver, any other receiver type throws ClassCastException.
 */
package app.feed.events

import com.alviren.mclaren.data.apis.feed.model.resources.EventResourceAttributesDto
import kotlin.jvm.internal.PropertyReference1Impl

internal object TimezoneProperty : PropertyReference1Impl(
    EventResourceAttributesDto::class.java, "timezone", "getTimezone()Ljava/lang/String;", 0
)
{
    override fun get(receiver: Any?): Any? {
        return (receiver as EventResourceAttributesDto).timezone
    }


}
