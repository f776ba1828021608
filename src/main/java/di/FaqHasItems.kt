/*
 * Suspend predicate: true only when a FAQ block has a non-empty accordion item list.
 */
package di

import com.alviren.mclaren.data.apis.article.model.ContentBlockDto

internal val FaqHasItems: suspend (ContentBlockDto.Faq) -> Boolean = { it.accordion?.items?.isNotEmpty() == true }
