/*
 * Exposes ScheduleCardPayloadDto.title as a property reference. Its get casts the receiver and
 * reads the title, and throws for null or for any other type.
 */
package app.feed.cards

import com.alviren.mclaren.data.apis.feed.model.cards.ScheduleCardPayloadDto
import kotlin.jvm.internal.PropertyReference1Impl

object ScheduleTitleRef :
    PropertyReference1Impl(ScheduleCardPayloadDto::class.java, "title", "getTitle()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as ScheduleCardPayloadDto).title
}
