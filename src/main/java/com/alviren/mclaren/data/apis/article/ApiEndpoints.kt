/*
 * Holds article endpoint paths, with the article id written as the brace-wrapped placeholder
 * {ARTICLE_ID}.
 */
package com.alviren.mclaren.data.apis.article

object ApiEndpoints {

    object Params {
        const val PLACEHOLDER_ARTICLE_ID = "ARTICLE_ID"
    }

    object Articles {
        const val ARTICLE_BY_ID = "/articles/en/{${Params.PLACEHOLDER_ARTICLE_ID}}"
    }
}
