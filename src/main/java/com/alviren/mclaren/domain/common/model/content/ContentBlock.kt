package com.alviren.mclaren.domain.common.model.content

/**
 * Being sealed, a when over blocks can be exhaustive without an else branch.
 */
sealed class ContentBlock {
    abstract val id: String

    data class RichText(override val id: String, val content: List<ContentNode>) :
        ContentBlock() {

    }


}
