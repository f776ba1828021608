/*
 * Shows a quiz feed item by handing its web experience to the shared web view, adding a test tag
 * to the caller's modifier.
 */
package com.alviren.mclaren.presentation.feed.quiz

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.shared.webexperience.WebExperienceView

@Composable
fun QuizCard(quiz: FeedItem.Quiz, modifier: Modifier = Modifier) {
    WebExperienceView(
        webExperienceItem = quiz.webExperienceItem,
        modifier = modifier.testTag("feed_item_quiz_experience"),
    )
}
