/*
 * A singleton ListTagConfig built with the tag string "benefits".
 */
package com.alviren.mclaren.presentation.feed.list

object BenefitsTagConfig : ListTagConfig("benefits")
