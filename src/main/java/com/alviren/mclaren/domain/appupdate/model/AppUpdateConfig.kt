/*
 * Pairs the lowest allowed version code with the newest available one.
 */
package com.alviren.mclaren.domain.appupdate.model

data class AppUpdateConfig(val minRequiredVersion: Int, val latestVersion: Int)
