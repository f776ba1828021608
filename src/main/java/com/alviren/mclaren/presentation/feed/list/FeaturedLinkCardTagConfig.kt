/*
 * A singleton ListTagConfig built with the tag string "featured".
 */
package com.alviren.mclaren.presentation.feed.list

object FeaturedLinkCardTagConfig : ListTagConfig("featured")
