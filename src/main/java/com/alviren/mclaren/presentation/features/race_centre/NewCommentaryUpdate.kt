/*
 * Shows a floating "new posts" pill at the bottom of the screen when commentary events arrive
 * while the commentary list is scrolled away from its first item. A counter in remembered state is
 * raised by collecting the event flow and reset whenever the list returns to the top, the tab is
 * not commentary, or the pill is tapped. The pill animates in and out from the visibility rule,
 * and tapping it scrolls the list back to item 0. The pill's text comes from a plural resource
 * chosen by the count.
 */
package com.alviren.mclaren.presentation.features.race_centre

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource

import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@Composable
fun BoxScope.NewCommentaryUpdate(
    newCommentaryEvent: SharedFlow<Unit>,
    selectedTab: ZalbeTecTab,
    commentaryListState: LazyListState,
    autoScroll: Boolean,
) {
    val newUpdateCount = remember { mutableIntStateOf(value = 0) }
    val scope = rememberCoroutineScope()
    // True whenever item 0 is the first visible item, at any scroll offset. So a partly scrolled
    // first item still counts as at the top and shows no pill.
    val isAutoScrolled by remember(commentaryListState) {
        derivedStateOf {
            commentaryListState.firstVisibleItemIndex == 0
        }
    }

    // Clears the counter as soon as the user reaches the top by any means, not only by tapping the
    // pill.
    LaunchedEffect(isAutoScrolled) {
        if (isAutoScrolled) newUpdateCount.intValue = 0
    }

    // Restarts collection on a tab change, so the captured selectedTab always matches the current
    // tab. isAutoScrolled is read through its delegate on each event, so it gives the live value.
    LaunchedEffect(newCommentaryEvent, selectedTab) {
        newCommentaryEvent.collect {
            // Counts only on the commentary tab while away from the top. Any event on the other
            // tab or at the top resets the count, so three events away from the top show 3, and a
            // fourth at the top clears it.
            if (selectedTab == ZalbeTecTab.COMMENTARY && !isAutoScrolled) {
                newUpdateCount.intValue++
            } else {
                newUpdateCount.intValue = 0
            }
        }
    }

    AnimatedVisibility(
        modifier =
            Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(DSTheme.dimensions.contentSpacingMedium),
        visible = newUpdateCount.intValue > 0 && !isAutoScrolled && selectedTab == ZalbeTecTab.COMMENTARY,
        enter = slideInVertically(initialOffsetY = { it / 4 }) + fadeIn(),
        exit = slideOutVertically(targetOffsetY = { it / 4 }) + fadeOut(),
    ) {
        NewPostsContent(
            onClick = {
                scope.launch {
                    // The reset runs only after the suspending scroll finishes. Reaching index 0
                    // also makes isAutoScrolled true, which clears the count through the first
                    // effect as well.
                    commentaryListState.scrollToItem(index = 0)
                    newUpdateCount.intValue = 0
                }
            },
            count = newUpdateCount.intValue,
        )
    }
}

@Composable
private fun NewPostsContent(
    count: Int,
    onClick: () -> Unit,
) {
    // The plural form is chosen by count, so 1 and 5 can give different wording.
    val postsText = pluralStringResource(R.plurals.race_centre_commentary_new_posts, count)

    // Surface with onClick makes the whole pill the tap target.
    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(DSTheme.dimensions.cornerSizeExtraLarge),
        color = DSTheme.colors.black,
        content = {
            Row(
                modifier =
                    Modifier
                        .padding(
                            horizontal = DSTheme.dimensions.contentSpacingMedium,
                            vertical = DSTheme.dimensions.contentSpacingSmall,
                        ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    modifier = Modifier.padding(end = DSTheme.dimensions.contentSpacingSmall),
                    imageVector = Icons.Filled.KeyboardArrowUp,
                    contentDescription = null,
                    tint = DSTheme.colors.white,
                )
                Text(
                    text = postsText,
                    color = DSTheme.colors.white,
                )
            }
        },
    )
}
