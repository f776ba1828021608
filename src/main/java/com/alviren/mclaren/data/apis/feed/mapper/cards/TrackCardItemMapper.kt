/*
 * Turns a feed activity of the TrackCard kind into a `FeedItem.TrackMap`. `map` first validates
 * the payload through `fetchPayloadResult`, which checks its type and title and runs image
 * preloads for the base, corners and sectors layers. It returns any failure as-is, then calls
 * `buildResult` to assemble the layer images, an optional rich-text track table, the base feed
 * fields and the formatted like count. Preloading is part of validation, so a layer whose preload
 * call returns false makes the whole item fail to map.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards

import app.feed.cards.TrackLayerPreloadLambda
import com.alviren.mclaren.data.apis.feed.mapper.ActivityDtoUtils
import com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper
import com.alviren.mclaren.data.apis.feed.mapper.validation.model.TypedValidationResult
import com.alviren.mclaren.data.apis.feed.mapper.validation.requiredNotBlank
import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult
import com.alviren.mclaren.data.apis.feed.model.ActivityKindDto
import com.alviren.mclaren.data.apis.feed.model.cards.TrackCardPayloadDto
import com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry
import com.alviren.mclaren.data.common.model.ImageDto
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.toolkit.preload.ImagePreloader
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.data.validation.model.ValidationRule
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.common.model.content.ContentBlock
import com.alviren.mclaren.domain.common.model.content.ContentNode
import com.alviren.mclaren.domain.common.model.content.Document
import com.alviren.mclaren.domain.common.model.content.Heading
import com.alviren.mclaren.domain.common.model.content.HeadingLevel
import com.alviren.mclaren.domain.common.model.content.Paragraph
import com.alviren.mclaren.domain.common.model.content.RowConfig
import com.alviren.mclaren.domain.common.model.content.RowStyle
import com.alviren.mclaren.domain.common.model.content.Table
import com.alviren.mclaren.domain.common.model.content.TableCell
import com.alviren.mclaren.domain.common.model.content.TableRow
import com.alviren.mclaren.domain.common.model.content.Text
import com.alviren.mclaren.domain.common.model.content.TextAlignment
import com.alviren.mclaren.domain.common.model.content.TrackLayers
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.feed.model.TrackMapAttributes
import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import com.alviren.mclaren.domain.toolkit.formatter.LikesFormatter
import com.alviren.mclaren.domain.user.model.UserProfile
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import org.koin.core.annotation.Single

/**
 * Provided as a Koin single instance; the constructor dependencies are shared by every mapping
 * call.
 */
@Single
class TrackCardItemMapper(
    @LikesFormatter private val likesFormatter: GenericFormatter<Int, String>,
    private val imagePreLoader: ImagePreloader,
    private val contentNodeMapperRegistry: ContentNodeMapperRegistry,
    private val feedItemBaseMapper: FeedItemBaseMapper,
) : ActivityItemMapper() {

    /**
     * Declares `TrackCard` as the one activity kind this mapper claims.
     */
    override val kinds: Set<ActivityKindDto> =
        setOf(ActivityKindDto.TrackCard)

    /**
     * Produces a result with either `value` or `failure` set, never both. Every rule runs instead
     * of stopping at the first failure, so the failure lists all failing names, e.g. "title,
     * cornersLayer".
     */
    private suspend fun fetchPayloadResult(
        attributes: ActivityItemAttributesDto,
    ): TypedValidationResult<TrackCardPayloadDto> {
        val payload = attributes.payload

        // Rules are rebuilt on each call because the layer validators capture `imagePreLoader`.
        // The three layer rules receive the whole payload, and their validator is the preload call
        // itself. `drsLayer` has no rule and is preloaded separately in `map`.
        val rules = listOf<ValidationRule<TrackCardPayloadDto>>(
            ValidationRule(
                name = (TrackCardPayloadDto::title).name,
                valueProvider = { p -> (TrackCardPayloadDto::title).get(p) },
                validator = requiredNotBlank()
            ),
            ValidationRule(
                name = "baseLayer",
                valueProvider = { it },
                validator = { TrackLayerPreloadLambda(imagePreLoader).preloadBaseLayer(it as TrackCardPayloadDto) }
            ),
            ValidationRule(
                name = "cornersLayer",
                valueProvider = { it },
                validator = { TrackLayerPreloadLambda(imagePreLoader).preloadCornersLayer(it as TrackCardPayloadDto) }
            ),
            ValidationRule(
                name = "sectorsLayer",
                valueProvider = { it },
                validator = { TrackLayerPreloadLambda(imagePreLoader).preloadSectorsLayer(it as TrackCardPayloadDto) }
            ),
        )

        // A null or wrongly typed payload fails as `InvalidPayload` with its string form, or null
        // when there is no payload. No rule runs in that case, so no layer is preloaded and the
        // casts inside the validators are only reached with a `TrackCardPayloadDto`.
        val result = if (payload !is TrackCardPayloadDto) {
            MappingResult.Failure(
                FailureDetails.InvalidPayload(
                    TrackCardPayloadDto::class,
                    payload?.toString()
                )
            )
        } else {
            // Keeps the name of each rule whose validator returned false, in list order. The
            // preloads still run even when the title rule has already failed.
            val failedErrors = rules.mapNotNull { rule ->
                val value = rule.valueProvider(payload)
                if (!rule.validator(value)) rule.name else null
            }

            if (failedErrors.isNotEmpty()) {
                MappingResult.Failure(
                    FailureDetails.RequiredPropertyMissing(
                        TrackCardPayloadDto::class,
                        failedErrors.joinToString(", ")
                    )
                )
            } else {
                MappingResult.Success(payload)
            }
        }

        // Wraps the failure details in `ActivityItemMapResult.Failure` so that `map` can return
        // them directly without converting again.
        return when (result) {
            is MappingResult.Success -> TypedValidationResult(value = result.item, failure = null)
            is MappingResult.Failure -> TypedValidationResult(value = null, failure = ActivityItemMapResult.Failure(result.details))
        }
    }

    private suspend fun buildResult(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attributes: ActivityItemAttributesDto,
        from: ActivityItemDto,
        tier: Tier,
        payload: TrackCardPayloadDto,
    ): ActivityItemMapResult {
        // Like count and liked flag come from the raw activity DTO, not from the payload.
        val (likeCount, hasLiked) = ActivityDtoUtils.extractLikes(from)

        // `idx++` sits inside the argument list of a safe call, so it only runs for layers that
        // are present. Present layers get consecutive indexes in the order base, corners, sectors,
        // drs. For example, if `cornersLayer` is null, base gets 0, sectors 1 and drs 2.
        var idx = 0
        val layers = TrackLayers(
            baseLayer = payload.baseLayer?.toImage(id, idx++),
            cornersLayer = payload.cornersLayer?.toImage(id, idx++),
            sectorsLayer = payload.sectorsLayer?.toImage(id, idx++),
            drsLayer = payload.drsLayer?.toImage(id, idx++),
        )

        // The table is optional. A missing rich-text DTO, a null `nodeType`, a null lookup in the
        // registry or a null mapping result all leave `trackTable` null; none of them fails the
        // item.
        val richTextContent = payload.trackTableRichText
            ?.takeIf { it.nodeType != null }
            ?.let { richTextDto ->
                val rawNode = richTextDto.nodeType
                    ?.let(contentNodeMapperRegistry::get)
                    ?.map(richTextDto)
                    ?: return@let null

                // Styling applies to a top-level `Table` or to `Table` nodes that are direct
                // children of a `Document`. Tables nested deeper, and any other node type, pass
                // through unchanged.
                val handledNode =
                    when (rawNode) {
                        is Table -> rawNode.styleTrackTable()
                        is Document -> Document(
                            children = rawNode.children
                                .map { child ->
                                    when (child) {
                                        is Table -> child.styleTrackTable()
                                        else -> child
                                    }
                                }
                                .toImmutableList()
                        )

                        else -> rawNode
                    }

                // Derives the block id from the item id, e.g. "abc" becomes "abc_table".
                ContentBlock.RichText(
                    id = id + "_table",
                    content = listOf(handledNode),
                )
            }

        // The tier passed here is the current user's tier, supplied by `map`.
        val base = feedItemBaseMapper.create(id, publishedAt, sponsor, attributes, tier)
        val format = likesFormatter.format(likeCount)
        return ActivityItemMapResult.Success(
            FeedItem.TrackMap(
                base = base,
                attributes = TrackMapAttributes(
                    title = payload.title ?: "",
                    subtitle = payload.subtitle,
                    trackLayers = layers,
                    trackTable = richTextContent,
                    likes = format,
                    liked = hasLiked,
                ),
            ),
        )
    }

    /**
     * Order matters here: validation and its preloads run first, then the drs preload, then the
     * early return on failure, and only then the build.
     */
    override suspend fun map(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attrs: ActivityItemAttributesDto,
        from: ActivityItemDto,
        included: List<Resource>?,
        currentUser: UserProfile,
    ): ActivityItemMapResult {
        val payloadResult = fetchPayloadResult(
            attributes = attrs,
        )
        (attrs.payload as? TrackCardPayloadDto)?.drsLayer?.url?.let { imagePreLoader.preloadImage(it) }

        // Returns the validation failure unchanged as the mapper's result.
        payloadResult.failure?.let { return it }

        // Covers the case where `fetchPayloadResult` sets neither field, reporting it as an
        // `UnexpectedError` instead of throwing.
        val payload = payloadResult.value ?: return ActivityItemMapResult.Failure(
            FailureDetails.UnexpectedError(
                Exception("TrackCardItemMapper: payloadResult has null failure and null value"),
            ),
        )

        val userTier = currentUser.tier

        return buildResult(
            id = id,
            publishedAt = publishedAt,
            sponsor = sponsor,
            from = from,
            attributes = attrs,
            tier = userTier,
            payload = payload,
        )
    }

    private companion object {
        /**
         * Rebuilds every row with a single `RowConfig` of `DEFAULT` style and `RIGHT` alignment,
         * replacing whatever config the row had. Only the cell at index 1, the second column, is
         * restyled; rows with fewer than two cells keep all their cells as they are.
         */
        private fun Table.styleTrackTable(): Table = Table(
            children = children.map { row ->
                TableRow(
                    children = row.children
                        .mapIndexed { index, cell ->
                            if (index == 1) cell.styleTrackTableCell() else cell
                        }
                        .toImmutableList(),
                    config = listOf(
                        RowConfig(
                            style = RowStyle.DEFAULT,
                            alignment = TextAlignment.RIGHT,
                        ),
                    ),
                )
            }.toImmutableList(),
        )

        /**
         * Wraps every Text inside the cell's Paragraph nodes in an H3 Heading,
         * keeping the cell's Header / Data kind.
         */
        private fun TableCell.styleTrackTableCell(): TableCell {
            // Converts only `Paragraph` nodes, and within them only direct `Text` children,
            // keeping the paragraph's `expandable` flag; every other node is returned untouched.
            fun ContentNode.toHeading(): ContentNode = when (this) {
                is Paragraph -> Paragraph(
                    children = children
                        .map { child ->
                            when (child) {
                                is Text -> Heading(
                                    level = HeadingLevel.H3,
                                    children = persistentListOf(child),
                                )

                                else -> child
                            }
                        }
                        .toImmutableList(),
                    expandable = expandable,
                )

                else -> this
            }

            // Only the cell's top-level children are visited, so a `Text` nested inside some other
            // node stays plain.
            val styledChildren = children.map { it.toHeading() }.toImmutableList()
            return when (this) {
                is TableCell.Header -> TableCell.Header(styledChildren)
                is TableCell.Data -> TableCell.Data(styledChildren)
            }
        }

        /**
         * Every layer image shares the item id and is told apart by `index`. A null URL becomes an
         * empty string, while `darkModeUrl` and `alt` are passed through as they are.
         */
        private fun ImageDto.toImage(modelId: String, index: Int) =
            Image(
                id = modelId,
                index = index,
                url = url.orEmpty(),
                darkModeUrl = darkModeUrl,
                alt = alt,
            )
    }
}
