package com.alviren.mclaren.data.apis.feed.mapper.cards
