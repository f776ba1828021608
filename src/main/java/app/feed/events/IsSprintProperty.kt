/*
 * Property reference to EventResourceAttributesDto.isSprint, whose getter returns a boxed Boolean.
 * get throws ClassCastException for any other receiver type.
 */
package app.feed.events

import com.alviren.mclaren.data.apis.feed.model.resources.EventResourceAttributesDto
import kotlin.jvm.internal.PropertyReference1Impl

internal object IsSprintProperty : PropertyReference1Impl(
    EventResourceAttributesDto::class.java, "isSprint", "isSprint()Ljava/lang/Boolean;", 0
){
    override fun get(receiver: Any?): Any?{
        return (receiver as EventResourceAttributesDto).isSprint
    }
}
