package com.alviren.mclaren.presentation.shared.card
