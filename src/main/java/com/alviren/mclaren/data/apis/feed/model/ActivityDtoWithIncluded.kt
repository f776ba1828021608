/*
 * Groups one activity item with its nullable list of included resources and the current user's
 * profile into one value.
 */
package com.alviren.mclaren.data.apis.feed.model

import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.domain.user.model.UserProfile

data class ActivityDtoWithIncluded(val activity: ActivityItemDto,
                                   val included: List<Resource>?,
                                   val currentUser: UserProfile)
