/*
 * Wraps one merchandise card and its callback so that one object serves two roles. As a
 * two-argument function it reports an item scrolled into view, tagged with the card's title and
 * id. As a composable it renders the card's content.
 */
package app.feed.ui

import androidx.compose.runtime.Composable
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.domain.navigation.interaction.MerchandiseActions
import com.alviren.mclaren.presentation.feed.MerchandiseCardContent

internal class MerchandiseCardLambda(
    private val card: FeedItem.MerchandiseCard,
    private val onAction: (FeedItemInteractions) -> Unit,
) : Function2<Int, FeedItem.MerchandiseItemCard, Unit> {

    /**
     * Same as the primary constructor, with the arguments swapped.
     */
    constructor(
        onAction: (FeedItemInteractions) -> Unit,
        card: FeedItem.MerchandiseCard,
    ) : this(card, onAction)

    // Reports the item scrolled into view.
    override fun invoke(
        index: Int,
        item: FeedItem.MerchandiseItemCard,
    ) {
        val scrollEvent = MerchandiseActions.OnMerchandiseScrolled(
            card = item,
            blockTitle = card.title,
            blockId = card.id,
        )
        onAction(scrollEvent)
    }

    @Composable
    operator fun invoke() {
        MerchandiseCardContent(card, onAction)
    }

}
