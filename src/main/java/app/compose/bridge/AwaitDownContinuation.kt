package app.compose.bridge
