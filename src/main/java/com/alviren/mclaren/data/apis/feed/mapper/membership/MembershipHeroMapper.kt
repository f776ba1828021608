/*
 * Builds a membership header feed item from a hero payload. Loose string fields are turned into
 * enums, and nullable image DTOs are mapped through ImageMapper with Image.empty as the fallback.
 * The base is a blank placeholder, so every value that differs between headers lives in the
 * attributes.
 */
package com.alviren.mclaren.data.apis.feed.mapper.membership

import com.alviren.mclaren.data.apis.feed.model.membership.MembershipHeroPayloadDto
import com.alviren.mclaren.data.common.mapper.ImageMapper
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import com.alviren.mclaren.domain.feed.model.MembershipHeader
import com.alviren.mclaren.domain.feed.model.MembershipHeaderAttributes
import com.alviren.mclaren.domain.feed.model.MembershipHeaderVariant
import com.alviren.mclaren.domain.feed.model.MembershipHeroType
import com.alviren.mclaren.mapper.Mapper
import kotlinx.collections.immutable.persistentListOf
import org.koin.core.annotation.Single

@Single
class MembershipHeroMapper(
    private val imageMapper: ImageMapper
) : Mapper<MembershipHeroPayloadDto, MembershipHeader> {

    /**
     * The images are taken crosswise: image comes from the payload's background, mrcLogo from its
     * mrcLogo, and background from its image. A title that getTitle rejects becomes an empty
     * string, while a rejected subtitle stays null.
     */
    override suspend fun map(from: MembershipHeroPayloadDto): MembershipHeader {
        return MembershipHeader(
            base = FeedItemBase(
                "",
                "",
                null,
                persistentListOf(),
                Tier.ANONYMOUS
            ),
            attributes = MembershipHeaderAttributes(
                type = from.type.mapToHeaderType(),
                variant = from.variant.getVariantAsEnum(),
                image = from.mapImage(),
                mrcLogo = from.getBackgroundThumbnail(),
                background = from.getImage(),
                title = from.getTitle().orEmpty(),
                subtitle = from.getSubTitle()
            )
        )
    }

    private fun String?.mapToHeaderType(): MembershipHeroType {
        // The match is exact and case-sensitive, so any other value, including null or a
        // differently cased string, gives MEMBERSHIP.
        return when (this) {
            "hero-card-fan-profile" -> MembershipHeroType.FAN_PROFILE
            else -> MembershipHeroType.MEMBERSHIP
        }
    }

    private fun String?.getVariantAsEnum(): MembershipHeaderVariant {
        // Lowercasing first lets values such as "Short" or "RACING_CLUB" match. Null or unknown
        // values fall to STANDARD.
        return when (this?.lowercase()) {
            "content_blocker_short", "short" -> MembershipHeaderVariant.CONTENT_BLOCKER_SHORT
            "mclaren_racing_club", "racing_club" -> MembershipHeaderVariant.MCLAREN_RACING_CLUB
            else -> MembershipHeaderVariant.STANDARD
        }
    }

    private suspend fun MembershipHeroPayloadDto.mapImage(): Image {
        return background?.let {
            imageMapper.map(it)
        } ?: Image.empty
    }

    private suspend fun MembershipHeroPayloadDto.getBackgroundThumbnail(): Image {
        return mrcLogo?.let {
            imageMapper.map(it)
        } ?: Image.empty
    }

    private suspend fun MembershipHeroPayloadDto.getImage(): Image {
        return image?.let {
            imageMapper.map(it)
        } ?: Image.empty
    }

    // "_" is used as a placeholder for no text
    private fun MembershipHeroPayloadDto.getTitle(): String? {
        // Blank values such as "  " are dropped in the same way as the placeholder.
        return if (title.isNullOrBlank() || title == "_") null else title
    }

    private fun MembershipHeroPayloadDto.getSubTitle(): String? {
        return if (subtitle.isNullOrBlank() || subtitle == "_") null else subtitle
    }

    companion object
}
