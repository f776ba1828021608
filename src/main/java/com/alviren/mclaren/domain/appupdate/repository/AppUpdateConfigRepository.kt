/*
 * Supplies the version thresholds that both update use cases fetch first.
 */
package com.alviren.mclaren.domain.appupdate.repository

import com.alviren.mclaren.domain.appupdate.model.AppUpdateConfig

interface AppUpdateConfigRepository {
    suspend fun get(): AppUpdateConfig
}
