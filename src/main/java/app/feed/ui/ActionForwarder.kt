/*
 * Acts as a single-argument callback that unpacks an untyped value according to a type code fixed
 * at construction and hands it to the render context's onAction, so one class can stand in for
 * several callback shapes.
 */
package app.feed.ui

import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.domain.navigation.interaction.LinkInteraction
import com.alviren.mclaren.domain.navigation.interaction.StandingsActions
import com.alviren.mclaren.presentation.feed.model.FeedItemRenderContext

/**
 * Forwards links, feed item interactions and standings actions to
 * [FeedItemRenderContext.onAction]; links are wrapped in a [LinkInteraction].
 */
internal class ActionForwarder(
    private val context: FeedItemRenderContext,
    private val type: Int,
) : (Any?) -> Unit {
    /**
     * A value that does not match the type code, or a null value, makes the unchecked cast throw
     * instead of being skipped.
     */
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val link = value as Link
                context.onAction(LinkInteraction(link))
            }

            1 -> {
                val link = value as Link
                context.onAction(LinkInteraction(link))
            }

            2 -> {
                val interactions = value as FeedItemInteractions
                context.onAction(interactions)
            }

            else -> {
                val actions = value as StandingsActions
                context.onAction(actions)
            }
        }
    }
}
