package com.alviren.mclaren.presentation.shared.social

/** Общие виды состояний для встроений соцсетей (загрузка / ошибка / совсем не показываем). */
sealed interface SocialLoadState {
    data object Loading : SocialLoadState

    data object Loaded : SocialLoadState

    /**
     * The message may be null, so the UI must supply its own fallback text.
     */
    data class Error(val message: String?) : SocialLoadState

    /** Встраивание недоступно. */
    data object EmbedUnavailable : SocialLoadState
}
