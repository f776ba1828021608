/*
 * Reads wins through a cast that throws for null or for any other receiver. The getter descriptor
 * returns a boxed Integer.
 */
package app.feed.cards

import com.alviren.mclaren.data.apis.feed.model.cards.TrackStatsCardPayloadDto
import kotlin.jvm.internal.PropertyReference1Impl

object TrackStatsWinsRef :
    PropertyReference1Impl(TrackStatsCardPayloadDto::class.java, "wins", "getWins()Ljava/lang/Integer;", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as TrackStatsCardPayloadDto).wins
}
