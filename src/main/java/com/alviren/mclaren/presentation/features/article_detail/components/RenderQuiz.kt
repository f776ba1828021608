/*
 * Shows a quiz block by handing its web experience item and the caller's modifier straight to
 * WebExperienceView, adding no layout of its own.
 */
package com.alviren.mclaren.presentation.features.article_detail.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alviren.mclaren.domain.articles.model.QuizBlock
import com.alviren.mclaren.presentation.shared.webexperience.WebExperienceView

/** Renders the Quiz block as a web experience. */
@Composable
internal fun RenderQuiz(
    quizBlock: QuizBlock,
    modifier: Modifier = Modifier,
) {
    WebExperienceView(
        webExperienceItem = quizBlock.webExperienceItem,
        modifier = modifier,
    )
}
