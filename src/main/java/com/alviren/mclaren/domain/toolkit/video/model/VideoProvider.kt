/*
 * Sealed provider type; its one case carries an account id and a policy key.
 */
package com.alviren.mclaren.domain.toolkit.video.model

sealed class VideoProvider {
    data class Brightcove(val accountId: String, val policyKey: String) : VideoProvider()
}
