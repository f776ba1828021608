/*
 * Holds one session's times in the track zone and in unzoned form.
 */
package com.alviren.mclaren.data.common.mapper

import com.alviren.mclaren.domain.common.model.session.SessionTimes

data class SessionTimesPair(val trackTimes: SessionTimes, val localTimes: SessionTimes)
