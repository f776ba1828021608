package com.alviren.mclaren.presentation.features.article_detail.components
