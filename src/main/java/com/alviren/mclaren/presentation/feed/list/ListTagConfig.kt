/*
 * Builds a fixed set of test tag strings from one key prefix, each formed as prefix, underscore
 * and suffix; for example, the prefix "schedule" gives "schedule_item_title".
 */
package com.alviren.mclaren.presentation.feed.list

sealed class ListTagConfig(
    keyPrefix: String
) {
    val cardTag = "${keyPrefix}_card"
    val titleTag = "${keyPrefix}_title"
    val ctaTag = "${keyPrefix}_cta"
    val contentTag = "${keyPrefix}_content"
    val itemTag = "${keyPrefix}_item"
    val itemImageTag = "${keyPrefix}_item_image"
    val itemHeaderTag = "${keyPrefix}_item_header"
    val itemTitleTag = "${keyPrefix}_item_title"
    val itemDescriptionTag = "${keyPrefix}_item_description"
    val itemSprintTag = "${keyPrefix}_item_sprint"
}
