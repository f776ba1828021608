/*
 * Reads the links property of an ActivityItemAttributesDto through a single reflective property
 * reference object.
 */
package feed

import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto

import kotlin.jvm.internal.PropertyReference1Impl

object LinksPropertyReference : PropertyReference1Impl(
    ActivityItemAttributesDto::class.java,
    "links",
    "getLinks()Lcom/alviren/mclaren/data/apis/feed/model/AttributesLinksDto;",
    0,
) {

    override fun get(receiver: Any?): Any? {
        // A receiver of any other type throws ClassCastException, and a null receiver cannot pass
        // the cast.
        return (receiver as ActivityItemAttributesDto).links
    }
}
