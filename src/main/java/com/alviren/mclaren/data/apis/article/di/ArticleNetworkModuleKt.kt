package com.alviren.mclaren.data.apis.article.di
