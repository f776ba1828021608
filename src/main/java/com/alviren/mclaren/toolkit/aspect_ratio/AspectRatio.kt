package com.alviren.mclaren.toolkit.aspect_ratio

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.toolkit.video.AspectRatio

@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun rememberVideoHeight(aspectRatio: AspectRatio): Dp {
    val config = LocalConfiguration.current
    // Height is width divided by ratio: 360dp wide at ratio 16/9 gives 202.5dp. The value is keyed
    // on width and ratio.
    return remember(config.screenWidthDp, aspectRatio) {
        (config.screenWidthDp / aspectRatio.ratio).dp
    }
}
