package com.alviren.mclaren.domain.feed.model
