/*
 * Suspend block that ignores its scope and sends one block impression for the card each time it
 * runs, so how often impressions fire depends on when the caller launches it.
 */
package app.feed.ui

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.domain.navigation.interaction.MerchandiseActions
import kotlinx.coroutines.CoroutineScope

internal class MerchandiseImpressionEffect(
    private val onAction: (FeedItemInteractions) -> Unit,
    private val card: FeedItem.MerchandiseCard,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val impression = MerchandiseActions.OnMerchandiseBlockImpression(card)
        onAction(impression)
    }

}
