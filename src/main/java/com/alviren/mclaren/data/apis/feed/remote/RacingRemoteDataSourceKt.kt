package com.alviren.mclaren.data.apis.feed.remote
