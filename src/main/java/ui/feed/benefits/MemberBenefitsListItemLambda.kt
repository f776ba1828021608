package ui.feed.benefits

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.alviren.mclaren.domain.common.model.CardListItem
import com.alviren.mclaren.presentation.feed.list.ListItem
import com.alviren.mclaren.presentation.feed.list.ListTagConfig

/** Shows a member benefits entry as a list card in the given color */
val memberBenefitsListItem: @Composable (
    item: CardListItem,
    itemConfig: ListTagConfig,
    onClick: ((CardListItem) -> Unit)?,
    color: Color
) -> Unit = { item, itemConfig, onClick, color ->
    ListItem(item, itemConfig, onClick, color)
}
