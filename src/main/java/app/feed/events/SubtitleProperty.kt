/*
 * Property reference to the String getter EventResourceAttributesDto.subtitle. get casts its
 * receiver, so a receiver of another type throws ClassCastException.
 */
package app.feed.events

import com.alviren.mclaren.data.apis.feed.model.resources.EventResourceAttributesDto
import kotlin.jvm.internal.PropertyReference1Impl

internal object SubtitleProperty : PropertyReference1Impl(
    EventResourceAttributesDto::class.java, "subtitle", "getSubtitle()Ljava/lang/String;", 0
){
    override fun get(receiver: Any?): Any?{
        return (receiver as EventResourceAttributesDto).subtitle
    }
}
